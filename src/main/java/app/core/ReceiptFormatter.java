/*
 * Builds fixed-width receipt text for a 32-column line: centerLine centres one line, and
 * formatReceipt lays out a header and item rows in name, quantity and amount columns. Widths are
 * measured in GB2312 bytes, so a Chinese character takes two columns. Both methods write into one
 * static buffer shared by every instance and return its contents as a new string, so calls must
 * not overlap across threads.
 */
package app.core;

import android.annotation.SuppressLint;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public class ReceiptFormatter {

    /**
     * The line width is counted in bytes, not characters.
     */
    private int width = 32;

    private final List<Object> items = new ArrayList<Object>();
    private static StringBuffer buffer = new StringBuffer();

    public String centerLine(String line) {
        buffer.delete(0, buffer.length());
        // For example, "小票" is 4 bytes, giving (32 - 4) / 2 = 14 leading spaces. A line wider than
        // 32 bytes gets none.
        int spaces = (width - byteLength(line)) / 2;
        for (int i = 0; i < spaces; i++) {
            buffer.append(" ");
        }
        buffer.append(line);
        buffer.append("\n");
        return buffer.toString();
    }

    /**
     * Each key is a section heading, and an empty key prints none. Each value entry is either an
     * item "name$quantity$amount" or separator text.
     */
    public String formatReceipt(LinkedHashMap<String, LinkedList<String>> receiptInfos) {
        buffer.delete(0, buffer.length());

        List<String> names = new ArrayList<String>();
        List<String> moneys = new ArrayList<String>();

        for (LinkedList<String> datas : receiptInfos.values()) {
            for (String data : datas) {
                // This first pass only measures the widest name and amount.
                if (data.contains("$")) {

                    // split drops trailing empty parts, so "Cola$2$" yields two parts and infos[2]
                    // throws ArrayIndexOutOfBoundsException. Every item needs three non-empty
                    // trailing parts.
                    String[] infos = data.split("[$]");
                    if (infos != null && infos.length != 0) {
                        names.add(infos[0]);
                        moneys.add(infos[2]);
                    }
                }
            }
        }

        int nameSpacing = maxWidth(names.toArray());
        int moneySpacing = maxWidth(moneys.toArray());
        // The amount column is at least 5 bytes, the width of 金额 plus its newline.
        if (moneySpacing < byteLength("金额\n")) {
            moneySpacing = byteLength("金额\n");
        }

        //headline recipt information display
        int activeNameSpacing = (nameSpacing - byteLength("商品名")) / 2;
        int activeMoneySpacing = (moneySpacing - byteLength("金额\n")) / 2;
        for (int j = 0; j < activeNameSpacing; j++) {
            buffer.append(" ");
        }
        buffer.append("商品名");
        // With nameSpacing 10 and moneySpacing 5, this gives (32 - 10 - 5 - 4) / 2 = 6, and the
        // header is 2 spaces, 商品名, 8 spaces, 数量, 6 spaces and 金额. If the columns exceed the width,
        // the value goes negative and the padding loops add nothing.
        int actualWidth = width - nameSpacing - moneySpacing - byteLength("数量");
        actualWidth = (actualWidth / 2);
        for (int j = 0; j < actualWidth + activeNameSpacing; j++) {
            buffer.append(" ");
        }
        buffer.append("数量");
        for (int j = 0; j < actualWidth + activeMoneySpacing; j++) {
            buffer.append(" ");
        }
        buffer.append("金额\n");


        for (Map.Entry<String, LinkedList<String>> datas : receiptInfos.entrySet()) {
            if (!"".equals(datas.getKey())) {
                buffer.append(datas.getKey() + "\n");
            }

            for (String data : datas.getValue()) {
                if (data.contains("$")) {

                    String[] info = data.split("[$]");
                    if (info == null || info.length == 0) {
                        continue;
                    }
                    buffer.append(info[0]);

                    // The name is padded to nameSpacing + actualWidth + 1 bytes. In the example
                    // that is 17, so the quantity starts one byte into 数量, which begins at column
                    // 16.
                    for (int j = 0; j < nameSpacing - byteLength(info[0]) + actualWidth + byteLength("数量") / 2 - 1; j++) {
                        buffer.append(" ");
                    }
                    buffer.append(info[1]);

                    // In the example, a one-digit quantity gets 8 spaces, which puts the amount at
                    // column 26, where 金额 starts.
                    for (int j = 0; j < byteLength("数量") / 2 + actualWidth + 1 - byteLength(info[1]) + activeMoneySpacing; j++) {
                        buffer.append(" ");
                    }
                    buffer.append(info[2] + "\n");
                } else {
                    // 不含"$"的行当作分隔符，重复填满一行；空行只留换行
                    for (int j = 0; !"".equals(data) && j < width / byteLength(data) - byteLength("\n"); j++) {
                        // The loop repeats width / byteLength - 1 times, so "-" appears 31 times
                        // and a two-byte character 15 times, leaving room for the newline.
                        buffer.append(data);
                    }
                    buffer.append("\n");
                }
            }

        }

        return buffer.toString();
    }

    /**
     * An empty array gives 0.
     */
    private static int maxWidth(Object[] array) {
        int spacing = 0;
        for (Object data : array) {
            int length = byteLength(data.toString());
            spacing = length > spacing ? length : spacing;
        }
        return spacing;
    }

    /**
     * A null value counts as 4 bytes, the length of the text "null" that append writes for it.
     */
    @SuppressLint("NewApi")
    private static int byteLength(String value) {

        return value == null ? "null".getBytes(Charset.forName("GB2312")).length
                : value.getBytes(Charset.forName("GB2312")).length;
    }
}
