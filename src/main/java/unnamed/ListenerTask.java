package unnamed;

import com.opera.android.touch.FlowMessenger;
import com.opera.android.wallpaper.NetworkWallpaperSource;

import java.util.List;

/**
 * Hands an outcome to a listener, by kind: 1 gives the messages a flow fetch read to the model's
 * change observer (inserted from index 0), which the messenger (the target) then no longer
 * ignores; 9 tells a wallpaper list listener that the list could not be read.
 */
public final class ListenerTask implements Runnable, Mapper<List<FlowMessage>, Void> {
    public final Object target;
    public final int kind;
    public final Object listener;

    public ListenerTask(Object target, int kind) {
        this(target, kind, null);
    }

    public ListenerTask(Object target, int kind, Object listener) {
        this.target = target;
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public final void run() {
        ((NetworkWallpaperSource.FetchListener) target).onFailure();
    }

    @Override
    public final Void apply(List<FlowMessage> messages) {
        // From here on the observer hears the messenger's changes, which follow what it now holds.
        ((FlowMessenger) target).ignoredListeners.remove(listener);
        ((FlowChangeObserver) listener).addRange(0, messages);
        return null;
    }
}
