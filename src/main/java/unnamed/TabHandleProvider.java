package unnamed;

/** Hands out a {@link TabHandle} for the tab with a given id, or null when it can't. */
public interface TabHandleProvider {
    TabHandle createTabHandle(int id);
}
