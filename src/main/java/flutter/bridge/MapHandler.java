/*
 * Handler that takes a string-keyed argument map and returns nothing.
 */
package flutter.bridge;

import java.util.Map;

public interface MapHandler extends ChannelHandler {
    void handle(Map<String, ? extends Object> args);
}
