/*
 * Writes Android debug messages under the "flutterBridge" tag, but only while one static switch is
 * on.
 */
package flutter.bridge;

import android.util.Log;

public final class DebugLog {
    public static final DebugLog instance = new DebugLog();
    /**
     * Because this is static, setEnabled on any reference changes logging for every caller; it
     * starts off.
     */
    public static boolean enabled = false;

    public final void log(String msg) {
        if (enabled) {
            Log.d("flutterBridge", msg);
        }
    }

    public final void setEnabled(boolean enabled) {
        DebugLog.enabled = enabled;
    }
}
