/*
 * Checks both formatters on fixed inputs: amounts written out in Chinese capital numerals, and
 * byte counts divided by 1024 into K or M with two decimals, e.g. 1536 gives 1.50K, while 1000
 * reads 0K.
 */
package app.core;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The money and size formats the screens show. */
public class FormattersTest {

    @Test
    public void amountsInChineseCapitals() {
        assertEquals("零元整", ChineseCurrencyFormatter.toChineseCurrency(0));
        assertEquals("壹仟贰佰叁拾肆元伍角陆分", ChineseCurrencyFormatter.toChineseCurrency(1234.56));
        assertEquals("壹万元整", ChineseCurrencyFormatter.toChineseCurrency(10000));
    }

    @Test
    public void fileSizesByUnit() {
        assertEquals("0K", FileSizeFormatter.formatFileSize(1000));
        assertEquals("1.50K", FileSizeFormatter.formatFileSize(1536));
        assertEquals("2.00M", FileSizeFormatter.formatFileSize(2 * 1024 * 1024));
    }
}
