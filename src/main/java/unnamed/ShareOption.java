package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One target a share can go to (an app's activity, or an action of the browser's own such as
 * printing the page), known by an id the share ranking keeps its uses under.
 */
public abstract class ShareOption {
    public abstract String getId();

    public abstract Drawable getIcon(Context context);

    public abstract CharSequence getTitle(Context context);

    /** Shares through this target. The base records the use, so the target ranks higher next time. */
    public void execute(Context context) {
        ShareTargetTracker.get(context).onLaunched(getId());
    }
}
