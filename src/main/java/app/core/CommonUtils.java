/*
 * Builds random lowercase-alphanumeric strings, maps server status codes to user-facing text, and
 * checks strings for ASCII digits. getErrorMessage resolves the text, and the two toast methods
 * wrap it with a long or a short duration.
 */
package app.core;

import android.content.Context;
import android.widget.Toast;

import com.xiaoyi.ciba.R;

import java.util.Random;

/**
 * 公共功能类
 */
public class CommonUtils {

    /**
     * 随机字符串生成
     */
    public static String randomString(int length) {
        // A fresh Random is created on each call, with default seeding.
        Random random = new Random();
        StringBuffer buffer = new StringBuffer();

        String baseString = "abcdefghijklmnopqrstuvwxyz0123456789";
        // A length of zero or less returns an empty string.
        for (int i = 0; i < length; i++) {
            // Each character is drawn uniformly from the 36 letters and digits.
            int number = random.nextInt(baseString.length());
            buffer.append(baseString.charAt(number));
        }
        return buffer.toString();
    }


    /**
     * A code of -1 passes the server message through, and a fixed set of negative codes map to
     * string resources. Codes from -20000 to -20028 also pass the server message through, and
     * every other code yields an empty string.
     */
    public static String getErrorMessage(Context context, int statusCode, String statusMessage) {
        String message = "";
        switch (statusCode) {
            case -1:
                // A null message leaves the result as "".
                if (statusMessage != null) {
                    message = statusMessage;
                }
                break;

            //微信支付错误信息
            case -10003:
                message = context.getString(R.string.err_tip_wx_order_paid);
                break;
            case -10004:
                message = context.getString(R.string.err_tip_wx_noauth);
                break;
            case -10005:
                message = context.getString(R.string.err_tip_wx_auth_code_expire);
                break;
            case -10006:
                message = context.getString(R.string.err_tip_wx_not_enough);
                break;
            case -10007:
                message = context.getString(R.string.err_tip_wx_not_suport_card);
                break;
            case -10008:
                message = context.getString(R.string.err_tip_wx_order_closed);
                break;
            case -10009:
                message = context.getString(R.string.err_tip_wx_order_reversed);
                break;
            case -10010:
                message = context.getString(R.string.err_tip_wx_bank_error);
                break;
            case -10011:
                message = context.getString(R.string.err_tip_wx_user_paying);
                break;
            case -10012:
                message = context.getString(R.string.err_tip_wx_auth_code_error);
                break;
            case -10013:
                message = context.getString(R.string.err_tip_wx_auth_code_invalid);
                break;
            case -10025:
                message = context.getString(R.string.err_tip_wx_refund);
                break;
            case -10026:
                message = context.getString(R.string.err_tip_wx_notpay);
                break;
            case -10027:
                message = context.getString(R.string.err_tip_wx_timeout);
                break;

            case -3:
                message = context.getString(R.string.err_tip_mp_invalid);
                break;

            case -4:
                message = context.getString(R.string.err_tip_mp_expired);
                break;

            case -14:
                message = context.getString(R.string.err_tip_mp_create_staff_not_admin);
                break;

            case -15:
                message = context.getString(R.string.err_tip_mp_create_staff_cannot_be_admin);
                break;

            case -16:
                message = context.getString(R.string.err_tip_mp_create_staff_max_limit);
                break;

            case -17:
                message = context.getString(R.string.err_tip_mp_create_staff_exists);
                break;

            default:
                // Both bounds are inclusive, so -20010 falls in this branch while -20029 does not.
                if (statusCode <= -20000 && statusCode >= -20028) {

                    if (statusMessage == null) {
                        statusMessage = "";
                    }
                    // This branch shows its own long toast before returning, so through
                    // showErrorToast the same text is toasted a second time.
                    Toast.makeText(context, statusMessage, Toast.LENGTH_LONG).show();
                    message = statusMessage;
                } else {
                    // Unlisted codes such as 0 or -2 give "", and the toast helpers then show an
                    // empty toast.
                    message = "";
                }
        }

        return message;
    }

    public static void showErrorToast(Context context, int statusCode, String statusMessage) {
        Toast.makeText(context, getErrorMessage(context, statusCode, statusMessage), Toast.LENGTH_LONG).show();

    }

    public static void showErrorToastShort(Context context, int statusCode, String statusMessage) {
        Toast.makeText(context, getErrorMessage(context, statusCode, statusMessage), Toast.LENGTH_SHORT).show();
    }


    /**
     * Scans from the last character to the first and returns true once the index drops below zero,
     * so "" gives true and "12a3" gives false when it reaches 'a'. Only 0–9 count, not signs,
     * points or spaces, and a null string throws NullPointerException.
     */
    public static boolean isNumeric(String str) {
        int i = str.length();
        do {
            if (--i < 0) {
                return true;
            }
        } while (str.charAt(i) >= '0' && str.charAt(i) <= '9');
        return false;
    }
}
