package com.bigkoo.pickerview.listener;

/**
 * Stand-in for the Android-PickerView library's OnDismissListener (com.bigkoo.pickerview, not
 * served by any registry): told, with the picker, when the picker has closed.
 */
public interface OnDismissListener {
    void onDismiss(Object o);
}
