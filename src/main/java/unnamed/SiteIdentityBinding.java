package unnamed;

import android.view.View;

/**
 * The views of the site identity page (MultiTaskListener kind 6): the root, the container the
 * connection details go in, the container of the security indicator and the footer link.
 */
public final class SiteIdentityBinding {
    public final View root;
    public final View detailContainer;
    public final View indicatorContainer;
    public final View footerLink;

    public SiteIdentityBinding(View root, View detailContainer, View indicatorContainer, View footerLink) {
        this.root = root;
        this.detailContainer = detailContainer;
        this.indicatorContainer = indicatorContainer;
        this.footerLink = footerLink;
    }
}
