package unnamed;

import android.view.View;
import android.widget.TextView;

/**
 * The overlay a player shows while it connects to a cast device: its root and the message
 * naming the device (the child with id android:id/message).
 */
public final class ConnectingCastOverlayBinding implements ViewBinding {
    public final View root;
    public final TextView message;

    public ConnectingCastOverlayBinding(View root, TextView message) {
        this.root = root;
        this.message = message;
    }

    /** Binds the overlay; the message view must be in it. */
    public static ConnectingCastOverlayBinding bind(View root) {
        TextView message = root.findViewById(android.R.id.message);
        if (message == null) {
            throw new NullPointerException("Missing required view with ID: android:id/message");
        }
        return new ConnectingCastOverlayBinding(root, message);
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
