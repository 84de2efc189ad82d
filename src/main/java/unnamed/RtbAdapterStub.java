/*
 * Decodes incoming Binder transactions for the IRtbAdapter descriptor, forwards them to the
 * RtbAdapter held by the RtbAdapterImpl subclass, then writes the reply. handleTransact reads each
 * argument in the exact order the caller wrote it, calls ParcelHelper.checkFullyRead, does the
 * work, and writes writeNoException before any result. State is shared through RtbAdapterImpl:
 * code 19 stores the adUnitId that later load requests carry, and codes 15 and 17 show ads through
 * the interstitial and rewarded renderers kept there. Most load failures are logged and reach the
 * caller as RemoteException; unknown codes return false.
 */
package unnamed;

import com.google.android.gms.dynamic.IObjectWrapper;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzl;
import com.google.android.gms._ads.internal.client.zzq;
import com.google.android.gms._ads.mediation.rtb.RtbAdapter;
import com.google.android.gms.internal._ads.zzblo;
import com.google.android.gms.internal._ads.zzbxl;

import java.util.ArrayList;

/**
 * Abstract only in form: every handler except codes 10 and 11 casts this to RtbAdapterImpl, so any
 * other subclass would throw ClassCastException on those codes.
 */
public abstract class RtbAdapterStub extends BinderStub2 {

    public RtbAdapterStub() {
        // Descriptor string that identifies this interface to BinderStub2.
        super("com.google.android.gms.ads.internal.mediation.client.rtb.IRtbAdapter");
    }

    @Override
    public final boolean handleTransact(int code, Parcel data, Parcel reply) throws RemoteException {
        switch (code) {
            case 1: {
                // Code 1 collects bidding signals. Its arguments arrive in this order: context
                // wrapper, format string, two Bundles, a size parcel and the ISignalsCallback
                // binder.
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                String adFormat = data.readString();
                Parcelable.Creator<Bundle> bundleCreator = Bundle.CREATOR;
                Bundle rtbBundle = (Bundle) ParcelHelper.readParcelable(data, bundleCreator);
                Bundle signalsBundle = (Bundle) ParcelHelper.readParcelable(data, bundleCreator);
                zzq sizeParcel = (zzq) ParcelHelper.readParcelable(data, zzq.CREATOR);
                IBinder callbackBinder = data.readStrongBinder();
                ServiceCallback2 iSignalsCallback = null;
                // A null binder leaves the callback null. If the binder lives in this process,
                // queryLocalInterface returns the local object directly; otherwise a
                // SignalsCallbackProxy forwards calls across the process boundary.
                if (callbackBinder != null) {
                    IInterface localInterface = callbackBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.ISignalsCallback");
                    if (localInterface instanceof ServiceCallback2) {
                        iSignalsCallback = (ServiceCallback2) localInterface;
                    } else {
                        iSignalsCallback = new SignalsCallbackProxy(callbackBinder);
                    }
                }
                // Called after the last read and before the adapter is used, as in every other
                // handler that takes arguments.
                ParcelHelper.checkFullyRead(data);
                try {
                    SharingWrapper sharingWrapper = new SharingWrapper(iSignalsCallback);
                    RtbAdapter adapter = ((RtbAdapterImpl) this).adapter;
                    SignalsRequest signalRequest;
                    // Only these five format strings reach the adapter. Any other value throws
                    // IllegalArgumentException, and a null format throws NullPointerException from
                    // the string switch; the catch below turns both into RemoteException.
                    switch (adFormat) {
                        case "native":
                        case "rewarded_interstitial":
                        case "rewarded":
                        case "interstitial":
                        case "banner":
                            // The signals Bundle becomes the single entry of the list the request
                            // carries; the first Bundle goes into the request on its own as the
                            // third argument.
                            SignalInfo signalInfo = new SignalInfo(signalsBundle);
                            ArrayList list = new ArrayList();
                            list.add(signalInfo);
                            Context ctx = (Context) ByteArrayBinder.unwrap(context);
                            new BannerSize(
                                0,
                                0,
                                sizeParcel.d
                            );
                            signalRequest = new SignalsRequest(ctx, list, rtbBundle);
                            adapter.collectSignals(signalRequest, sharingWrapper);
                            reply.writeNoException();
                            return true;
                        default:
                            throw new IllegalArgumentException("Internal Error");
                    }
                } catch (Throwable e2) {
                    LogHelper.logErrorWithCause("Error generating signals for RTB", e2);
                    throw new RemoteException();
                }
            }
            case 2: {
                // Code 2 takes no arguments and replies with the adapter's version as a zzbxl
                // parcel built from major, minor and patch. writeNoException must come before the
                // parcelable because the reading side checks the exception header first.
                Version versionInfo = ((RtbAdapterImpl) this).adapter.getVersionInfo();
                zzbxl versionParcel = new zzbxl(versionInfo.major, versionInfo.minor, versionInfo.patch);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, versionParcel);
                return true;
            }
            case 3: {
                // Code 3 does the same for the SDK version.
                Version sdkVersionInfo = ((RtbAdapterImpl) this).adapter.getSDKVersionInfo();
                zzbxl sdkVersionParcel = new zzbxl(sdkVersionInfo.major, sdkVersionInfo.minor, sdkVersionInfo.patch);
                reply.writeNoException();
                ParcelHelper.writeParcelable(reply, sdkVersionParcel);
                return true;
            }
            case 5: {
                RtbAdapter adapterInstance = ((RtbAdapterImpl) this).adapter;
                IInterface videoController = null;
                // Code 5: only adapters that implement VideoControllerProvider can supply a
                // controller. For any other adapter, or if the getter throws (the error is
                // logged), a null interface is written and the call still succeeds.
                if (adapterInstance instanceof VideoControllerProvider) {
                    try {
                        videoController = ((VideoControllerProvider) adapterInstance).getVideoController();
                    } catch (Throwable e) {
                        LogHelper.logErrorWithCause("", e);
                    }
                }
                reply.writeNoException();
                ParcelHelper.writeInterface(reply, videoController);
                return true;
            }
            case 10: {
                // Code 10 consumes one context wrapper and acknowledges it with an empty reply;
                // nothing is forwarded to the adapter.
                IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                reply.writeNoException();
                return true;
            }
            case 11: {
                // Code 11 likewise consumes a string array and a Bundle array and replies with no
                // result.
                data.createStringArray();
                Bundle[] bundles = data.createTypedArray(Bundle.CREATOR);
                ParcelHelper.checkFullyRead(data);
                reply.writeNoException();
                return true;
            }
            case 13: {
                // Code 13 loads a banner. Its arguments arrive in this order: rtbBlob string, a
                // second string, ad request parcel, context wrapper, banner callback binder,
                // callback-binders interface and size parcel.
                String rtbBlob = data.readString();
                String rtbVersion = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBannerCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
                    if (localInterface instanceof IBannerCallback) {
                        callback = (IBannerCallback) localInterface;
                    } else {
                        callback = new BannerCallbackProxy(iBinder);
                    }
                }

                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                zzq sizeInfo = (zzq) ParcelHelper.readParcelable(data, zzq.CREATOR);
                ParcelHelper.checkFullyRead(data);
                try {
                    BannerListener listener = new BannerListener(callback, wubBinder);
                    RtbAdapter adapter = ((RtbAdapterImpl) this).adapter;
                    Context ctx = (Context) ByteArrayBinder.unwrap(context);
                    // The second string, not the first, is parsed into the network extras and
                    // later passed to applyPrivacy; the first string goes into the request
                    // unparsed.
                    Bundle networkExtras = RtbAdapterImpl.parseExtras(rtbVersion);
                    ((RtbAdapterImpl) this).processAdRequest(adRequest);
                    boolean appId = RtbAdapterImpl.isTestMode(adRequest);
                    int j = adRequest.j;
                    int w = adRequest.w;
                    RtbAdapterImpl.applyPrivacy(adRequest, rtbVersion);
                    // Width and height are passed as 0; only the size parcel's d value is carried
                    // into the request.
                    BannerSize bannerSize = new BannerSize(0, 0, sizeInfo.d);
                    // This is whatever code 19 last stored on this object.
                    String adUnitId = ((RtbAdapterImpl) this).adUnitId;
                    ContextualLoader req = new ContextualLoader(ctx, rtbBlob, networkExtras, appId, j, w, bannerSize, adUnitId);
                    adapter.loadRtbBannerAd(req, listener);
                    reply.writeNoException();
                    return true;
                } catch (Throwable bannerError) {
                    // Any throw from listener creation through the adapter call ends here.
                    // writeNoException has not run yet, so no success header is written before the
                    // RemoteException.
                    LogHelper.logErrorWithCause("Adapter failed to render banner ad.", bannerError);
                    throw new RemoteException();
                }
            }
            case 14: {
                // Code 14 loads an interstitial. Its argument order is that of code 13 without the
                // trailing size parcel, and the PrintAdapter listener also receives the
                // RtbAdapterImpl itself.
                String rtbBlob3 = data.readString();
                String rtbVersion3 = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IInterstitialCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IInterstitialCallback");
                    if (localInterface instanceof IInterstitialCallback) {
                        callback = (IInterstitialCallback) localInterface;
                    } else {
                        callback = new InterstitialCallbackProxy(iBinder);
                    }
                }
                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                try {
                    PrintAdapter printAdapter = new PrintAdapter(((RtbAdapterImpl) this), callback, wubBinder);
                    RtbAdapter adapter = ((RtbAdapterImpl) this).adapter;
                    Context ctx = (Context) ByteArrayBinder.unwrap(context);
                    Bundle networkExtras = RtbAdapterImpl.parseExtras(rtbVersion3);
                    ((RtbAdapterImpl) this).processAdRequest(adRequest);
                    boolean appId = RtbAdapterImpl.isTestMode(adRequest);
                    int j = adRequest.j;
                    int w = adRequest.w;
                    RtbAdapterImpl.applyPrivacy(adRequest, rtbVersion3);
                    // Unlike the banner request, this request carries no size.
                    BundleRequest req3 = new BundleRequest(ctx, rtbBlob3, networkExtras, appId, j, w, ((RtbAdapterImpl) this).adUnitId);
                    adapter.loadRtbInterstitialAd(req3, printAdapter);
                    reply.writeNoException();
                    return true;
                } catch (Throwable interstitialError) {
                    LogHelper.logErrorWithCause("Adapter failed to render interstitial ad.", interstitialError);
                    throw new RemoteException();
                }
            }
            case 15: {
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                // Code 15 shows a loaded interstitial through the renderer stored on
                // RtbAdapterImpl.
                InterstitialRenderer interstitialRenderer = ((RtbAdapterImpl) this).interstitialRenderer;
                boolean isReady = false;
                if (interstitialRenderer != null) {
                    try {
                        interstitialRenderer.show((Context) ByteArrayBinder.unwrap(context));
                    } catch (Throwable e2) {
                        LogHelper.logErrorWithCause("", e2);
                    }
                    // The reply reports whether a renderer existed, not whether showing worked.
                    // For example, if the renderer's show throws, the error is logged and the
                    // reply int is still 1; with no renderer the reply is 0.
                    isReady = true;
                }
                reply.writeNoException();
                reply.writeInt(isReady ? 1 : 0);
                return true;
            }
            case 16: {
                // Code 16 loads a rewarded ad using the same argument order as code 14;
                // RewardedListener also receives the RtbAdapterImpl.
                String rtbBlob5 = data.readString();
                String rtbVersion5 = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IRewardedCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
                    if (localInterface instanceof IRewardedCallback) {
                        callback = (IRewardedCallback) localInterface;
                    } else {
                        callback = new RewardedCallbackProxy(iBinder);
                    }
                }

                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);

                try {
                    RewardedListener rewardedListener = new RewardedListener(((RtbAdapterImpl) this), callback, wubBinder);
                    RtbAdapter adapter = ((RtbAdapterImpl) this).adapter;
                    Context ctx = (Context) ByteArrayBinder.unwrap(context);
                    Bundle networkExtras = RtbAdapterImpl.parseExtras(rtbVersion5);
                    ((RtbAdapterImpl) this).processAdRequest(adRequest);
                    boolean appId = RtbAdapterImpl.isTestMode(adRequest);
                    int j = adRequest.j;
                    int w = adRequest.w;
                    RtbAdapterImpl.applyPrivacy(adRequest, rtbVersion5);
                    RewardedRequest request = new RewardedRequest(ctx, rtbBlob5, networkExtras, appId, j, w, ((RtbAdapterImpl) this).adUnitId);
                    adapter.loadRtbRewardedAd(request, rewardedListener);
                    reply.writeNoException();
                    return true;
                } catch (Throwable rewardedError) {
                    LogHelper.logErrorWithCause("Adapter failed to render rewarded ad.", rewardedError);
                    throw new RemoteException();
                }
            }
            case 17: {
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                // Code 17 mirrors code 15 for the rewarded renderer, with the same meaning for the
                // 1 or 0 reply.
                RewardedRenderer rewardedRenderer = ((RtbAdapterImpl) this).rewardedRenderer;
                boolean flag = false;
                if (rewardedRenderer != null) {
                    try {
                        rewardedRenderer.show((Context) ByteArrayBinder.unwrap(context));
                    } catch (Throwable e2) {
                        LogHelper.logErrorWithCause("", e2);
                    }
                    flag = true;
                }
                reply.writeNoException();
                reply.writeInt(flag ? 1 : 0);
                return true;
            }
            case 18: {
                // Code 18 loads a native ad. After parsing, it hands everything to loadNativeAd
                // and passes null for the native options.
                String rtbBlob6 = data.readString();
                String rtbVersion6 = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                INativeCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface iface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
                    if (iface instanceof INativeCallback) {
                        callback = (INativeCallback) iface;
                    } else {
                        callback = new NativeCallbackProxy(iBinder);
                    }
                }

                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                ((RtbAdapterImpl) this).loadNativeAd(rtbBlob6, rtbVersion6, adRequest, context, callback, wubBinder, null);
                reply.writeNoException();
                return true;
            }
            case 19: {
                // Code 19 stores the ad unit id that later load requests from codes 13, 14, 16, 20
                // and 21 pass on; loads that ran earlier used the previous value.
                String id = data.readString();
                ParcelHelper.checkFullyRead(data);
                ((RtbAdapterImpl) this).adUnitId = id;
                reply.writeNoException();
                return true;
            }
            case 20: {
                // Code 20 matches code 16 in arguments, listener and request, but calls
                // loadRtbRewardedInterstitialAd.
                String rtbBlob7 = data.readString();
                String rtbVersion7 = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IRewardedCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface iface3 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IRewardedCallback");
                    if (iface3 instanceof IRewardedCallback) {
                        callback = (IRewardedCallback) iface3;
                    } else {
                        callback = new RewardedCallbackProxy(iBinder);
                    }
                }

                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                ParcelHelper.checkFullyRead(data);
                try {
                    RewardedListener rewardedListener = new RewardedListener(((RtbAdapterImpl)this), callback, wubBinder);
                    RtbAdapter adapter = ((RtbAdapterImpl) this).adapter;
                    Context ctx = (Context) ByteArrayBinder.unwrap(context);
                    Bundle networkExtras = RtbAdapterImpl.parseExtras(rtbVersion7);
                    ((RtbAdapterImpl) this).processAdRequest(adRequest);
                    boolean appId = RtbAdapterImpl.isTestMode(adRequest);
                    int j = adRequest.j;
                    int w = adRequest.w;
                    RtbAdapterImpl.applyPrivacy(adRequest, rtbVersion7);
                    RewardedRequest request = new RewardedRequest(ctx, rtbBlob7, networkExtras, appId, j, w, ((RtbAdapterImpl) this).adUnitId);
                    adapter.loadRtbRewardedInterstitialAd(request, rewardedListener);
                    reply.writeNoException();
                    return true;
                } catch (Throwable rewardedInterstitialError) {
                    LogHelper.logErrorWithCause("Adapter failed to render rewarded interstitial ad.", rewardedInterstitialError);
                    throw new RemoteException();
                }
            }
            case 21: {
                // Code 21 loads an interscroller using the argument order of code 13, including
                // the trailing size parcel, with an InterscrollerListener in place of the banner
                // listener.
                String rtbBlob8 = data.readString();
                String rtbVersion8 = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                IBannerCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface iface4 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.IBannerCallback");
                    if (iface4 instanceof IBannerCallback) {
                        callback = (IBannerCallback) iface4;
                    } else {
                        callback = new BannerCallbackProxy(iBinder);
                    }
                }
                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                zzq sizeInfo = (zzq) ParcelHelper.readParcelable(data, zzq.CREATOR);
                ParcelHelper.checkFullyRead(data);
                try {
                    InterscrollerListener listener = new InterscrollerListener(callback, wubBinder);
                    RtbAdapter adapter = ((RtbAdapterImpl) this).adapter;
                    Context ctx = (Context) ByteArrayBinder.unwrap(context);
                    Bundle networkExtras = RtbAdapterImpl.parseExtras(rtbVersion8);
                    ((RtbAdapterImpl) this).processAdRequest(adRequest);
                    boolean appId = RtbAdapterImpl.isTestMode(adRequest);
                    int j = adRequest.j;
                    int w = adRequest.w;
                    RtbAdapterImpl.applyPrivacy(adRequest, rtbVersion8);
                    BannerSize bannerSize = new BannerSize(0, 0, sizeInfo.d);
                    ContextualLoader request = new ContextualLoader(ctx, rtbBlob8, networkExtras, appId, j, w, bannerSize, ((RtbAdapterImpl)this).adUnitId);
                    adapter.loadRtbInterscrollerAd(request, listener);
                    reply.writeNoException();
                    return true;
                } catch (Throwable interscrollerError) {
                    LogHelper.logErrorWithCause("Adapter failed to render interscroller ad.", interscrollerError);
                    throw new RemoteException();
                }
            }
            // Reached only for codes that match no case; Java still matches case 22 even though
            // default is written before it.
            default:
                return false;
            case 22: {
                // Code 22 is code 18 plus a zzblo native options parcel, read after the
                // callback-binders interface and passed to loadNativeAd in place of null.
                String rtbBlob9 = data.readString();
                String rtbVersion9 = data.readString();
                zzl adRequest = (zzl) ParcelHelper.readParcelable(data, zzl.CREATOR);
                IObjectWrapper context = IObjectWrapper.Stub.asInterface(data.readStrongBinder());
                INativeCallback callback = null;
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    IInterface iface6 = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.mediation.client.rtb.INativeCallback");
                    if (iface6 instanceof INativeCallback) {
                        callback = (INativeCallback) iface6;
                    } else {
                        callback = new NativeCallbackProxy(iBinder);
                    }
                }

                CallbackBinders wubBinder = CallbackBindersStub.asInterface(data.readStrongBinder());
                zzblo nativeOptions = (zzblo) ParcelHelper.readParcelable(data, zzblo.CREATOR);
                ParcelHelper.checkFullyRead(data);
                ((RtbAdapterImpl) this).loadNativeAd(rtbBlob9, rtbVersion9, adRequest, context, callback, wubBinder, nativeOptions);
                reply.writeNoException();
                return true;
            }
        }
    }
}
