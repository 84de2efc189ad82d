package unnamed;

import com.opera.api.Callback;

/**
 * Whether a suggested site is being dragged on the start page: the suggested sites row reports a
 * drag's start (true) and end (false) here. One state per activity, shared by the feed controllers
 * built for it; dragging can be observed.
 */
public final class SuggestionState implements Callback<Boolean> {
    public final LruCache2<Boolean> dragging = new LruCache2<>(false);

    @Override
    public final void onResult2(Boolean isDragging) {
        dragging.setValue(isDragging);
    }
}
