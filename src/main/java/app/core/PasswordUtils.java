package app.core;

import android.text.TextUtils;

import app.core.strength.StrengthLevel;

/**
 * Rates a password by length and by how many kinds of characters it mixes (digits, lower case,
 * upper case, others).
 */
public class PasswordUtils {

    public static StrengthLevel getPasswordLevel(String password) {
        if (TextUtils.isEmpty(password)) return StrengthLevel.EASY;
        int kinds = 0;
        if (password.matches(".*[0-9].*")) kinds++;
        if (password.matches(".*[a-z].*")) kinds++;
        if (password.matches(".*[A-Z].*")) kinds++;
        if (password.matches(".*[^0-9a-zA-Z].*")) kinds++;
        int score = kinds + (password.length() >= 8 ? 1 : 0) + (password.length() >= 12 ? 1 : 0);
        if (kinds <= 1 || score <= 2) return StrengthLevel.EASY;
        if (score == 3) return StrengthLevel.MIDIUM;
        if (score == 4) return StrengthLevel.STRONG;
        if (score == 5) return StrengthLevel.VERY_STRONG;
        return StrengthLevel.EXTREMELY_STRONG;
    }
}
