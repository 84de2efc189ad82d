package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The swipe gestures the user has not tried yet, in the order the gesture source gave them. A
 * snapshot: later changes to the source's list do not reach it. Equal when the gestures are.
 */
public final class PendingGestures {
    public final List<Object> gestures;

    private PendingGestures(List<Object> gestures) {
        this.gestures = gestures;
    }

    public static PendingGestures of(List<?> gestures) {
        return new PendingGestures(Collections.unmodifiableList(new ArrayList<Object>(gestures)));
    }

    @Override
    public boolean equals(Object other) {
        return this == other || other instanceof PendingGestures && gestures.equals(((PendingGestures) other).gestures);
    }

    @Override
    public int hashCode() {
        return gestures.hashCode();
    }
}
