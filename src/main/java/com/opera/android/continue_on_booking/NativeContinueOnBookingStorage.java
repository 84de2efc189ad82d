/*
 * Bridges offer requests and change events to native code. A Request, when run, asks native code
 * for offers for its fixed placement id and passes itself along; native code answers through
 * response with that same Request, whose callback receives the offers as a list. Native code
 * builds each offer with createOffer, and an EventHandler, once constructed, is called back
 * through onDataChanged and fans that call out to its listeners.
 */
package com.opera.android.continue_on_booking;

import J.N;

import android.net.Uri;
import android.text.TextUtils;

import com.opera.api.Callback;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.annotations.CalledByNative;

import unnamed.DispatchCallback;
import unnamed.Offer;

public class NativeContinueOnBookingStorage implements OfferSource {

    public EventHandler eventHandler;

    public static final class Request implements Runnable {

        public final String placementId;
        public final Callback<List<Offer>> callback;

        public Request(DispatchCallback callback) {
            placementId = "1759515";
            this.callback = callback;
        }

        @Override
        public final void run() {
            // Passes the placement id, 30, this request and the NativeOffer class to native code;
            // the request object is what response later receives, which links the answer to its
            // callback.
            N.Mv3_1ixA(placementId, 30, this, NativeOffer.class);
        }
    }

    @CalledByNative
    public static void response(Request request, NativeOffer[] offers) {
        // Arrays.asList gives a fixed-size view backed by the native array, so the callback cannot
        // add or remove offers.
        List offers2 = Arrays.asList(offers);
        request.callback.onResult2(offers2);
    }

    @CalledByNative
    public static NativeOffer createOffer(
            long id, String url, String title, String imageUrl, String description,
            String buttonLabel, double rating, double ratingCount
    ) {
        NativeOffer offer;
        // An empty or null description or button label becomes null, and a negative rating or
        // rating count becomes null, so -1 gives null while 0 stays 0.0; url and imageUrl are
        // parsed as given.
        offer = new NativeOffer(
                id, Uri.parse(url), title, Uri.parse(imageUrl),
                TextUtils.isEmpty(description) ? null : description,
                TextUtils.isEmpty(buttonLabel) ? null : buttonLabel,
                rating >= 0 ? Double.valueOf(rating) : null, ratingCount >= 0 ? Double.valueOf(ratingCount) : null);
        return offer;
    }

    public static final class NativeOffer implements Offer {

        public final long id;
        public final Uri url;
        public final String title;
        public final String description;
        public final Uri imageUrl;
        public final String buttonLabel;
        public final Double rating;
        public final Double ratingCount;

        public NativeOffer(
                long id, Uri url, String title,
                Uri imageUrl, String description, String buttonLabel,
                Double rating, Double ratingCount
        ) {
            this.id = id;
            this.url = url;
            this.title = title;
            this.imageUrl = imageUrl;
            this.description = description;
            this.buttonLabel = buttonLabel;
            this.rating = rating;
            this.ratingCount = ratingCount;
        }

        @Override
        public final Uri getUrl() {
            return url;
        }

        @Override
        public final String getTitle() {
            return title;
        }

        @Override
        public final Uri getImageUrl() {
            return imageUrl;
        }

        @Override
        public final String getDescription() {
            return description;
        }

        @Override
        public final String getButtonLabel() {
            return buttonLabel;
        }

        @Override
        public final Double getRating() {
            return rating;
        }

        @Override
        public final Double getRatingCount() {
            return ratingCount;
        }
    }

    public static class EventHandler {
        public final org.chromium.base.b<DataChangeListener> listeners;

        public EventHandler() {
            this.listeners = new org.chromium.base.b<>();
            // The listener list is created before the handler registers itself with native code,
            // so a data-change call arriving afterward finds it ready.
            N.MtZj_NMZ(this);
        }

        @CalledByNative
        public final void onDataChanged() {
            Iterator<DataChangeListener> iterator = listeners.iterator();
            while (iterator.hasNext()) {
                DataChangeListener listener = iterator.next();
                listener.onDataChanged();
            }
        }
    }
}
