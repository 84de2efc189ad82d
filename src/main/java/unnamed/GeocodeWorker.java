/*
 * Reverse-geocodes coordinates on a background looper and passes a non-empty country code to the
 * main thread. A GeocodeHandler receives a message whose obj is a latitude and longitude pair,
 * asks the platform Geocoder for one address, and posts the code onward. The handler keeps its
 * worker only through a weak reference, so a worker that is no longer referenced is not kept alive
 * by queued messages, and its pending messages are dropped.
 */
package unnamed;

import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public final class GeocodeWorker {
    public HandlerThread thread;
    public GeocodeHandler handler;

    public static final class GeocodeHandler extends Handler {
        public static final int WHAT_GEOCODE = 0;
        /**
         * Weak, so queued messages do not keep the worker reachable; handleMessage does nothing
         * once it is cleared.
         */
        public final WeakReference<GeocodeWorker> owner;

        public GeocodeHandler(Looper looper, GeocodeWorker geocodeWorker) {
            super(looper);
            owner = new WeakReference<>(geocodeWorker);
        }

        @Override
        public final void handleMessage(Message message) {
            GeocodeWorker geocodeWorker = owner.get();
            if (geocodeWorker != null) {
                // The message must carry a double array holding latitude at index 0 and longitude
                // at index 1.
                double[] coordinates = (double[]) message.obj;
                double latitude = coordinates[0];
                double longitude = coordinates[1];
                Geocoder geocoder = new Geocoder(AdSdkCore.Holder.core.appContext, Locale.getDefault());
                String countryCode = null;
                try {
                    // Asks for at most one address and uses only that address's country code; a
                    // null or empty list leaves the code null.
                    List<Address> fromLocation = geocoder.getFromLocation(latitude, longitude, 1);
                    if (fromLocation != null && !fromLocation.isEmpty()) {
                        countryCode = fromLocation.get(0).getCountryCode();
                    }
                } catch (IOException e) {
                }
                // An IOException, a missing address or an empty code all end here without posting
                // anything.
                if (TextUtils.isEmpty(countryCode)) {
                    return;
                }
                // The result is posted to the main looper, so whatever DefaultBrowserListener does
                // with the code runs on the UI thread.
                new Handler(Looper.getMainLooper()).post(new DefaultBrowserListener(countryCode, 5));
            }
        }
    }
}
