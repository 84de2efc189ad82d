package unnamed;

import androidx.lifecycle.LiveData;

import com.opera.android.mainmenu.NotificationController;
import com.opera.android.vpn.VpnController;

/** All that the main menu's content works with: its services and the browser parts it shows. */
public class MainMenuHost extends MainMenuServices {

    /** The promotion the menu may show. */
    public static final class Promo {
        public final PromoStateData data;

        public Promo(PromoStateData data) {
            this.data = data;
        }
    }

    /** The providers (of VPN, of DNS) the menu lists. */
    public interface Providers {
        LiveData<?> liveData();
    }

    /** Whether premium can be offered. */
    public interface PremiumState {
        boolean isAvailable();
    }

    /** The browser's navigation host (a NavigationHost). */
    public Object navigationHost;
    public BrowserEventSink badgeCounter;
    public NotificationController notificationController;
    public MenuTarget target;
    public Promo promo;
    public Providers providers;
    public PremiumState premiumState;
    public VpnController vpn;
    public com.opera.android.utilities.BitmapLoader imageLoader;
    public boolean walletEnabled;
}
