// Stand-in for RxTool (com.vondear.rxtool.RxDataTool): number and phone-number formatting.
package com.vondear.rxtool;

import java.text.DecimalFormat;

public class RxDataTool {
    /** A ratio as a percentage with two decimals: 0.25 gives "25.00%". */
    public static String getPercentValue(double value) {
        return new DecimalFormat("0.00%").format(value);
    }

    /** Hides the middle four digits of an 11-digit phone number: "138****5678". */
    public static String hideMobilePhone4(String mobilePhone) {
        if (mobilePhone == null || mobilePhone.length() != 11) {
            return mobilePhone;
        }
        return mobilePhone.substring(0, 3) + "****" + mobilePhone.substring(7, 11);
    }
}
