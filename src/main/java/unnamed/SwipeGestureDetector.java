package unnamed;

/** Turns horizontal swipes over the page into tab switch steps for its listener. */
public final class SwipeGestureDetector {
    private SwipeGestureDetector() {
    }

    /** Hears a swipe from start to end. */
    public interface GestureListener {
        /** A swipe starts in direction towards target; all views go back to rest first. */
        void reset(int direction, int target, int state);

        /** Whether a swipe may switch in the given direction. */
        boolean canSwitch(int direction);

        /** The finger moved: start point (x1, y1) and distance (x2, y2) so far. */
        void onScroll(int end, int count, int x1, int y1, int x2, int y2);

        /** One animation step of a swipe that goes on by itself. */
        void onScrollStep(int end, int count, int x1, int y1, int x2, int y2);

        /** The swipe ended; the views settle where they belong. */
        void settle();
    }
}
