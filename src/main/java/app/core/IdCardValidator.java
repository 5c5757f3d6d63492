package app.core;

import android.text.TextUtils;

/**
 * Checks for the tenant fields: name, mainland ID card (or passport) number, mobile number, email.
 */
public class IdCardValidator {

    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final char[] CHECK_CODES = {'1', '0', 'X', '9', '8', '7', '6', '5', '4', '3', '2'};

    /**
     * A mainland ID card number: 15 digits, or 17 digits plus the ISO 7064 check character.
     */
    public static boolean isValid(String id) {
        if (TextUtils.isEmpty(id)) return false;
        String card = id.trim().toUpperCase();
        if (card.matches("\\d{15}")) return true;
        if (!card.matches("\\d{17}[0-9X]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (card.charAt(i) - '0') * WEIGHTS[i];
        }
        return CHECK_CODES[sum % 11] == card.charAt(17);
    }

    /**
     * An ID card number or a passport number (one or two letters and 6 to 10 digits).
     */
    public static boolean isValidIdCard(String id) {
        return isValid(id) || (!TextUtils.isEmpty(id) && id.trim().matches("[A-Za-z]{1,2}\\d{6,10}"));
    }

    /**
     * Whether the number is a mainland ID card (true) rather than a passport (false).
     */
    public static Boolean getInfo(String id) {
        return isValid(id);
    }

    public static boolean isValidName(String name) {
        return !TextUtils.isEmpty(name)
                && name.trim().matches("[\\u4e00-\\u9fa5·]{2,20}|[A-Za-z][A-Za-z .]{1,39}");
    }

    public static boolean isValidPhone(String phone) {
        return !TextUtils.isEmpty(phone) && phone.trim().matches("1[3-9]\\d{9}");
    }

    public static boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && email.trim().matches("[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+");
    }
}
