package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.downloads.DownloadAnimationTarget;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * A download animation target inside the browser window: SaveSheet flies the icon first next to
 * the activity's browser bar, on the side facing anchorView, then to the target view.
 */
public abstract class BrowserAnimationTarget extends DownloadAnimationTarget {
    public final BrowserActivity activity;
    public final View anchorView;

    public BrowserAnimationTarget(BrowserActivity activity, View anchorView, Context context,
            UiRequestCoordinator coordinator, ObservableValue<Boolean> visibility, View targetView) {
        super(context, coordinator, visibility, targetView);
        this.activity = activity;
        this.anchorView = anchorView;
    }
}
