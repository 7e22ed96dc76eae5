// Working replacement of Flexbox's JustifyContent constants (only FLEX_START), written from the app's calls.
package com.google.android.flexbox;

public class JustifyContent {
    public static final int FLEX_START = 0;
}
