/*
 * Holds a listener reference and a reusable bounds rectangle; the listener type declares no
 * methods.
 */
package unnamed;

import android.graphics.Rect;

public class ViewHolderBase {
    public Listener listener;
    public final Rect bounds = new Rect();

    public void setListener(Listener listener) {
        throw null;
    }

    public void release() {
        throw null;
    }

    public interface Listener {}
}
