package unnamed;

/** The overflow menu whose MenuBuilder reports to an OverflowMenuCallback. */
public final class OverflowMenu {
}
