package unnamed;

import android.view.View;

/** Holds an overlay's content view while it shows (OverlayPresenter.container). */
public interface OverlayHost {
    /** Takes the view off the host. */
    void detach(View view);

    /** Told when the overlay is dismissed. */
    interface DismissListener {
        void onDismissed();
    }
}
