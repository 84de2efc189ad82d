/*
 * Connects a popup touch forwarder on the given panel to an ActivityChooserView. Each override
 * delegates to members of the chooser, and both overflow events report that they were handled.
 */
package unnamed;

import android.widget.FrameLayout;

import androidx.appcompat.widget.ActivityChooserView;

public final class ChooserPopupCallbacks extends PopupTouchForwarder {

    public final ActivityChooserView chooserView;

    public ChooserPopupCallbacks(ActivityChooserView view, FrameLayout panel) {
        super(panel);
        this.chooserView = view;
    }

    @Override
    public final ListPopup getDataModel() {
        return chooserView.b();
    }

    @Override
    public final boolean onOverflowShow() {
        ActivityChooserView chooser = chooserView;
        if (!chooser.c() && chooser.q) {
            chooser.o = false;
            chooser.d(chooser.p);
        }

        // Returns true whether or not the branch above ran.
        return true;
    }

    @Override
    public final boolean onOverflowDismiss() {
        chooserView.a();

        return true;
    }
}
