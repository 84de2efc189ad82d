package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.billing.PurchaseResult;
import com.opera.android.continue_on_booking.ContinueOnBookingManager;
import com.opera.android.news.NewsFacade;
import com.opera.android.settings.Web3NetworkFragment;
import com.opera.android.vpn.VpnController;
import com.opera.android.wallet2.WalletInitializer2;
import com.opera.api.Callback;

import java.util.List;

/**
 * One result callback shared by several owners; the kind picks which owner gets the result and
 * how, and the target must have the type that kind casts it to.
 */
public final class ActionBarHost implements Callback {
    public final Object target;
    public final int kind;

    public ActionBarHost(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.kind) {
            case 0:
                // The saved passwords arrived: they become the controller's store.
                ((PasswordController) this.target).primaryStore = (PasswordSource) result;
                return;
            case 1: {
                // The suggested addresses arrived: they are stored and every address observer gets them.
                PaymentData data = (PaymentData) this.target;
                data.addresses = (List<Address>) result;
                for (PaymentData.Observer observer : data.observers) {
                    observer.onAddressesUpdated(data.addresses);
                }
                return;
            }
            case 2:
                // The availability check answered: the offer's visibility is worked out again.
                ((ContinueOnBookingManager) this.target).updateAvailability();
                return;
            case 4:
                ((NewsFacade) this.target).onUserIdChanged((String) result);
                return;
            case 5:
                ((PurchaseResult.PurchaseResultWrapper) result).dispatch((PurchaseResult.PurchaseResultListener) this.target);
                return;
            case 6:
                ((Web3NetworkFragment) this.target).onSiteClicked((String) result);
                return;
            case 18:
                ((VpnController) this.target).connectTo((ConnectRequest) result);
                return;
            case 19:
                ((WalletInitializer2) this.target).onAccounts(result);
                return;
            default:
                throw new IllegalStateException("Unknown callback kind " + this.kind);
        }
    }
}
