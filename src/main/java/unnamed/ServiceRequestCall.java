/*
 * Runs one request against a Cast client connection. It gets the client's service as a
 * CastDeviceController and sends the enabled flag with the holder's volume level and mute state.
 * It then completes the task with a null result. If the remote call throws RemoteException, it
 * propagates and the task is not completed here.
 */
package unnamed;

import android.os.RemoteException;

public final class ServiceRequestCall implements ServiceListener {
    public final ServiceClientHolder request;
    public final boolean enabled;

    public ServiceRequestCall(ServiceClientHolder request, boolean enabled) {
        this.request = request;
        this.enabled = enabled;
    }

    @Override
    public final void accept(Object client, Object source) throws RemoteException {
        com.google.android.gms.common.internal.BaseGmsClient connectionClient = (com.google.android.gms.cast.internal.zzw) client;
        com.google.android.gms.tasks.TaskCompletionSource completion = (com.google.android.gms.tasks.TaskCompletionSource) source;

        ServiceClientHolder request = this.request;
        // getClass() throws NullPointerException if the request holder is null, before any remote
        // call is made.
        request.getClass();

        CastDeviceController service = (CastDeviceController) connectionClient.getService();
        service.setVolumeAndMute(this.enabled, request.volumeLevel, request.muteState);

        completion.setResult(null);
    }
}
