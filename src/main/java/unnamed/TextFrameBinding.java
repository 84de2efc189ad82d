package unnamed;

import android.view.View;

/**
 * A frame holding one text view.
 */
public final class TextFrameBinding {
    public final View root;
    public final View text;
    /** The layout variant the binding was made for. */
    public final int variant;

    public TextFrameBinding(View root, View text, int variant) {
        this.root = root;
        this.text = text;
        this.variant = variant;
    }
}
