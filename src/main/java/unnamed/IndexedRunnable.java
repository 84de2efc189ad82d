package unnamed;

/**
 * A task run on a target, by kind. Kind 24 (VpnRenewalTimer's renewal, scheduled ahead of the
 * account session's end while the VPN is on): asks the subscription server for the account again,
 * whose answer brings the renewed session (VpnRenewalTimer then reschedules from it).
 *
 * Not here yet: 7 (VastAdController's progress tick: notifyCallbacks(currentAdMedia, AD_PROGRESS),
 * then again after 100 ms on its handler) comes once VastAdController compiles; 6 (PrefsObserver)
 * and 17 (SiteJsChangeNotifier) wait on those classes and their jobs. Kind 19 (NewsCarouselHolder's
 * refresh) is DispatchRunnable5 kind 19.
 */
public final class IndexedRunnable implements Runnable {
    public final Object target;
    public final int kind;

    public IndexedRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        if (kind == 24) {
            ((VpnRenewalTimer) target).vpnStatus.refresh();
        }
    }
}
