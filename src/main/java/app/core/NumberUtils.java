package app.core;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;

/**
 * Number parsing and money formatting helpers. Text that is not a number counts as 0.
 */
public class NumberUtils {

    /**
     * Parses text as a double; null, empty or non-numeric text gives 0.
     */
    public static double parseDouble(String value) {
        if (TextUtils.isEmpty(value)) return 0;
        try {
            return Double.parseDouble(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static double parseNumber(String value) {
        return parseDouble(value);
    }

    public static double toDouble(Object value) {
        return value == null ? 0 : parseDouble(String.valueOf(value));
    }

    public static double toNumeric(String value) {
        return parseDouble(value);
    }

    public static int toInt(float value) {
        return Math.round(value);
    }

    /**
     * NaN and infinite values (e.g. a ratio over zero) count as 0.
     */
    public static double normalize(double value) {
        return Double.isNaN(value) || Double.isInfinite(value) ? 0 : value;
    }

    /**
     * Rounds half up to two decimals.
     */
    public static double round(double value) {
        return BigDecimal.valueOf(normalize(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    public static double roundNumber(double value) {
        return round(value);
    }

    /**
     * Two decimals, trailing zeros dropped: 12.50 gives "12.5", 3.00 gives "3".
     */
    public static String formatNumber(double value) {
        return new DecimalFormat("0.##").format(round(value));
    }

    public static String formatNumberText(String value) {
        return formatNumber(parseDouble(value));
    }

    public static String format(Double value) {
        return formatNumber(value == null ? 0 : value);
    }

    /**
     * Always two decimals: "12.5" gives "12.50".
     */
    public static String m2DS(String value) {
        return new DecimalFormat("0.00").format(round(parseDouble(value)));
    }

    public static String formatAmount(String value) {
        return m2DS(value);
    }

    public static String formatMoney(String value) {
        return m2DS(value);
    }

    public static boolean copyToClipboard(Context context, String text) {
        ClipboardManager manager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (manager == null || text == null) return false;
        manager.setPrimaryClip(ClipData.newPlainText("text", text));
        return true;
    }
}
