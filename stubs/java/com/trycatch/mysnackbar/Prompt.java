package com.trycatch.mysnackbar;

import android.graphics.Color;

/**
 * Stand-in for the mysnackbar library's Prompt (com.trycatch.mysnackbar, not served by any
 * registry): the kind of a TSnackbar message and its background colour.
 */
public enum Prompt {
    SUCCESS("#388E3C"),
    ERROR("#D32F2F"),
    WARNING("#E65100");

    final int backgroundColor;

    Prompt(String color) {
        backgroundColor = Color.parseColor(color);
    }
}
