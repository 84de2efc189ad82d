package unnamed;

import android.view.View;

/**
 * Views of two screens that are made alike: the news settings and the VPN Pro promotion banner of
 * the news feed. The views are handed in layout order, and each screen reads them by its own names
 * (the n-th view is both the n-th news setting view and the n-th promotion view).
 */
public final class NewsSettingsBinding {
    // The news settings.
    public final View root;
    public final View languageButton;
    public final View interestsCounter;
    public final View interestsHeader;
    public final View localCityButton;
    public final View personalizationButton;
    public final View readerModeButton;
    public final View recycler;
    public final View separator;
    public final View container;
    public final View newsEnabledSwitch;
    public final View spinner;
    public final View spinnerContainer;

    // The VPN Pro promotion banner.
    public final View vpnProPromoLayout;
    public final View vpnProPromoBanner;
    public final View vpnProPromoBannerLayout;
    public final View vpnProPromoButton;
    public final View vpnProPromoClickableArea;
    public final View vpnProPromoClose;
    public final View vpnProPromoContainer;
    public final View vpnProPromoIcon;
    public final View vpnProPromoMap;
    public final View vpnProPromoRing;
    public final View vpnProPromoRingContainer;
    public final View vpnProPromoShadow;
    public final View vpnProPromoText;

    public NewsSettingsBinding(View v0, View v1, View v2, View v3, View v4, View v5, View v6, View v7, View v8,
            View v9, View v10, View v11, View v12) {
        this.root = v0;
        this.vpnProPromoLayout = v0;
        this.languageButton = v1;
        this.vpnProPromoBanner = v1;
        this.interestsCounter = v2;
        this.vpnProPromoBannerLayout = v2;
        this.interestsHeader = v3;
        this.vpnProPromoButton = v3;
        this.localCityButton = v4;
        this.vpnProPromoClickableArea = v4;
        this.personalizationButton = v5;
        this.vpnProPromoClose = v5;
        this.readerModeButton = v6;
        this.vpnProPromoContainer = v6;
        this.recycler = v7;
        this.vpnProPromoIcon = v7;
        this.separator = v8;
        this.vpnProPromoMap = v8;
        this.container = v9;
        this.vpnProPromoRing = v9;
        this.newsEnabledSwitch = v10;
        this.vpnProPromoRingContainer = v10;
        this.spinner = v11;
        this.vpnProPromoShadow = v11;
        this.spinnerContainer = v12;
        this.vpnProPromoText = v12;
    }
}
