package unnamed;

import android.view.View;

import com.opera.android.feed.FeedStartPage;

/**
 * A (target, kind) window insets listener. Kind 3 (FeedStartPage, on its root view): new insets
 * lay the page out again (its toolbar takes its padding from the insets), and the insets are
 * passed on unchanged.
 */
public final class InsetsListener2 implements InsetsListener {
    public final Object target;
    public final int kind;

    public InsetsListener2(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        switch (kind) {
            case 3:
                ((FeedStartPage) target).onLayoutChanged();
                return insets;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
