package unnamed;

/** The state a ViewStateListener's LiveData carries. No caller reads a member of it. */
public final class ViewStateEvent {
}
