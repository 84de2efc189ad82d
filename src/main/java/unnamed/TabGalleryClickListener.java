package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

/**
 * A click on a tablet bar's tab count button, picked by kind. Kind 3: the tabs open (the bar's
 * browser actions, as MenuClickHandler reads them).
 */
public final class TabGalleryClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TabGalleryClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 3:
                ((BrowserActivity.MenuActions) target).showTabs();
                return;
            default:
                throw new IllegalStateException("TabGalleryClickListener kind " + kind);
        }
    }
}
