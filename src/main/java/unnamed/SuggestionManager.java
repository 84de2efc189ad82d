package unnamed;

/** The manager that gathers suggestions from the providers for a query (SuggestionManagerBridge). */
public interface SuggestionManager {
}
