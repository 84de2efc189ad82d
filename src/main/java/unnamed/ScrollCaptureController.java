package unnamed;

import android.view.View;

import androidx.annotation.RequiresApi;

import com.opera.android.browser.chromium.ChromiumContent;

import org.chromium.base.Callback;

/**
 * Lets the system's scroll capture (long screenshots, Android 12+) capture the page shown: it
 * follows the container's current content and gives the content's view a capture callback,
 * taking it back from the view of the content before.
 */
@RequiresApi(31)
public final class ScrollCaptureController implements Callback<ChromiumContent>, ScrollCaptureState.Controller {
    public final CallbackNotifier<ChromiumContent> source;
    public ChromiumContent content;
    /** The view that has the capture callback now. */
    public View view;

    public ScrollCaptureController(CallbackNotifier<ChromiumContent> source) {
        this.source = source;
        // The current content, if there is one, arrives through onResult.
        source.add(this);
    }

    @Override
    public final void onResult(ChromiumContent newContent) {
        View previous = this.view;
        if (previous != null) {
            previous.setScrollCaptureHint(View.SCROLL_CAPTURE_HINT_AUTO);
            previous.setScrollCaptureCallback(null);
        }
        this.content = newContent;
        View target = newContent == null ? null : newContent.getView();
        this.view = target;
        if (target != null) {
            target.setScrollCaptureHint(View.SCROLL_CAPTURE_HINT_INCLUDE);
            target.setScrollCaptureCallback(new ScrollCaptureCallbackImpl(this));
        }
    }

    @Override
    public final ChromiumContent getContent() {
        return this.content;
    }
}
