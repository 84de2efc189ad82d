/*
 * Base frame layout for a native ad. Subclasses supply the view, the layout kind and the release
 * of resources. setupClickListeners wires click and touch listeners according to the ad format.
 * onTouch records the last touch-up point. A click runs handleAdClick, which passes the
 * viewability check, records the measurement session's click and pings the CLICK tracking URLs
 * with size and touch macros, and then hands the click to a lazily built AdClickHandler. Attaching
 * primaryView fires impression tracking through trackEvent. bindViewTracker picks a measurement
 * session type from the kind of root view.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.opera.ad.entity.Macros;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAdView2 extends BaseFrameLayout implements View.OnClickListener, View.OnTouchListener, ViewCallbacks {
    public View primaryView;
    public View secondaryView;

    public final VisibilityTracker visibilityTracker;
    public AdSession tracker;

    /**
     * Groups of tracking URLs, each tagged with the event in its header. Per event, only the first
     * matching group that has a non-null URL list is fired.
     */
    public List<NativeAdData.ImpressionTrackers> trackers;
    public List<View> clickViews;

    public final Context context;
    public final View rootView;

    /**
     * Passed to the viewability checker, and tested for TrackedAdRecord before a measurement
     * session is made.
     */
    public DeviceFilter adRecord;
    public NativeAdListener listener;
    public AdClickHandler clickHandler;
    public ClickListener clickListener;
    public AdOptions adConfig;
    public AdSpec adSpec;
    public AccountRequest request;
    public AdMeta adMeta;

    public ViewabilityChecker viewabilityChecker;

    /**
     * Set by onResume and never cleared in this class. While it is true, attachView returns at
     * once.
     */
    public boolean enabled;

    /**
     * The last touch-up point, in the touched view's own coordinates. It fills the click URL
     * macros.
     */
    public double touchX;
    public double touchY;

    public abstract View createView();

    public abstract void release();

    public NativeAdView2(Context context, AdRootView adView) {
        super(context, 0);
        this.context = context;
        // createView runs here, during the base constructor, so a subclass's own field
        // initializers have not run yet when it is called.
        rootView = adView != null ? adView : createView();
        visibilityTracker = new VisibilityTracker(context);
        // Touch-ups on the root are recorded even when the root itself gets no click listener.
        rootView.setOnTouchListener(this);
    }

    /**
     * Releases the subclass's resources, then clears the click and touch listeners on this layout
     * itself, not on rootView or the click views, and empties the visibility tracker.
     */
    public final void unregister() {
        releaseResources();
        setOnClickListener(null);
        setOnTouchListener(null);
        visibilityTracker.clear();
    }

    public final void destroy() {
        release();
    }

    public final void onResume() {
        enabled = true;
    }

    public final void onPause() {
    }

    public final void onStop() {
    }

    public abstract void releaseResources();

    public abstract boolean hasNativeLayout();

    public void onShow() {
    }

    public void onHide() {
    }

    public final void refresh() {
    }

    public final boolean isAdEnabled() {
        return enabled;
    }

    @Override
    public final Integer getSelectedIndex() {
        return 1;
    }

    public final int getCount() {
        return 0;
    }

    public final int getPosition() {
        return 0;
    }

    public final int getSize() {
        return 0;
    }

    /**
     * The impression fires only for primaryView and only when the subclass has no native layout.
     * The view's visibility is tracked in either case.
     */
    public void attachView(View view) {
        if (enabled) return;

        if (view == primaryView && !hasNativeLayout()) {
            trackEvent(AdEvent2.IMPRESSION);
        }

        visibilityTracker.track(view);
    }

    /**
     * Tracking always runs first. The handler is built once, on the first click that has adMeta
     * set, from that moment's adMeta, adConfig and adSpec, and is reused afterwards.
     */
    public final void handleClick(View view) {
        handleAdClick();
        if (adMeta == null) {
            return;
        }

        if (clickHandler == null) {
            clickHandler = new AdClickHandler(context, adMeta, adConfig, this, adSpec);
        }
        clickHandler.handle(view);
    }

    /**
     * Example: VIDEO_16x9 counts as having its buttons inside the root. The root then gets no
     * click listener, and because the format is interactive, the clickViews are wired instead of
     * primaryView.
     */
    public void setupClickListeners(AdFormat adFormat) {
        if (primaryView != null) {
            visibilityTracker.register(primaryView, this);
        }

        View rootView = this.rootView;
        boolean buttonsInsideRoot = (rootView instanceof SelfHandledAdView) || (adFormat == AdFormat.VIDEO_16x9);
        if (!buttonsInsideRoot) {
            rootView.setOnClickListener(this);
        }

        boolean interactiveAdFormat = (AdFormat.BIG_CARD == adFormat)
                || (AdFormat.BIG_CARD_800x700 == adFormat)
                || (AdFormat.VIDEO_16x9 == adFormat)
                || (AdFormat.NATIVE_NEWSFLOW_1_IMAGE == adFormat)
                || (AdFormat.NATIVE_NEWSFLOW_3_IMAGES == adFormat)
                || (AdFormat.NATIVE_INTERSTITIAL == adFormat);

        if (interactiveAdFormat) {
            // primaryView alone takes clicks only when analytics is on, the root is clickable and
            // primaryView exists. Otherwise each non-null click view does.
            if (AdConfig.analyticsEnabled && !buttonsInsideRoot && primaryView != null) {
                View primaryView = this.primaryView;
                primaryView.setOnClickListener(this);
                primaryView.setOnTouchListener(this);
            } else {
                List<View> clickViews = this.clickViews;
                if (clickViews != null && !clickViews.isEmpty()) {
                    for (View view : clickViews) {
                        if (view != null) {
                            view.setOnClickListener(this);
                            view.setOnTouchListener(this);
                        }
                    }
                }
            }

            if (secondaryView != null) {
                View secondaryView = this.secondaryView;
                secondaryView.setOnClickListener(this);
                secondaryView.setOnTouchListener(this);
            }
        }
    }

    public final void onClick(View view) {
        handleClick(view);
    }

    /**
     * Returns false, so the touch is not consumed and the click still arrives afterwards.
     */
    public final boolean onTouch(View view, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            touchX = event.getX();
            touchY = event.getY();
            if (clickListener != null) {
                ((AdTouchHandler) clickListener).onTouchUp();
            }
        }
        return false;
    }

    public final void handleAdClick() {
        // The click check uses viewability type 2. If it fails and a listener exists, the listener
        // hears of the click but no tracking runs.
        boolean allowed = viewabilityChecker == null || viewabilityChecker.isAllowed(adRecord, 2);
        if (!allowed) {
            if (listener != null) {
                listener.onAdClicked();
                return;
            }
        }

        // The session click is recorded apart from the URL pings, even when trackers is null.
        if (tracker != null) {
            tracker.trackClick();
        }

        if (trackers == null) return;
        for (NativeAdData.ImpressionTrackers trackers : trackers) {
            if (trackers.header != AdEvent2.CLICK) continue;

            List<String> urls = trackers.urls;
            if (urls == null) continue;

            // A clickts timestamp is added to each URL. The result is cast to ArrayList, so
            // AdUtils must return one.
            urls = (ArrayList<String>) AdUtils.appendTimestamp(urls, "clickts");

            for (String url : urls) {
                // A new Macros is built for each URL from the current height, width and last touch
                // point.
                Macros adParams = new Macros(getHeight(), getWidth(), touchX, touchY);
                url = MacroExpander.expand(url, adParams);
                url = ((UrlCodec) UrlCodec.getInstance()).decode(url);

                if (!TextUtils.isEmpty(url)) {
                    TrackingPinger.ping(url, AdEvent2.CLICK);
                }
            }

            // The listener is told only once a CLICK group with URLs has been pinged. The method
            // then returns, so later CLICK groups are never fired.
            if (listener != null) {
                listener.onAdClicked();
            }

            return;
        }
    }

    /**
     * Impressions use viewability type 1 and every other event uses type 4. When the check
     * refuses, only an impression is still reported to the listener.
     */
    public final void trackEvent(AdEvent2 event) {
        boolean allowed = true;
        if (viewabilityChecker != null) {
            int type = (event == AdEvent2.IMPRESSION) ? 1 : 4;
            allowed = viewabilityChecker.isAllowed(adRecord, type);
        }
        if (!allowed) {
            if ((AdEvent2.IMPRESSION == event) && (listener != null)) {
                listener.onAdImpression();
            }

            return;
        }

        if (trackers == null) return;
        for (NativeAdData.ImpressionTrackers trackers : trackers) {
            if (trackers.header != event) continue;

            List<String> urls = trackers.urls;
            if (urls == null) continue;

            // The impressionts timestamp is added for every event type. These URLs are pinged
            // without the macro and decode steps that click URLs get.
            urls = (ArrayList<String>) AdUtils.appendTimestamp(urls, "impressionts");

            for (String url : urls) {
                TrackingPinger.ping(url, event);
            }

            if (listener != null && AdEvent2.IMPRESSION == event) {
                listener.onAdImpression();
            }

            return;
        }
    }

    /**
     * A session is made only when OMID is available, adRecord is a TrackedAdRecord and request is
     * set. It replaces any earlier tracker. The kind follows the root view: video controller, then
     * WebView, else native display.
     */
    public final void bindViewTracker(View rootView) {
        if (AdUtils.isOmidAvailable() && adRecord instanceof TrackedAdRecord && (request != null)) {
            WebAdSessions.activateOmid(rootView.getContext());

            String url = null;
            if (adMeta != null) {
                url = adMeta.url;
            }

            if (rootView instanceof VideoController) {
                tracker = new VideoAdSession((VideoController) rootView, url, request);
            } else if (rootView instanceof WebView) {
                tracker = new JavaScriptAdSession((WebView) rootView, url, request);
            } else {
                tracker = new OmidNativeDisplaySession(rootView, url, request);
            }
        }
    }

    public interface ClickListener {
    }

    /** Fills the macros of a tracking URL with the view's size and touch point. */
    public static final class MacroExpander {
        /** reading: no macro syntax is known in the tree, so the URL is returned as it is. */
        public static String expand(String url, Macros macros) {
            return url;
        }
    }

    /** Pings a tracking URL (a GET whose response is only closed). */
    public static final class TrackingPinger {
        /**
         * Request.Builder.url throws IllegalArgumentException for a string that is not an http or
         * https URL. enqueue returns at once, and the call runs on the client's threads.
         */
        public static void ping(String url, AdEvent2 event) {
            okhttp3.Request request = new okhttp3.Request.Builder().url(url).build();
            AdClickHandler.TRACKING_CLIENT.newCall(request).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(okhttp3.Call call, java.io.IOException e) {
                }

                @Override
                public void onResponse(okhttp3.Call call, okhttp3.Response response) {
                    // Closing the response releases its connection.
                    response.close();
                }
            });
        }
    }
}
