package unnamed;

import com.google.android.material.internal.ParcelableSparseArray;

/**
 * An item of a feed list. It can carry the saved view state of its holder (a carousel's scroll
 * position), which the list keeps across rebinding under the item's hash code.
 */
public abstract class FeedItem extends StringHolder {
    /** Tells whether a search text matches (DispatchAdapter2 forwards it to a TextMatcher). */
    public interface Matcher {
        boolean matches(String text);
    }

    public ParcelableSparseArray savedState;

    /** The key the item is reported under: the item itself unless a subclass has its own. */
    public StringHolder getKey() {
        return this;
    }

    public boolean hasState() {
        return savedState != null;
    }

    public boolean hasSavedState() {
        return savedState != null;
    }

    public boolean shouldSaveState() {
        return savedState != null;
    }

    /** An item that stands for its kind alone: any two of one class are equal. */
    public abstract static class Base extends FeedItem {
        @Override
        public boolean equals(Object obj) {
            return obj != null && obj.getClass() == getClass();
        }

        @Override
        public int hashCode() {
            return getClass().hashCode();
        }
    }

    /** A plain item with no content of its own: equal to the items of its class. */
    public abstract static class BasicItem extends Base {
    }

    /** An item that offers an action (a hint card's buttons); each one is an item of its own. */
    public abstract static class Action extends FeedItem {
    }
}
