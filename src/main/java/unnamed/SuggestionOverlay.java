package unnamed;

import android.view.View;

import com.opera.android.search.SuggestionsContainer;
import com.opera.android.suggestion.Suggestion;
import com.opera.android.suggestion.SuggestionManagerBridge;

import java.util.List;

/**
 * One showing of the omnibox suggestion list (SuggestionsController.show() makes it, dismiss()
 * closes it): its query tracker's answers go to the handler, and the container is shown once the
 * handler has taken a list. reset() hides the container and stops what is under way.
 */
public final class SuggestionOverlay implements SuggestionController.Listener {
    /** Takes the lists of this showing; true when the shown list changed. */
    public interface OverlayListener {
        boolean updateSuggestions(String query, List<Suggestion> suggestions);
    }

    /** Per-showing flags the controller sets. */
    public static final class State {
        /** A key-navigated selection is under way in the list. */
        public boolean selectionActive;
        /** An item was removed from the list since the last query. */
        public boolean refreshPending;
    }

    /** The container's vertical slide: animateIn brings it from restoreY back to offset 0. */
    public static final class OverlayAnimation {
        public final View view;
        public int offset;
        public float restoreY;

        public OverlayAnimation(View view) {
            this.view = view;
        }
    }

    public final View view;
    public final OverlayListener handler;
    public final SuggestionController queryTracker;
    public final State state = new State();
    public final OverlayAnimation animation;
    public boolean closed;

    /** aligned is the layout's aligned flag at the time of showing; the overlay shows the same way either way. */
    public SuggestionOverlay(TaskExecutor executor, SuggestionsContainer container, SuggestionManagerBridge bridge, boolean aligned, OverlayListener handler) {
        this.view = container;
        this.handler = handler;
        this.queryTracker = new SuggestionController(bridge, executor, this);
        this.animation = new OverlayAnimation(container);
    }

    @Override
    public final void onResults(String query, List<Suggestion> results) {
        if (this.closed) {
            return;
        }
        if (this.handler.updateSuggestions(query, results) && this.view.getVisibility() != View.VISIBLE) {
            this.view.setVisibility(View.VISIBLE);
        }
    }

    /** Hides the container where it stands and drops the waiting delivery. */
    public final void reset() {
        this.queryTracker.cancel();
        View target = this.animation.view;
        target.animate().cancel();
        target.setTranslationY(this.animation.offset);
        this.view.setVisibility(View.GONE);
    }
}
