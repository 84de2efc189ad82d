package unnamed;

import android.view.View;

/**
 * The two-factor authentication screen: its root and its toolbar.
 */
public final class TwoFactorLayoutBinding {
    public final View root;
    public final View toolbar;

    public TwoFactorLayoutBinding(View root, View toolbar) {
        this.root = root;
        this.toolbar = toolbar;
    }
}
