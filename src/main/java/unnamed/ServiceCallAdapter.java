/*
 * Plays one of two roles, chosen by which constructor is used. The Path form is a path scaler that
 * caches the last scale and rebuilds a transformed copy only when the scale changes. The holder
 * form is a service listener that sends a namespaced message over a remote connection and stores
 * the task to complete with the reply. The untyped fields hold each role's own objects, so calling
 * the other role's method throws ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.os.RemoteException;

import java.util.HashMap;

public final class ServiceCallAdapter implements ServiceListener
{

    public final Object request;
    public final Object path;
    public final Object matrix;
    public final Object pointF;

    public ServiceCallAdapter(Path request)
    {
        this.request = request;
        this.path = new Path();
        this.matrix = new Matrix();
        this.pointF = new PointF();
    }

    public ServiceCallAdapter(ServiceClientHolder serviceClientHolder, String namespace, String method)
    {
        request = method;
        path = serviceClientHolder;
        matrix = null;
        pointF = namespace;
    }

    public final Path transformPath(PointF t)
    {
        PointF lastScale = (PointF) pointF;
        Path path = (Path) this.path;
        // Rebuilds only when the scale differs from the cached one, so repeated calls with the
        // same scale return the same path object unchanged.
        if (!Equality.areEqual(lastScale, t))
        {
            ((PointF) pointF).set(t);
            ((Matrix) matrix).setScale(t.x, t.y);
            path.reset();
            path.set((Path) request);
            path.transform((Matrix) matrix);
        }

        return path;
    }

    @Override
    public final void accept(Object client, Object completion)
    {
        ServiceClientHolder serviceClientHolder = (ServiceClientHolder) this.path;
        String namespace = (String) pointF;
        String method = (String) this.request;

        com.google.android.gms.common.internal.BaseGmsClient connection = (com.google.android.gms.common.internal.BaseGmsClient) client;
        com.google.android.gms.tasks.TaskCompletionSource source = (com.google.android.gms.tasks.TaskCompletionSource) completion;
        HashMap callbacks = serviceClientHolder.callbacks;
        // Each call takes a fresh id from the holder's counter and stores the completion source
        // under it before sending, so a reply can find it. On RemoteException the entry is removed
        // and the task fails with that exception.
        long requestId = serviceClientHolder.requestIds.incrementAndGet();
        serviceClientHolder.connect();

        try
        {
            callbacks.put(requestId, source);
            ((CastDeviceController) connection.getService()).sendRequest(requestId, namespace, method);
        } catch (RemoteException e)
        {
            callbacks.remove(Long.valueOf(requestId));
            source.setException(e);
        }

    }
}
