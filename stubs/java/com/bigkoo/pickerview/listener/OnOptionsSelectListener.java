// Stand-in for Android-PickerView (Bigkoo, com.contrarywind:Android-PickerView 4.x, not served): option-select callback.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
