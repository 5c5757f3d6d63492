package app.client.base.core;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Formats picked dates as text; a null date gives "".
 */
public class DateFormatter {

    public static final String DATE_FORMAT = "yyyy-MM-dd";

    public static String format(Date date, String pattern) {
        if (date == null) return "";
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }
}
