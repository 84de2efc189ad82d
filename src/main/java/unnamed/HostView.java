package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * The view whose system UI flags fullscreen sets (FullscreenController): it tells its listeners
 * when the system changes those flags, so the requested ones can be set again.
 */
public class HostView extends FrameLayout {
    public final org.chromium.base.b<View.OnSystemUiVisibilityChangeListener> visibilityListeners =
            new org.chromium.base.b<>();

    public HostView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onWindowSystemUiVisibilityChanged(int visibility) {
        super.onWindowSystemUiVisibilityChanged(visibility);
        for (View.OnSystemUiVisibilityChangeListener listener : visibilityListeners) {
            listener.onSystemUiVisibilityChange(visibility);
        }
    }
}
