package unnamed;

/** A provider of the activity's fragment transactions (BrowserFragmentFactory reads it only when it builds something). */
public interface AppStateProvider extends Provider4 {
}
