package unnamed;

import android.content.Context;

import com.opera.android.bubbleview.MessageBubble;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.api.Callback;

/**
 * The listener of the live score "tap to receive updates" hint bubble (LiveScoreHintProvider): a tap on the bubble
 * runs the second action (the live scores are refreshed). The first, a context callback, is kept as handed; the
 * bubble's listener is given no context to call it with.
 */
public final class CompositeAction implements MessageBubble.MessageBubbleListener {
    public final Callback<Context> first;
    public final Runnable second;

    public CompositeAction(Callback<Context> first, Runnable second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason, boolean closedByUser) {
        if (closedByUser) {
            second.run();
        }
    }
}
