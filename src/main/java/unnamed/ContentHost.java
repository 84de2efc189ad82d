package unnamed;

import java.util.ArrayList;

/**
 * An animated property of a vector animation: its value at the current progress, which a value
 * callback may replace, and the listeners told each time it changes.
 */
public abstract class ContentHost<K, A> {
    /** Told when the value changes. */
    public interface ContentChangeListener {
        void onValueChanged();
    }

    public final ArrayList<ContentChangeListener> listeners = new ArrayList<>(1);
    /** Replaces the animated value where set (null for none). */
    public Object valueCallback;

    public final void addListener(ContentChangeListener listener) {
        listeners.add(listener);
    }

    public final void addUpdateListener(ContentChangeListener listener) {
        addListener(listener);
    }

    public void setValueCallback(Object callback) {
        this.valueCallback = callback;
        notifyListeners();
    }

    public final void notifyListeners() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    /** The value at the animation's current progress. */
    public abstract A getValue();
}
