package flutter;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

/**
 * Records the one reply a call gets, as the Dart side would see it.
 */
public final class Reply implements MethodChannel.Result {

    public String kind;
    public Object value;
    public String code;
    public String message;

    /** Sends a call over the messenger as the Dart side does, and records its reply. */
    public static Reply send(BinaryMessenger messenger, String channel, String method, Object args) {
        Reply reply = new Reply();
        messenger.send(channel, new MethodCall(method, args), reply);
        return reply;
    }

    @Override
    public void success(Object result) {
        kind = "success";
        value = result;
    }

    @Override
    public void error(String errorCode, String errorMessage, Object errorDetails) {
        kind = "error";
        code = errorCode;
        message = errorMessage;
    }

    @Override
    public void notImplemented() {
        kind = "notImplemented";
    }

    /** Runs the main Looper until the reply has come, for at most the given time. */
    public Reply await(long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (kind == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return this;
    }
}
