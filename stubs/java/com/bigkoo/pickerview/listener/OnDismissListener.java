// Stand-in for Android-PickerView (Bigkoo, not served): called when a picker dialog goes away.
package com.bigkoo.pickerview.listener;

public interface OnDismissListener {
    void onDismiss(Object o);
}
