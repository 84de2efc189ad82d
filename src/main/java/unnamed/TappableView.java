package unnamed;

import android.content.Context;
import android.view.View;

/**
 * A view that reports confirmed single taps: ClickOnTapGestureListener performs its click and
 * hands the tap to its tapListener (none by default).
 */
public class TappableView extends View {
    public OnTapListener tapListener;

    public TappableView(Context context) {
        super(context);
    }

    /** Told of a confirmed single tap on the view; the listener's type says what it opens. */
    public interface OnTapListener {
    }
}
