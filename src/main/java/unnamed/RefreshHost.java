package unnamed;

/** Something that refreshes itself on request (RefreshRunnable posts its refresh()). */
public interface RefreshHost {
    void refresh();
}
