package unnamed;

import com.opera.android.widget.AspectRatioFrameLayout;
import com.opera.android.widget.AspectRatioHelper;

/** Runs an AspectRatioFrameLayout's framework measuring pass for its AspectRatioHelper. */
public final class LayoutHost implements AspectRatioHelper.Host {
    public final AspectRatioFrameLayout layout;

    public LayoutHost(AspectRatioFrameLayout layout) {
        this.layout = layout;
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AspectRatioFrameLayout.callSuperOnMeasure(this.layout, widthMeasureSpec, heightMeasureSpec);
    }
}
