/*
 * Wraps a remote ad-loader service for callers. Builder asks the client registry's API for a
 * builder service, can pass native ad options to it, and build() turns that service's loader into
 * an AdLoader2 whose sink receives requests. If building fails with a RemoteException, build()
 * still returns a loader, backed by StubAdService around an AdServiceStub. loadAd either hands the
 * request to a background executor or builds it on the calling thread and passes it straight to
 * the sink.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzff;
import com.google.android.gms.internal._ads.zzblo;
import com.google.common.base.Splitter;

public final class AdLoader2 {

    public final Context context;

    public final AdServiceInterface adLoaderSink;

    public final AdRequestFactory requestFactory;

    public AdLoader2(Context context, AdServiceInterface adLoaderSink) {
        AdRequestFactory factory = AdRequestFactory.INSTANCE;
        this.context = context;
        this.adLoaderSink = adLoaderSink;
        requestFactory = factory;
    }

    public final void loadAd(AdRequest2 adRequest) {
        AdRequest2 request = adRequest;
        Context context = this.context;
        // Flags are initialised with this context before either flag below is read.
        AdConfigFlags.initialize(context);
        // Background loading needs both the feature flag and the client setting to be true; if
        // either is false, the request is built on the calling thread.
        if (((Boolean) AdFeatureFlags.loadInBackground.get()).booleanValue()) {
            AdFlag flag = AdConfigFlags.backgroundLoading;
            AdClientSettings settings = AdClientSettings.INSTANCE;
            if (((Boolean) settings.flagReader.read(flag)).booleanValue()) {
                AdExecutors.BACKGROUND.execute(new MultiTaskRunnable2(this, 0, request));
                return;
            }
        }
        try {
            AdServiceInterface service = this.adLoaderSink;
            // getClass only raises a NullPointerException if requestFactory is null; buildRequest
            // itself is called statically.
            this.requestFactory.getClass();
            service.onAdLoaded(AdRequestFactory.buildRequest(context, request));
        } catch (RemoteException e) {
            // Remote failures are logged and swallowed, so the caller gets no sign that the load
            // failed.
            LogHelper.logErrorWithCause("Failed to load ad.", e);
        }
    }

    public final static class Builder {

        public final Context context;

        public final AdLoaderBuilderService adLoaderBuilder;

        public Builder(Context context, String adUnitId) {
            // Only context is checked; a null adUnitId is passed on to AdLoaderBuilderCreator
            // unchecked.
            if (context == null) {
                throw new NullPointerException("context cannot be null");
            }
            AdClientRegistry registry = AdClientRegistry.instance;
            ClientApi clientApi = registry.clientApi;
            AdapterListenerHolder adapterCreator = new AdapterListenerHolder();
            clientApi.getClass();
            AdLoaderBuilderService builder = (AdLoaderBuilderService) new AdLoaderBuilderCreator(clientApi, context, adUnitId, adapterCreator).create(context, false);
            this.context = context;
            this.adLoaderBuilder = builder;
        }

        public final AdLoader2 build() {
            Context context = this.context;
            try {
                return new AdLoader2(context, this.adLoaderBuilder.buildAdLoader());
            } catch (RemoteException e) {
                LogHelper.logErrorWithCause("Failed to build AdLoader.", e);
                // A RemoteException still yields an AdLoader2, whose sink is a stub instead of the
                // remote loader.
                StubAdService fallback = new StubAdService(new AdServiceStub());
                return new AdLoader2(context, fallback);
            }
        }

        @Deprecated
        public final void setNativeAdOptions(NativeAdSettings options) {
            zzff videoOptions = null;
            try {
                AdLoaderBuilderService builder = this.adLoaderBuilder;
                AdOptions adOptions = options.videoOptions;
                // When the options carry no video options, videoOptions stays null and no zzff is
                // built.
                if (adOptions != null) {
                    videoOptions = new zzff(adOptions);
                }
                zzblo nativeOptions = new zzblo(4, options.returnUrlsForImageAssets, options.imageOrientation,
                        options.requestMultipleImages, options.adChoicesPlacement, videoOptions,
                        options.customMuteThisAdRequested, options.mediaAspectRatio);
                builder.setNativeAdOptions(nativeOptions);
            } catch (RemoteException e) {
                Splitter logger = LogHelper.chunkLogger;
                LogHelper.logErrorWithCause("Failed to specify native ad options", e);
            }
        }
    }
}
