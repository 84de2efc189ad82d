package unnamed;

/**
 * What keeps a screen's state across its re-creation, as a creation's extras carry it
 * (SavedStateKeys.restoredStateKey, beside the arguments bundle and the tab session). No caller
 * reads a member of it.
 */
public interface RestoredState {
}
