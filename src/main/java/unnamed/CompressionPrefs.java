package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public final class CompressionPrefs extends ActivityWrapper {
	private final Context context;

	public CompressionPrefs(Context context) {
		this.context = context;
	}

	@Override
	public SharedPreferences create() {
		// Any stored version other than 1, including a new file reading 0, drops the old history
		// key and stamps version 1. Later calls write nothing.
		SharedPreferences prefs = context.getSharedPreferences("compression_stats", 0);
		if (prefs.getInt("version", 0) != 1) {
			prefs.edit()
				.remove("data_savings_history")
				.putInt("version", 1)
				.apply();
		}
		return prefs;
	}

	/** Starts reading the file on the dispatcher's background pool, so the first reader need not wait. */
	public void setScheduler(Dispatcher2 dispatcher) {
		dispatcher.submitMain(unused -> get()).buildAndRun(null);
	}
}
