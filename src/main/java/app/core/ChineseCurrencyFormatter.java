/*
 * Spells a money amount as a Chinese uppercase currency string. The amount is rounded half up to
 * whole cents, and its digits are read from the lowest upward. Each nonzero digit is written as a
 * digit word followed by a unit word, and a run of zeros between nonzero digits becomes a single
 * 零. The group markers 元, 万 and 亿 are kept where needed, a leading 负 marks negatives, and 整 ends
 * amounts that have no cents.
 */
package app.core;

import java.math.BigDecimal;

public class ChineseCurrencyFormatter {
    final public static String[] chineseDigits = new String[] { "零", "壹", "贰", "叁", "肆", "伍", "陆", "柒", "捌", "玖" };

    final public static String[] chineseUnits = new String[] { "分", "角", "元", "拾", "佰", "仟", "万", "拾", "佰", "仟",
            "亿", "拾", "佰", "仟", "兆", "拾", "佰", "仟" };

    public static String toChineseCurrency(double amount) {
        return toChineseCurrency(BigDecimal.valueOf(amount));
    }

    public static String toChineseCurrency(BigDecimal amount) {
        StringBuffer result = new StringBuffer();
        int numSign = amount.signum();
        if(numSign == 0)
            return "零元整";

        // Example: 1005.30 becomes 100530 cents. Scale 30 skips the zero cent digit, then gives
        // 叁角, 伍元, one 零 for the two zero digits and 壹仟, so the result is 壹仟零伍元叁角. Also, 1.005
        // rounds to 101 cents.
        long number = amount.movePointRight(2).setScale(0, BigDecimal.ROUND_HALF_UP)
                .abs().longValue();

        long  scale = number % 100;
        int numUnit = 0;
        int numIndex = 0;
        boolean getZero = false;
        // Whole amount: 100 gives 10000 cents, both cent digits are dropped and 整 is appended at
        // the end, giving 壹佰元整.
        if (!(scale > 0)) {
            numIndex = 2;
            number = number / 100;
            getZero = true;
        }

        if ((scale > 0) && ( scale % 10 <= 0)) {
            numIndex = 1;
            number = number / 10;
            getZero = true;
        }

        int zeroSize = 0;
        while (true) {
            if (number <= 0)
                break;

            numUnit = (int) (number % 10);
            if (numUnit > 0) {
                // If the three digits below this 仟 were all zero, the zero branch skipped the 万
                // marker because number % 1000 was 0, so it is added here; 亿 is handled the same
                // way at index 13.
                if ((numIndex == 9) && (zeroSize >= 3)) {
                    result.insert(0, chineseUnits[6]);
                }
                if ((numIndex == 13) && (zeroSize >= 3)){
                    result.insert(0, chineseUnits[10]) ;
                }

                // numIndex indexes chineseUnits, whose last position is 17, so amounts must stay
                // under 10^16 yuan.
                result.insert(0, chineseUnits[numIndex]);
                result.insert(0, chineseDigits[numUnit]);
                zeroSize = 0;
                getZero = false;
            }
            else {
                ++zeroSize;
                if (!(getZero))
                    result.insert(0, chineseDigits[numUnit]);

                if (numIndex == 2) {
                    if (number > 0)
                        result.insert(0, chineseUnits[numIndex]);

                } else if (((numIndex - 2) % 4== 0) && (number % 1000 > 0))
                    result.insert(0, chineseUnits[numIndex]);

                getZero = true;
            }
            number = number / 10;
            ++numIndex;
        }

        if (numSign == -1){
            result.insert(0, "负");
        }
        if (!(scale > 0))
            result.append("整");

        return result.toString();
    }
}
