package unnamed;

/** A wish for a section's children, queued on the section until they arrive (FeedSectionController). */
public final class ChildMarker {
    public static final ChildMarker INSTANCE = new ChildMarker();

    private ChildMarker() {
    }
}
