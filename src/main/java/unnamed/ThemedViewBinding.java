package unnamed;

import android.view.View;

/**
 * A view bound to a theme-dependent styler (ViewActionHandler kind 1): after a theme change the
 * provider's current styler prepares the view again.
 */
public final class ThemedViewBinding {
    /** Gives the styler of the theme now applied. */
    public interface Provider {
        Styler current();
    }

    /** Styles a view for one theme. */
    public interface Styler {
        void prepare(View view);
    }

    public final Provider provider;
    public final View target;

    public ThemedViewBinding(Provider provider, View target) {
        this.provider = provider;
        this.target = target;
    }
}
