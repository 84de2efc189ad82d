package unnamed;

import android.view.View;

import com.opera.android.custom_views.StylingTextView;

/** One side's score on a live score card: the included view and the text showing the value. */
public final class ScoreViews implements ViewBinding {
    public final View root;
    public final StylingTextView valueView;

    public ScoreViews(View root, StylingTextView valueView) {
        this.root = root;
        this.valueView = valueView;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
