// Stand-in for jaaksi PickerView (org.jaaksi:pickerview, not served): unit helper.
package org.jaaksi.pickerview.util;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static int dip2px(Context context, float dipValue) {
        return (int) (dipValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
