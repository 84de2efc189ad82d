package unnamed;

import android.view.View;

/**
 * The wallet screen: its root, the content root, the loading container with its spinner and the
 * container of the wallet's web view.
 */
public final class WalletActivityBinding {
    public final View root;
    public final View content;
    public final View loadingContainer;
    public final View loadingSpinner;
    public final View webContainer;
    /** The layout variant the binding was made for. */
    public final int variant;

    public WalletActivityBinding(View root, View content, View loadingContainer, View loadingSpinner, View webContainer,
            int variant) {
        this.root = root;
        this.content = content;
        this.loadingContainer = loadingContainer;
        this.loadingSpinner = loadingSpinner;
        this.webContainer = webContainer;
        this.variant = variant;
    }
}
