package unnamed;

import android.view.View;

import com.opera.android.ui.SnackbarRequest;

/** A plain snackbar that shows a text for a number of milliseconds. */
public final class SnackbarMessage extends SnackbarRequest {
    public final int duration;
    public final CharSequence text;

    public SnackbarMessage(int duration, CharSequence text) {
        this.duration = duration;
        this.text = text;
    }

    public SnackbarMessage(CharSequence text, int duration) {
        this(duration, text);
    }

    @Override
    public final SnackbarWrapper createSnackbar(View view) {
        return SnackbarWrapper.make(duration, view, text);
    }
}
