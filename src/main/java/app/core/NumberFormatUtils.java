/*
 * Formats amounts for display with at most two decimals and trailing zeros dropped, and rounds
 * doubles to two places.
 */
package app.core;

import java.math.RoundingMode;
import java.text.DecimalFormat;

public class NumberFormatUtils {

    /**
     * 格式化货币显示
     *
     * @param value 要显示的数值
     * @return 去掉末尾0后的金额字符串
     */
    public static String formatMoney(double value) {

        DecimalFormat df;

        // Only values above 99999.99 get thousands separators.
        if (value > 99999.99) {
            df = new DecimalFormat(",###,###,##0.00");
        } else {
            df = new DecimalFormat("####0.00");
        }

        df.setRoundingMode(RoundingMode.HALF_UP);

        String result = df.format(value);

        if (result != null) {
            // For example, 12.00 becomes "12", 12.30 becomes "12.3", and 123456.5 formats as
            // "123,456.50" and ends as "123,456.5".
            if (result.endsWith(".00")) {
                result = result.replace(".00", "");
            } else if (result.endsWith("0")) {
                result = result.substring(0, result.length() - 1);
            }
        }

        return result;
    }

    public static double round2(double value) {
        // Math.round rounds the scaled value, so 3.14159 becomes 314.159, then 314, then 3.14.
        return Math.round(value * 100) / 100.0D;
    }
}
