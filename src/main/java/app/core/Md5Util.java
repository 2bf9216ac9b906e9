/*
 * Returns the MD5 digest of a string as 32 lowercase hex characters, or null if the MD5 algorithm
 * is unavailable.
 */
package app.core;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util {
    /**
     * Text is encoded with the platform default charset, so non-ASCII input is hashed as that
     * charset's bytes.
     */
    public static String md5(String content) {
        String md5code = null;
        try {
            // 摘要对象,指定摘要算法
            MessageDigest md5 = MessageDigest.getInstance("MD5");
            // 准备要计算摘要的数据
            byte[] b = content.getBytes();
            // 计算摘要
            byte[] digest = md5.digest(b);
            // 十六进制的字符串 --- length*2
            StringBuffer sb = new StringBuffer();

            for (int i = 0; i < digest.length; i++) {
                // ORing in 0x100 forces three hex digits, so substring(1, 3) keeps a zero-padded
                // pair: 0x0a becomes "10a" and then "0a".
                int d = digest[i] & 0xff | 0x100;
                String hexString = Integer.toHexString(d);
                // 截取字符串
                hexString = hexString.substring(1, 3);
                sb.append(hexString);
            }
            md5code = sb.toString();
        } catch (NoSuchAlgorithmException e) {

        }
        return md5code;
    }
}
