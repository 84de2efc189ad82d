package unnamed;

import android.os.IBinder;

/**
 * The ad listener an ad loader's builder hands the ads service: the service tells it (onAction)
 * that the load failed, without a reason, and the app's listener hears of a load that found no ad
 * (code 3, no fill).
 */
public final class LoaderAdListener implements AdListenerStub {
    public final AdCallbackAdapter listener;

    public LoaderAdListener(AdCallbackAdapter listener) {
        this.listener = listener;
    }

    @Override
    public final void onAction() {
        listener.setListener(new AdFailure(3, "No fill.", "com.google.android.gms.ads", null, null));
    }

    @Override
    public final IBinder asBinder() {
        return null;
    }
}
