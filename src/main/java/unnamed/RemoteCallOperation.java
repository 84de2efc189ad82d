/*
 * When enabled, sends the delegate's listener key to a remote service client, together with a
 * result callback built around the task source.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallOperation extends ToggleMapper {
  
  public final fp4 delegate;

  public RemoteCallOperation(RegistrationOptions options, fp4 delegate) {
    super();
    this.delegate = delegate;
  }

  @Override
  public final void accept(Object adapter, Object task) throws RemoteException {
    RemoteServiceClient client = (RemoteServiceClient) adapter;
    og8 taskSource = (og8) task;
    
    if (enabled) {
      TaskResultCallback callback = new TaskResultCallback(taskSource);
      try {
        com.google.android.gms.common.api.internal.ListenerHolder.ListenerKey key = delegate.c;
        // A null key sends nothing. A RuntimeException from the send is handed to the task source
        // instead of propagating, while a RemoteException still propagates.
        if (key != null) {
          client.sendListenerKey(key, callback);
        }
      } catch (RuntimeException e) {
        taskSource.c(e);
      }
    }
  }
}
