package unnamed;

/**
 * The carousel content parsed back from a stored payload (EventStore.EventRecord.Parsed carries it
 * with the raw JSON). No caller reads anything from it yet.
 */
public final class ParsedPayload {
}
