// Working replacement of Flexbox's FlexDirection constants (only ROW), written from the app's calls.
package com.google.android.flexbox;

public class FlexDirection {
    public static final int ROW = 0;
}
