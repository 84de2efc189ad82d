package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.opera.android.wallet.CoinType;

/**
 * The wallet network (coin type) chosen for each site, kept in the wallet's preferences under the
 * site's name. Sites without a choice use the default network.
 */
public final class AppGlobals {
    public static final String PREFS_NAME = "wallet_networks";
    public static final CoinType defaultCoinType = CoinType.ETH;
    public static final CoinType coinType = defaultCoinType;

    /** Hears that the network chosen for a site changed. */
    public interface Listener {
        void onChanged(String site);
    }

    /**
     * Tells the listener of every change of the preferences it is registered with; the key is the
     * site whose network changed (update writes it).
     */
    public static final class PreferenceListener implements SharedPreferences.OnSharedPreferenceChangeListener {
        public final Listener callback;

        public PreferenceListener(Listener callback) {
            this.callback = callback;
        }

        @Override
        public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
            this.callback.onChanged(key);
        }
    }

    public final ActivityWrapper<SharedPreferences> preferences;

    public AppGlobals(Context context) {
        final Context appContext = context.getApplicationContext();
        this.preferences = new ActivityWrapper<SharedPreferences>() {
            @Override
            public SharedPreferences create() {
                return appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
            }
        };
    }

    /** The network chosen for the site, or null when none is. */
    public final CoinType getCoinType(String site) {
        String name = this.preferences.get().getString(site, null);
        if (name == null) {
            return null;
        }
        try {
            return CoinType.valueOf(name);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    public final CoinType resolveCoinType(String site) {
        return getCoinType(site);
    }

    /** Chooses the network for the site; null forgets the choice. */
    public final void update(String site, CoinType coinType) {
        SharedPreferences.Editor editor = this.preferences.get().edit();
        if (coinType == null) {
            editor.remove(site);
        } else {
            editor.putString(site, coinType.name());
        }
        editor.apply();
    }
}
