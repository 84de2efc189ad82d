/*
 * Lifecycle-callback host: finds or creates callbacks by class and key, registers them by id,
 * starts activities for results and exposes its activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragmentHost
{
	LifecycleCallback getOrCreateCallback(Class paramClass, String paramString);

	void addLifecycleCallback(String callbackUid, LifecycleCallback closeable);

	void startActivityForResult(Intent paramIntent, int paramInt);

	Activity getActivity();
}
