package unnamed;

import android.view.View;

/** Creates the page's input connections from the input thread through a view standing in for the page. */
public final class InputConnectionWrapper2 {
    public final View view;
    public final InputConnectionState connectionState;

    public InputConnectionWrapper2(View view, InputConnectionState connectionState) {
        this.view = view;
        this.connectionState = connectionState;
    }
}
