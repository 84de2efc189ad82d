package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Guideline;

import com.opera.android.custom_views.FadingNestedScrollView;

/**
 * The content part of the consent customisation screen: the centre guide, the illustration, the
 * list of consents and, in the layouts that have one, the scroll view around them.
 */
public final class ConsentContentBinding implements ViewBinding {
    public final View root;
    public final Guideline centerGuide;
    public final ImageView illustration;
    public final RootViewHolder listView;
    /** Null in the layouts without a scroll view. */
    public final FadingNestedScrollView scrollView;
    public final int variant;

    public ConsentContentBinding(View root, Guideline centerGuide, ImageView illustration, RootViewHolder listView,
                                 FadingNestedScrollView scrollView, int variant) {
        this.root = root;
        this.centerGuide = centerGuide;
        this.illustration = illustration;
        this.listView = listView;
        this.scrollView = scrollView;
        this.variant = variant;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
