/*
 * Handler that takes a string-keyed argument map and replies through a ResultWrapper instead of
 * returning a value.
 */
package flutter.bridge;

import java.util.Map;

public interface CallHandler extends ChannelHandler {
    void handleWithResult(Map<String, ? extends Object> map, ResultWrapper resultWrapper);
}
