package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.bar.TabletAppbarToolbar;

/**
 * Kind 0: the tablet appbar's omnibox container was laid out; the appbar is redrawn, as its card
 * is drawn from the omnibox container's bounds (TabletAppbar.CardDrawable).
 */
public final class OmniboxLayoutListener implements View.OnLayoutChangeListener {
    public final Object target;
    public final int kind;

    public OmniboxLayoutListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        switch (kind) {
            case 0: {
                TabletAppbarToolbar toolbar = (TabletAppbarToolbar) target;
                toolbar.container.findViewById(R.id.appbar_root).invalidate();
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
