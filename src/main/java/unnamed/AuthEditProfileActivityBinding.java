package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.opera.android.custom_views.FitWindowsFrameLayoutWithToolbar;
import com.opera.android.custom_views.ToolbarProgressBar;

/** The views of the edit-profile sign-in page; the toolbar's own views are in its ItemBinding. */
public final class AuthEditProfileActivityBinding {
    public final FitWindowsFrameLayoutWithToolbar root;
    public final FitWindowsFrameLayoutWithToolbar rootLayout;
    public final ToolbarProgressBar progressBar;
    public final ItemBinding toolbar;
    public final FrameLayout toolbarContainer;
    public final View toolbarShadow;
    public final LinearLayout webContainer;

    public AuthEditProfileActivityBinding(FitWindowsFrameLayoutWithToolbar root,
            FitWindowsFrameLayoutWithToolbar rootLayout, ToolbarProgressBar progressBar, ItemBinding toolbar,
            FrameLayout toolbarContainer, View toolbarShadow, LinearLayout webContainer) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.progressBar = progressBar;
        this.toolbar = toolbar;
        this.toolbarContainer = toolbarContainer;
        this.toolbarShadow = toolbarShadow;
        this.webContainer = webContainer;
    }
}
