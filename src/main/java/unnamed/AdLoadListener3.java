package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The cast device call that stops a channel (CastApiAdapter.unregisterChannel): the device drops
 * the namespace's messages. The listener is the one removed from the holder (null if none was
 * registered). The task ends with null once the call is written.
 */
public final class AdLoadListener3 implements ServiceListener {
    public final ServiceClientHolder holder;
    public final MessageBus.MessageListener listener;
    public final String namespace;

    public AdLoadListener3(ServiceClientHolder holder, MessageBus.MessageListener listener, String namespace) {
        this.holder = holder;
        this.listener = listener;
        this.namespace = namespace;
    }

    @Override
    public void accept(Object client, Object source) throws RemoteException {
        CastDeviceController service = (CastDeviceController) ((BaseGmsClient<?>) client).getService();
        service.removeMessageNamespace(namespace);
        ((TaskCompletionSource<Object>) source).setResult(null);
    }
}
