package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.opera.android.custom_views.FitWindowsFrameLayoutWithToolbar;

/** The views of the finish-account-setup sign-in page. */
public final class AuthFinishAccountSetupActivityBinding {
    public final FitWindowsFrameLayoutWithToolbar root;
    public final FitWindowsFrameLayoutWithToolbar rootLayout;
    public final Toolbar toolbar;
    public final View toolbarShadow;
    public final LinearLayout webContainer;

    public AuthFinishAccountSetupActivityBinding(FitWindowsFrameLayoutWithToolbar root,
            FitWindowsFrameLayoutWithToolbar rootLayout, Toolbar toolbar, View toolbarShadow,
            LinearLayout webContainer) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
        this.toolbarShadow = toolbarShadow;
        this.webContainer = webContainer;
    }
}
