/*
 * Accepts an 18-character all-digit string, and in the regional variant also requires it to begin
 * with one of the prefixes 11 through 15.
 */
package app.core;

/**
 * 工具类
 */
public class IdCardUtils {

    /**
     * 是否是北方地区用户的身份证
     */
    public static boolean isValidIdCardInRegion(String idCard) {
        // isNumeric accepts only 0–9, so a value ending in a letter such as X fails. A null
        // argument throws NullPointerException.
        return idCard.length() == 18
                && CommonUtils.isNumeric(idCard)
                && (
                idCard.startsWith("11") ||
                        idCard.startsWith("12") ||
                        idCard.startsWith("13") ||
                        idCard.startsWith("14") ||
                        idCard.startsWith("15"));
    }

    public static boolean isValidIdCard(String idCard) {
        return idCard.length() == 18 && CommonUtils.isNumeric(idCard);
    }
}
