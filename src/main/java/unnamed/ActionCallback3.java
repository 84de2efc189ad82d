package unnamed;

/**
 * The start page's VPN promo close listener (StartPageController hands it to its
 * VpnPromoBannerDelegate): like the feed's FeedRefreshListener, it records the close with the
 * rate limiter and takes the promo section off the page at once.
 */
public final class ActionCallback3 implements VpnPromoBannerDelegate.PromoListener {
    public final StartPageController controller;

    public ActionCallback3(StartPageController controller) {
        this.controller = controller;
    }

    @Override
    public final void onClick() {
        StartPageController controller = this.controller;
        controller.flags.recordClose();
        controller.feedAdapter.removeFactory(controller.feedSection);
    }
}
