/*
 * An empty PopupWindow subclass that adds no fields, methods or behaviour of its own.
 */
package com.sc.karcher.banana_android.activity.voice_read;

import android.widget.PopupWindow;

public class BottomWindow extends PopupWindow {

}
