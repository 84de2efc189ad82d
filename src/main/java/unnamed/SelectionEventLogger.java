package unnamed;

/**
 * Logs a text selection's events for the text classifier (SmartSelectionSession); a selection
 * client hands it out as its result (EventSink.getResult()).
 */
public interface SelectionEventLogger {
}
