/*
 * Has no fields or methods, so an instance carries nothing but its type.
 */
package com.sc.karcher.banana_android.event;

public class ToCharge {
}
