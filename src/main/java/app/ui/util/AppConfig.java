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
}
