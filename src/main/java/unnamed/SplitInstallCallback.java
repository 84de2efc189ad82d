/*
 * Passes each split install state update to the base class first, then parses the bundle into a
 * session state and passes that to the inherited sessionListener.
 */
package unnamed;

import android.os.Bundle;
import android.os.RemoteException;

public final class SplitInstallCallback extends RemoteCallbackBase<SessionStateParser>
{
	public SplitInstallCallback(ArchiveVersionGetter getter,
								InstallCallback callback)
	{
		super(getter, callback);
	}

	@Override
	public final void onStateUpdate(int code, Bundle bundle)
		throws RemoteException
	{
		super.onStateUpdate(code, bundle);
		SplitSessionStateImpl state = SessionStateParser.fromBundle(bundle);
		sessionListener.onSessionUpdated(state);
	}
}
