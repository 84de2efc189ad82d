/*
 * Holds a pager's back and next buttons, page progress indicator and pager. The constructor takes
 * MaterialButton and TouchIgnoringViewPager but stores them in the wider Button and
 * LayoutDirectionViewPager field types.
 */
package unnamed;

import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.LayoutDirectionViewPager;
import com.opera.android.custom_views.PageProgressIndicator;
import com.opera.android.view.TouchIgnoringViewPager;

public final class PagerViews {
    public final Button backButton;
    public final Button nextButton;
    public final PageProgressIndicator progress;
    public final LayoutDirectionViewPager pager;

    public PagerViews(final MaterialButton backButton, final MaterialButton nextButton, final PageProgressIndicator progress, final TouchIgnoringViewPager pager) {
        this.backButton = backButton;
        this.nextButton = nextButton;
        this.progress = progress;
        this.pager = pager;
    }
}
