package unnamed;

import android.content.res.Resources;

/** What owns a laid-out view whose visibility follows its height (LayoutVisibilityListener). */
public abstract class LayoutOwner {
    /** The view's default height; LayoutVisibilityListener reads it. */
    public static int defaultHeight;

    public abstract Resources getResources();
}
