package unnamed;

import android.view.View;

/**
 * A view's window insets, by kind: 7 the account promotion's banner takes the top system window
 * inset as its top padding when shown full screen; as a dialog it takes none.
 */
public final class BannerInsetsListener implements InsetsListener {
    public final Object target;
    public final int kind;

    public BannerInsetsListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final WindowInsetsWrapper onApplyWindowInsets(View view, WindowInsetsWrapper insets) {
        if (kind == 7) {
            SettingsFragment fragment = (SettingsFragment) target;
            int top = fragment.showAsDialog ? 0 : insets.insets.getSystemWindowInsetTop();
            view.setPadding(view.getPaddingLeft(), top, view.getPaddingRight(), view.getPaddingBottom());
        }
        return insets;
    }
}
