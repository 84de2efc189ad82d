package unnamed;

import android.view.View;
import com.google.android.material.button.MaterialButton;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.settings.StatusButton;

/**
 * The rows of the subscription info page (account, clock, premium, purchases, subscription and VPN
 * status) and its share button, named after their ids.
 */
public final class SubscriptionInfoPageBinding implements ViewBinding {
    public final OperaPageRootView root;
    public final StatusButton accountStatus;
    public final StatusButton clock;
    public final StatusButton premiumStatus;
    public final StatusButton purchases;
    public final MaterialButton shareButton;
    public final StatusButton subscriptionStatus;
    public final StatusButton vpnStatus;

    public SubscriptionInfoPageBinding(OperaPageRootView root, StatusButton accountStatus, StatusButton clock, StatusButton premiumStatus, StatusButton purchases, MaterialButton shareButton, StatusButton subscriptionStatus, StatusButton vpnStatus) {
        this.root = root;
        this.accountStatus = accountStatus;
        this.clock = clock;
        this.premiumStatus = premiumStatus;
        this.purchases = purchases;
        this.shareButton = shareButton;
        this.subscriptionStatus = subscriptionStatus;
        this.vpnStatus = vpnStatus;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
