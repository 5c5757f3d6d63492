/*
 * Formats a byte count in 1024-based steps to two decimals, rounding half up, with suffix K, M, GB
 * or TB; anything under 1024 bytes, negatives included, returns 0K.
 */
package app.core;

import java.math.BigDecimal;

public class FileSizeFormatter {
    public static String formatFileSize(double fileS) {
        if (fileS < 1024.0D) {
            return "0K";
        } else {
            fileS /= 1024.0D;
            if (fileS < 1024.0D) {
                // Double.toString gives the shortest decimal form before rounding: 1536 bytes
                // becomes 1.5, which is shown as 1.50K.
                BigDecimal bd = new BigDecimal(Double.toString(fileS));
                bd = bd.setScale(2, 4);
                return bd.toPlainString() + "K";
            } else {
                fileS /= 1024.0D;
                if (fileS < 1024.0D) {
                    BigDecimal bd = new BigDecimal(Double.toString(fileS));
                    bd = bd.setScale(2, 4);
                    return bd.toPlainString() + "M";
                } else {
                    fileS /= 1024.0D;
                    if (fileS < 1024.0D) {
                        BigDecimal bd = new BigDecimal(Double.toString(fileS));
                        bd = bd.setScale(2, 4);
                        return bd.toPlainString() + "GB";
                    } else {
                        // Values of 1024 GB or more are divided once more and passed to the
                        // exact-binary BigDecimal(double) constructor instead.
                        BigDecimal bd = new BigDecimal(fileS / 1024.0D);
                        bd = bd.setScale(2, 4);
                        return bd.toPlainString() + "TB";
                    }
                }
            }
        }
    }
}
