package com.bigkoo.pickerview.listener;

import android.view.View;

/**
 * Stand-in for the Android-PickerView library's CustomListener (com.bigkoo.pickerview, not
 * served by any registry): receives the inflated custom layout to wire up its views.
 */
public interface CustomListener {
    void customLayout(View v);
}
