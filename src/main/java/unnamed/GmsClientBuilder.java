package unnamed;

import android.content.Context;
import android.os.Looper;

public final class GmsClientBuilder
        extends com.google.android.gms.common.api.a.a_2
{
    /**
     * specOptions is ignored; the client gets only the context, looper, settings and two
     * listeners.
     */
    @Override
    public final com.google.android.gms.common.api.a.e buildClient(Context context, Looper looper, ClientSettings clientSettings, Object specOptions, com.google.android.gms.common.api.c.b connectedListener, com.google.android.gms.common.api.c.c_2 connectionFailedListener)
    {
        return new GmsClientImpl(context, looper, clientSettings, connectedListener, connectionFailedListener);
    }
}
