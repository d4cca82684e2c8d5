/*
 * Handler that computes a typed value from a string-keyed argument map.
 */
package flutter.bridge;

import java.util.Map;

public interface ValueHandler<R> extends ChannelHandler {
    R compute(Map<String, ? extends Object> args);
}
