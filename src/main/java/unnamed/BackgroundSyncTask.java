/*
 * Schedules a one-off background sync wakeup six minutes out, allows it to run in the background
 * only in one app state, and when it runs records how late the wakeup came before passing the
 * finish callback to a native call. Stop and cancel need no cleanup here.
 */
package unnamed;

import J.N;

import android.content.Context;

import com.opera.android.browser.background_sync.BackgroundSyncBackgroundTaskScheduler;

public final class BackgroundSyncTask extends SchedulableTask {
	private static final String WAKEUP_DELAY_METRIC =
			"BackgroundSync.Periodic.Wakeup.DelayTime";

	@Override
	public final void scheduleTask() {
		// 6 * 60 * 1000 = 360,000 ms, which is six minutes.
		final long SCHEDULE_INTERVAL_MS = 6 * (60 * 1000);
		BackgroundSyncBackgroundTaskScheduler.getInstance().scheduleOneOffTask(
				1, SCHEDULE_INTERVAL_MS);
	}

	@Override
	public final int canRunInBackground(Context context) {
		if (ConsensusUtils.getAppState(context) == 6) {
			return 1;
		}
		return 0;
	}

	@Override
	public final void runTask(InterstitialAdBuilder taskParameters, AdShowGate.ResultCallback taskFinishedCallback) {
		long now = System.currentTimeMillis();
		long soonestWakeupTime = taskParameters.extras.getLong("SoonestWakeupTime");
		// The recorded delay is the current time minus the stored soonest wakeup time; the last
		// two arguments are 1 and 3,600,000, which is one hour in milliseconds.
		ConsensusUtils.recordCustomTimes(WAKEUP_DELAY_METRIC, now - soonestWakeupTime, 1,
				3600 * 1000);
		DispatchTask3 task = new DispatchTask3(
				taskFinishedCallback, 14);
		N.MggSNLX2(task);
	}

	@Override
	public final void onStop() {}

	@Override
	public final void onCancel() {}
}
