package unnamed;

import android.view.View;

/**
 * The views of one onboarding page (startup_onboarding_fragment_portrait or _landscape): its
 * root, its illustration (the page's background picture), title and description.
 */
public final class PageViews {
    public final View root;
    public final View background;
    public final View title;
    public final View description;

    public PageViews(View root, View background, View title, View description) {
        this.root = root;
        this.background = background;
        this.title = title;
        this.description = description;
    }
}
