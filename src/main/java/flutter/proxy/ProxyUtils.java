/*
 * Reads the device's HTTP proxy settings and picks the source by platform level: JVM system
 * properties on Android 4.0 and later, and the android.net.Proxy helpers before that.
 */
package flutter.proxy;

import android.content.Context;
import android.net.Proxy;
import android.os.Build;

/***
 * proxy utils
 */
public class ProxyUtils {

    /***
     * 获取设备HTTP代理host
     */
    public static String getProxyHost(Context context) {
        String proxyAdd;
        // 大于等于Android 4.0
        final boolean IS_ICS_OR_LATER =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        // On newer platforms the host is null when the http.proxyHost property is not set.
        if (IS_ICS_OR_LATER) {
            proxyAdd = System.getProperty("http.proxyHost");
        } else {
            proxyAdd = Proxy.getHost(context);
        }
        return proxyAdd;
    }

    /**
     * 获取设备HTTP代理端口
     */
    public static int getProxyPort(Context context) {
        int proxyPort;
        final boolean IS_ICS_OR_LATER =
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        if (IS_ICS_OR_LATER) {
            // A missing property defaults to -1, while a non-numeric value makes parseInt throw
            // NumberFormatException.
            proxyPort = Integer.parseInt(System.getProperty("http.proxyPort", "-1"));
        } else {
            proxyPort = Proxy.getPort(context);
        }
        return proxyPort;
    }

}
