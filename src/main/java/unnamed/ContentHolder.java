package unnamed;

import android.view.View;

/**
 * Holds the view that the floating top toolbar fades in with its button strip
 * (FloatingTopToolbar.FloatingLayout: alpha and clickability follow the strip's progress).
 */
public final class ContentHolder {
    public final View content;

    public ContentHolder(View content) {
        this.content = content;
    }
}
