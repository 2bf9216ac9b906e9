/*
 * Holds process-wide mutable session state and the server addresses that the rest of the app
 * reads.
 */
package util;

import com.belrenex.mp.bean.GetCouponTemplateListResponse;

import java.util.ArrayList;
import java.util.List;

/**
 * 会话值与服务器地址设置。地址可由系统属性 api.url、version.url、apk.url 改写（运行和测试指向本机的替身服务器）。
 */
public class SessionConfig {
    public static String sessionId;
    /** 优惠券模板列表，由优惠券列表的回复写入，优惠规则和首次关注的下拉框按此顺序列出 */
    public static List<GetCouponTemplateListResponse.CouponTemplate> couponTemplates = new ArrayList<>();

    /**
     * Properties are read once, when the class loads. Later changes must assign these fields
     * directly, as the tests do.
     */
    public static String apiUrl = System.getProperty("api.url", "https://api.example/api.ashx");
    public static String versionUrl = System.getProperty("version.url", "http://svr.app.example/version/");
    public static String apkUrl = System.getProperty("apk.url", "http://wxdown.app.example/last_cb.apk");
}
