package unnamed;

/** A notice posted on the event bus; it carries no data. */
public final class EventNotice {
}
