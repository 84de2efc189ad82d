package unnamed;

import org.chromium.base.ObserverList;
import android.content.Context;

import com.opera.android.utilities.MainThread;

public final class NightModeSettings
{
	public final SharedPreferencesSupplier nightModeSetting;

	public final ObserverList listeners = new ObserverList();

	public NightModeSettings(Context context)
	{
		// Backed by the "night_mode" preference and created with the main-thread executor and a
		// listener bound to this instance.
		nightModeSetting = PrefsUtil.create(context, MainThread.executor, "night_mode", new NightModeListener(this, 0));
	}
}
