package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

/**
 * A bound platform service that answers one request with a reply message. ServiceResultHandler
 * hands the reply whose id is replyMessageId to onResult (null for an error reply) and then
 * unbinds this connection from context.
 */
public abstract class ServiceClient implements ServiceConnection {
    public final Context context;
    public final int replyMessageId;

    public ServiceClient(Context context, int replyMessageId) {
        this.context = context;
        this.replyMessageId = replyMessageId;
    }

    public abstract void onResult(Bundle result);

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
    }
}
