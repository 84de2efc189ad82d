/*
 * Remote task callback that completes its task with the integer code it receives.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class RemoteIntegerCallback extends RemoteTaskCallback<Integer>
{

    public RemoteIntegerCallback(ContextProvider coroutine, InstallCallback updatemanager)
    {
        super(coroutine, updatemanager);
    }

    @Override
    public final void create(int i, Bundle bundle) throws RemoteException
    {
        // The base handling runs first; then the int argument becomes the result on the inherited
        // callback.
        super.create(i, bundle);
        callback.setResult(i);
    }
}
