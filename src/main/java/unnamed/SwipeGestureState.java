package unnamed;

import java.util.Objects;

/**
 * The swipe gesture settings as shown: the main menu and tab switch gestures (available with
 * their flag, or unavailable for the current display and layout), the thumb scroller flag and the
 * gestures still pending. Equal when every part is equal.
 */
public final class SwipeGestureState {
    public final Status2 mainMenu;
    public final Status2 tabSwitch;
    public final boolean thumbScrollerEnabled;
    public final PendingGestures pending;

    public SwipeGestureState(Status2 mainMenu, Status2 tabSwitch, boolean thumbScrollerEnabled, PendingGestures pending) {
        this.mainMenu = mainMenu;
        this.tabSwitch = tabSwitch;
        this.thumbScrollerEnabled = thumbScrollerEnabled;
        this.pending = pending;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SwipeGestureState)) {
            return false;
        }
        SwipeGestureState other = (SwipeGestureState) o;
        return Objects.equals(mainMenu, other.mainMenu) && Objects.equals(tabSwitch, other.tabSwitch)
                && thumbScrollerEnabled == other.thumbScrollerEnabled && Objects.equals(pending, other.pending);
    }

    @Override
    public final int hashCode() {
        return Objects.hash(mainMenu, tabSwitch, thumbScrollerEnabled, pending);
    }
}
