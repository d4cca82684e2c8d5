package app.oss.util.thread.handler;

import android.os.Handler;
import android.os.Looper;

/**
 * One shared Handler on the main Looper, made on first use.
 */
public final class MainThread {

    private static Handler handler;

    public static synchronized Handler getHandler() {
        if (handler == null) {
            handler = new Handler(Looper.getMainLooper());
        }
        return handler;
    }
}
