package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.utilities.AdvertisingInfoProvider;
import com.opera.android.vpn.VpnLocationStore;
import com.opera.android.wallpaper.NetworkWallpaperSource;
import com.opera.api.Callback;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

/**
 * One deferred action for several owners; the kind picks the action and the type the target is
 * cast to. Kinds 1, 2, 5, 6 and 10 run as a Runnable, kind 9 as a background Mapper.
 */
public final class TimerCallback implements Runnable, Mapper<Void, Void> {
    public final Object target;
    public final int kind;

    public TimerCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1: {
                // The start hold is over; a navigation asked for meanwhile now goes ahead.
                StartLoadingFragment.TimedStateHandler handler = (StartLoadingFragment.TimedStateHandler) target;
                handler.prepare = false;
                handler.onResume();
                return;
            }
            case 2:
                // The reset request was answered with success.
                ((PasswordResetCall) target).callback.onResult(Boolean.TRUE);
                return;
            case 5:
                // The page language changed.
                ((TranslateController) target).refreshState();
                return;
            case 6: {
                // The advertising id fetch is over: the caller gets the id it left, or null.
                @SuppressWarnings("unchecked")
                Callback<String> callback = (Callback<String>) target;
                callback.onResult(AdvertisingInfoProvider.getAdvertisingId());
                return;
            }
            case 9:
                apply(null);
                return;
            case 10:
                ((NetworkWallpaperSource.FetchListener) target).onFailure();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    /**
     * Kind 9, on the loader's thread: reads the saved location list ("vpn_locs", written by the
     * store after a fetch) and fetches a fresh one when there is none, or it is a day old, for
     * another language, or marked outdated. A list older than LOCATIONS_MAX_AGE_MILLIS is not used.
     */
    @Override
    public final Void apply(Void unused) {
        VpnLocationStore store = (VpnLocationStore) target;
        File file = new File(store.context.getFilesDir(), "vpn_locs");
        boolean stale = true;
        if (file.exists()) {
            try (InputStream in = new FileInputStream(file)) {
                byte[] data = new byte[(int) file.length()];
                int read = 0;
                while (read < data.length) {
                    int n = in.read(data, read, data.length - read);
                    if (n < 0) {
                        break;
                    }
                    read += n;
                }
                JsonObjectWrapper saved = new JsonObjectWrapper(new String(data, 0, read, StandardCharsets.UTF_8));
                long age = System.currentTimeMillis() - saved.getLong("date");
                if (age <= VpnLocationStore.LOCATIONS_MAX_AGE_MILLIS) {
                    List<VpnLocationStore.Subscription> list = Collections.unmodifiableList(
                            VpnLocationStore.parseSubscriptions(saved.getJsonArray("countries")));
                    synchronized (store.lock) {
                        store.subscriptions = list;
                    }
                    store.loadedLatch.countDown();
                    stale = age > VpnLocationStore.ONE_DAY_MILLIS
                            || !VpnLocationStore.getLocaleTag().equals(saved.getString("language"))
                            || GeneralPrefs.getInstance(store.context).preferences
                                    .getBoolean("vpn.subscription_locations_outdated", false);
                }
            } catch (IOException | JSONException e) {
                // An unreadable list counts as none.
            }
        }
        store.stale = stale;
        if (stale) {
            // Fetches, saves and publishes the list; releases the latch on success.
            new SupplierTask2(store, 6).get();
        }
        return null;
    }
}
