package unnamed;

import org.chromium.base.ObserverList;
import android.content.Context;

import com.opera.android.utilities.MainThread;

public final class NightModeSettings
{
	public final SharedPreferencesSupplier preferences;

	public final ObserverList listeners = new ObserverList();

	public NightModeSettings(Context context)
	{
		// Backed by the "night_mode" preferences, made on the main-thread executor.
		preferences = PrefsUtil.create(context, MainThread.executor, "night_mode");
	}
}
