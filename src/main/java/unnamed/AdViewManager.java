/*
 * Manages one ad delegate inside a container ViewGroup. The first loadAd call builds the delegate
 * from adSizes and adUnitId, wires the listeners found in the public fields, and puts the
 * delegate's view into the container. Later calls reuse that delegate and only send a new request.
 * RemoteException during setup or loading is logged and swallowed, so loadAd never passes it on.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Context;
import android.os.RemoteException;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms._ads.internal.client.zzq;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AdViewManager {
    public AdClickListener adListener;
    public ConfigSource appEventListener;
    public final CallbackRegistry callbackRegistry;
    public BannerSize[] adSizes;
    public String adUnitId;
    public final AdapterFactory requestState;
    public AdDelegate adView;
    public final AdListenerWrapper internalListener;
    public final int layoutMode;
    public final ViewGroup container;
    public final AdRequestFactory requestBuilder;

    public AdViewManager(ViewGroup viewGroup) {
        AdRequestFactory requestFactory = AdRequestFactory.INSTANCE;
        this.requestState = new AdapterFactory();
        this.callbackRegistry = new CallbackRegistry();
        this.internalListener = new AdListenerWrapper(this);
        this.layoutMode = 0;
        this.container = viewGroup;
        this.requestBuilder = requestFactory;
        this.adView = null;
        new AtomicBoolean(false);
    }

    /**
     * If any entry equals BannerSize.INVALID, returns at once a size built with the name "invalid"
     * and zero values. Otherwise all sizes are wrapped together, and the m field is true only when
     * i is 1. For example, {INVALID, any valid size} yields the invalid size.
     */
    public static zzq createAdSize(Context context, BannerSize[] sizes, int i) {
        boolean fluid = false;
        for (BannerSize size : sizes) {
            if (size.equals(BannerSize.INVALID)) {
                return new zzq("invalid", 0, 0, false, 0, 0, null, false, false, false, true, false, false, false,
                        false);
            }
        }
        zzq adSize = new zzq(context, sizes);
        if (i == 1) {
            fluid = true;
        }
        adSize.m = fluid;
        return adSize;
    }

    /**
     * adSizes and adUnitId must be set before the first call, or IllegalStateException is thrown.
     * Listener fields changed after the first call are not picked up, because wiring happens only
     * while the delegate is being created.
     */
    public final void loadAd(AdRequest2 adRequest2) {
        AdDelegate adDelegate;
        try {
            if (this.adView == null) {
                if (this.adSizes == null || this.adUnitId == null) {
                    throw new IllegalStateException("The ad size and ad unit ID must be set before loadAd is called.");
                }
                ViewGroup viewGroup = this.container;
                Context context = viewGroup.getContext();
                zzq createAdSize = createAdSize(context, this.adSizes, this.layoutMode);
                AdClientFactory clientFactory = ClientSingletons.INSTANCE.clientFactory;
                String str = this.adUnitId;
                AdapterFactory adapterFactory = this.requestState;
                // A size named search_v2 is built by SearchAdLoader, which does not receive the
                // adapter factory. Every other size goes through AdCreator.
                if ("search_v2".equals(createAdSize.a)) {
                    adDelegate = (AdDelegate) new SearchAdLoader(clientFactory, context, createAdSize, str).create(context, false);
                } else {
                    adDelegate = (AdDelegate) new AdCreator(clientFactory, context, createAdSize, str, adapterFactory).create(context, false);
                }
                this.adView = adDelegate;
                // The internal listener is always attached. The click and app-event listeners are
                // wrapped only if their fields are non-null at this moment.
                adDelegate.setAdListener(new AdListenerProxy(this.internalListener));
                AdClickListener adClickListener = this.adListener;
                if (adClickListener != null) {
                    this.adView.setClickListener(new ClickListenerProxy(adClickListener));
                }
                ConfigSource appEventHandler = this.appEventListener;
                if (appEventHandler != null) {
                    this.adView.setAppEventListener(new ConfigWrapper(appEventHandler));
                }
                this.adView.setEventTracker(new EventTracker());
                this.adView.prepare();
                AdDelegate currentDelegate = this.adView;
                if (currentDelegate != null) {
                    try {
                        IObjectWrapper wrappedView = currentDelegate.getView();
                        // A null wrapped view leaves the container unchanged, and the delegate
                        // still loads below.
                        if (wrappedView != null) {
                            // Adding the view may be deferred to the UI thread when both flags are set.
                            if (!((Boolean) ClientFlags.DEFERRED_ADD.get()).booleanValue() || !((Boolean) FlagRegistry.INSTANCE.store.get(FlagKeys.DEFERRED_ADD)).booleanValue()) {
                                viewGroup.addView((View) ByteArrayBinder.unwrap(wrappedView));
                            } else {
                                // The posted runnable gets this manager and the wrapped view, so
                                // the add runs later on the main handler's thread.
                                AppExecutors.MAIN_HANDLER.post(new AdViewRunnable(this, 0, wrappedView));
                            }
                        }
                    } catch (RemoteException e) {
                        LogHelper.logException(e);
                    }
                }
            }
            // Reached on every call. The delegate here is either the one just built or the one
            // kept from an earlier call.
            AdDelegate loadedDelegate = this.adView;
            loadedDelegate.getClass();
            AdRequestFactory adRequestFactory = this.requestBuilder;
            ViewGroup parent = this.container;
            Context parentContext = parent.getContext();
            adRequestFactory.getClass();
            // The caller's request first goes through the static buildRequest with the container's
            // context, and the result goes to the delegate.
            loadedDelegate.loadAd(AdRequestFactory.buildRequest(parentContext, adRequest2));
        } catch (RemoteException e2) {
            LogHelper.logException(e2);
        }
    }
}
