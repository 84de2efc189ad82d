/*
 * Wraps a remote ad delegate so callers can set a callback and immersive mode, load an ad and show
 * it. The constructor asks a DelegateCreator for the delegate once. Every later call reads that
 * delegate, does nothing when it is null, and catches RemoteException from the remote side. Every
 * method logs such failures, and loadAd also reports them to its listener.
 */
package unnamed;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms._ads.internal.client.zzq;
import com.opera.android.BrowserActivity;

public final class AdLoader extends AdBase
{
    public final Context context;
    public final AdRequestFactory adManager;
    public final AdDelegate delegate;

    public AdLoader(Context context, String adUnitId)
    {
        final AdapterListenerHolder listenerHolder = new AdapterListenerHolder();
        this.context = context;
        this.adManager = AdRequestFactory.INSTANCE;

        AdClientManager manager = AdClientRegistry.instance.clientManager;
        zzq adSpec = new zzq();

        // The methods below read this field into a local and test it for null, so a null result
        // from create makes every call a silent no-op.
        this.delegate = (AdDelegate)(new DelegateCreator(
                manager, context, adSpec, adUnitId, listenerHolder))
                .create(context, false);
    }

    @Override
    public final void setAdListener(AdCallback value)
    {
        AdDelegate delegate;

        try
        {
            delegate = this.delegate;

            if (delegate != null)
            {
                // The caller's AdCallback is wrapped, because the delegate takes its own
                // content-callback type rather than AdCallback.
                delegate.setContentCallback(new ContentCallbackAdapter(value));
            }
        }
        catch (RemoteException e)
        {
            LogHelper.logException(e);
        }
    }

    @Override
    public final void setImmersiveMode(boolean enable)
    {
        AdDelegate delegate;

        try
        {
            delegate = this.delegate;

            if (delegate != null)
            {
                delegate.setImmersiveMode(enable);
            }
        }
        catch (RemoteException e)
        {
            LogHelper.logException(e);
        }

    }

    @Override
    public final void show(BrowserActivity activity)
    {
        AdDelegate delegate;

        if (activity == null)
        {
            LogHelper.logWarning("The activity for show is null, will proceed " +
                                 "with show using the context provided when loading the ad.");
        }

        try
        {
            delegate = this.delegate;

            if (delegate != null)
            {
                // A null activity is not rejected: it is wrapped and passed on, and the warning
                // above says the load-time context is used instead.
                delegate.showAd(new ByteArrayBinder<>(activity));
            }
        }
        catch (RemoteException e)
        {
            LogHelper.logException(e);
        }

    }

    public final void loadAd(AdRequest2 request, AdCallback listener)
    {
        AdDelegate delegate;

        try
        {
            delegate = this.delegate;

            if (delegate != null)
            {
                // The request is converted using the context given at construction, and the
                // listener travels paired with this loader.
                delegate.loadAd(
                        AdRequestFactory.buildRequest(context, request),
                        new TaggedValue(listener, this));
            }
        }
        catch (RemoteException e)
        {
            LogHelper.logException(e);
            // A failed remote call is reported back as error code 0 with "Internal Error.", so the
            // caller learns the load did not start instead of waiting on a callback.
            listener.onLoadFailed(new AdFailure(0, "Internal Error.",
                    "com.google.android.gms.ads", null, null));
        }

    }

    /** A request of the loader. */
    public interface Request {
        /** Told about the request (DispatchAdapter2 implements it; no caller calls through it yet). */
        interface Callback {
        }
    }
}
