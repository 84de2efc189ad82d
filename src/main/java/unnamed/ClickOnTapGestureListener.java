/*
 * Turns a confirmed single tap on a TappableView into a click. When a tap listener is set, it also
 * opens a download details fragment on that listener's owning activity.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.opera.android.downloads.DownloadDetailsFragment;
import com.opera.android.downloads.DownloadTapHandler;

public final class ClickOnTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public final TappableView view;

    public ClickOnTapGestureListener(TappableView view) {
        super();
        this.view = view;
    }

    @Override public final boolean onSingleTapConfirmed(MotionEvent event) {
        this.view.performClick();
        TappableView.OnTapListener listener = this.view.tapListener;
        if (listener != null) {
            // The listener must be a DownloadTapHandler; any other implementation fails this cast.
            DownloadTapHandler listener_cast = (DownloadTapHandler) listener;
            listener_cast.getClass();
            com.opera.android.FragmentRequest.forFragmentWithId(new DownloadDetailsFragment(), 4099).showOn(listener_cast.owner.activity);
        }
        return true;
    }
}
