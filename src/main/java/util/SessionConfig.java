package util;

/**
 * 会话值与服务器地址设置。地址可由系统属性 api.url、version.url、apk.url 改写（运行和测试指向本机的替身服务器）。
 */
public class SessionConfig {
    public static String sessionId;

    public static String apiUrl = System.getProperty("api.url", "https://api.example/api.ashx");
    public static String versionUrl = System.getProperty("version.url", "http://svr.app.example/version/");
    public static String apkUrl = System.getProperty("apk.url", "http://wxdown.app.example/last_cb.apk");
}
