package unnamed;

/** A provider of the premium settings store (BrowserFragmentFactory reads it only when it builds something). */
public interface HistoryProvider extends Provider4 {
}
