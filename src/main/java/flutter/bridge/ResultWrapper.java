/*
 * Holds a Flutter MethodChannel result so that a handler can send its reply to the caller.
 */
package flutter.bridge;

import io.flutter.plugin.common.MethodChannel;

public final class ResultWrapper {

    public final MethodChannel.Result result;

    public ResultWrapper(MethodChannel.Result resultOrigin) {
        this.result = resultOrigin;
    }
}
