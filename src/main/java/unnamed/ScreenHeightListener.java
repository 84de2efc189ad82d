/*
 * On every layout change of the watched view, sets the owner's gesture decoration touchY to the
 * screen height in pixels from the current configuration. The layout bounds it is given are
 * ignored.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class ScreenHeightListener implements View.OnLayoutChangeListener {
    public final StartPageController owner;

    public ScreenHeightListener(StartPageController startPageController) {
        this.owner = startPageController;
    }

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        Context context = this.owner.gestureDecoration.context;
        this.owner.gestureDecoration.touchY = ArrayUtils.dpToPixels(context.getResources().getConfiguration().screenHeightDp, context.getResources());
    }
}
