package unnamed;

import android.view.View;

import com.opera.android.ui.SnackbarRequest;

/** A plain snackbar that shows a string resource for a number of milliseconds. */
public final class ToastRequest extends SnackbarRequest {
    public final int textRes;
    public final int duration;

    public ToastRequest(int textRes, int duration) {
        this.textRes = textRes;
        this.duration = duration;
    }

    @Override
    public final SnackbarWrapper createSnackbar(View view) {
        return SnackbarWrapper.makeWithResource(view, textRes, duration);
    }
}
