package unnamed;

/** Posted on the EventBus once every private tab was closed from the notification's broadcast. */
public final class PrivateTabsClosedEvent {
}
