package unnamed;

/**
 * The parameters an event is reported with (MediaPlayerReporter's playback events; an IntentSheet
 * request may carry them). Every first-commit maker of an IntentSheet passes none.
 */
public final class EventParams {
}
