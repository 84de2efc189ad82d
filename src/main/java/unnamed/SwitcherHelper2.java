package unnamed;

import android.os.RemoteException;

import com.google.android.gms.common.internal.BaseGmsClient;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The cast device call that opens a channel (CastApiAdapter.registerChannel): the device is asked
 * for the namespace's messages, which reach the listener stored in the holder. The task ends with
 * null once the call is written.
 */
public final class SwitcherHelper2 implements ServiceListener {
    public final ServiceClientHolder holder;
    public final String namespace;
    public final MessageBus.MessageListener listener;

    public SwitcherHelper2(ServiceClientHolder holder, String namespace, MessageBus.MessageListener listener) {
        this.holder = holder;
        this.namespace = namespace;
        this.listener = listener;
    }

    @Override
    public void accept(Object client, Object source) throws RemoteException {
        CastDeviceController service = (CastDeviceController) ((BaseGmsClient<?>) client).getService();
        service.addMessageNamespace(namespace);
        ((TaskCompletionSource<Object>) source).setResult(null);
    }
}
