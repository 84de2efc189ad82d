package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ConnectionCallbacks;
import com.google.android.gms.common.api.internal.OnConnectionFailedListener;
import com.google.android.gms.common.internal.ClientSettings;
import com.google.android.gms.common.internal.GmsClient;

/**
 * The Play services client of the SMS retriever API (SmsRetrieverClient's API, built by
 * GmsClientBuilder2): it binds Play services' SMS retriever service (service id 126). Where Play
 * services is missing, the connection fails as any Play services connection does.
 */
public final class PlayServicesClient2 extends GmsClient<IInterface> {
    public static final String SERVICE_DESCRIPTOR = "com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService";
    public static final String START_SERVICE_ACTION = "com.google.android.gms.auth.api.phone.service.SmsRetrieverApiService.START";

    public PlayServicesClient2(Context context, Looper looper, ClientSettings clientSettings,
            ConnectionCallbacks connectionCallbacks, OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 126, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 12451000;
    }

    /** The service's binder as its interface: the local one when in process, else the binder itself. */
    @Override
    protected final IInterface createServiceInterface(final IBinder binder) {
        if (binder == null) {
            return null;
        }
        IInterface local = binder.queryLocalInterface(SERVICE_DESCRIPTOR);
        if (local != null) {
            return local;
        }
        return () -> binder;
    }

    @Override
    protected final String getServiceDescriptor() {
        return SERVICE_DESCRIPTOR;
    }

    @Override
    protected final String getStartServiceAction() {
        return START_SERVICE_ACTION;
    }
}
