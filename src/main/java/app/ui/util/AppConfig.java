package app.ui.util;

/**
 * Process-wide static values; getHeaders reads the two ids on every call.
 */
public class AppConfig {
    // sent as the "input-id" request header
    public static String inputId = "";
    // sent as the "server-app-id" request header
    public static String serverAppId = "";
    public static String token = "";
    public static int status = 1;
    // base URL of the API server, from BaseApplication.apiurl()
    public static String apiUrl = "";
    public static String serverKey = "";
    // hex of the encrypted signing-certificate hash; null when it could not be made
    public static String appSecKey;
    // font style the custom widgets use when their layout gives none; BaseActivity sets it per language
    public static int defaultFontValue = 1;
}
