package unnamed;

/**
 * The router of a message pipe (ChannelRouter): it sends messages, alone or with a responder for
 * the reply, and hands what arrives to its delegate.
 */
public interface MessageRouter2 extends AsyncReceiver {
}
