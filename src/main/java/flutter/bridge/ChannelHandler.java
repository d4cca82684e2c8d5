package flutter.bridge;

/**
 * The common type of the channel handlers.
 */
public interface ChannelHandler {
}
