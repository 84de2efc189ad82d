/*
 * Starts scheduled background tasks from their broadcasts once the task's stored requirements
 * hold. onReceive rebuilds the task's extras with createTaskInfo, looks up the stored task record,
 * then checks its network type and charging flag, and quits quietly when any requirement fails. A
 * task for which ServiceLocator2 gives no component is passed to the scheduler's handle method
 * instead. Otherwise a wake lock is taken and a TaskResultCallback holding the context, task info
 * and component is posted to the UI thread. The same TaskStore record is read twice, once in
 * createTaskInfo and once in onReceive.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.PowerManager;
import android.os.SystemClock;
import android.support.annotation.LoggingProperties;

import java.util.List;

import org.chromium.base.task.PostTask;

/**
 * Receives the broadcasts of scheduled background tasks and starts a task once its network and
 * charging requirements are met.
 */
public final class BackgroundTaskReceiver extends BroadcastReceiver {

    public BackgroundTaskReceiver() {}

    @Override
    public final void onReceive(final Context context, Intent intent) {
        final AdShowGate adShowGate;
        // A null result covers a missing task ID, an unknown task and extras that could not be
        // rebuilt; in each case the broadcast is dropped.
        final InterstitialAdBuilder taskInfo = createTaskInfo(intent.getExtras());
        if (taskInfo == null) {
            return;
        }
        final int taskId = taskInfo.taskId;

        // Fetched again here because createTaskInfo returns only the ID and extras, not the record
        // itself.
        final TaskProto taskProto = TaskStore.find(taskId);
        if (taskProto == null) {
            String message = "Cannot get information about task with task ID " + taskId;
            LoggingProperties.DisableLogging();
            return;
        }

        // Check the network constraints
        final TaskProto.NetworkType network;
        // Stored values other than 0, 1 and 2 leave network null, which the next switch treats as
        // unrecognized.
        switch (taskProto.requiredNetworkType_) {
            case 0:
                network = TaskProto.NetworkType.NONE;
                break;
            case 1:
                network = TaskProto.NetworkType.ANY;
                break;
            case 2:
                network = TaskProto.NetworkType.UNMETERED;
                break;
            default:
                network = null;
                break;
        }
        // 0: no network needed, 1: any network, 2: unmetered network
        Integer networkRequirement = null;
        // Depends on NONE, ANY and UNMETERED being declared in that order, with ordinals 0, 1 and
        // 2. UNRECOGNIZED matches none of the cases, so the task is not started.
        switch ((network == null ? TaskProto.NetworkType.UNRECOGNIZED : network).ordinal()) {
            case 0:
                networkRequirement = 0;
                break;
            case 1:
                networkRequirement = 1;
                break;
            case 2:
                networkRequirement = 2;
                break;
            default:
                return; // unknown network requirement, constraints not met
        }
        // Requirement 0 skips the connectivity check entirely; requirement 1 needs any active
        // network, and requirement 2 needs ConnectivityManager to report the active network as not
        // metered.
        boolean networkOk = true;
        if (networkRequirement.intValue() != 0) {
            ConnectivityManager cm =
                    (ConnectivityManager)
                            context.getApplicationContext()
                                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Network activeNetwork = cm.getActiveNetwork();
            if (networkRequirement.intValue() != 1) {
                networkOk = !cm.isActiveNetworkMetered();
            } else {
                networkOk = activeNetwork != null;
            }
        }

        if (!networkOk) {
            return; // network constraints not met
        }

        // Check charging constraint
        if (taskProto.requiresCharging_
                && !((BatteryManager) context.getSystemService(Context.BATTERY_SERVICE)).isCharging()) {
            return; // charging constraint not met
        }

        // A null component means the task is not started here; its ID goes to
        // TaskSchedulerImpl.handle with the application context held by AppContextHolder, and the
        // cast requires ServiceLocator2.getInstance to return that implementation.
        adShowGate = ServiceLocator2.createComponent(taskId);
        if (adShowGate == null) {
            TaskScheduler scheduler = ServiceLocator2.getInstance();
            Context appContext = AppContextHolder.context;
            ((TaskSchedulerImpl) scheduler).handle(appContext, taskId);
            return;
        }

        // Keep the device awake while the task is being started.
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        if (pm != null) {
            // The timeout form of acquire makes the system release the lock after 162000 ms (2.7
            // minutes) even if nothing releases it explicitly; the tag identifies the lock in
            // system reports.
            pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, "Chromium:BkgrdTaskBR").acquire(162000L);
        }

        // The callback is wrapped in a DrawableFactory with code 17 and posted to the UI thread
        // rather than run inline here.
        final TaskResultCallback resultCallback = new TaskResultCallback(context, taskInfo, adShowGate);
        PostTask.b(ThreadTraits.UI, new DrawableFactory(resultCallback, 17));
    }

    /** Reads the task ID from the broadcast extras and rebuilds the task's stored extras. */
    private static InterstitialAdBuilder createTaskInfo(Bundle intentExtras) {
        // getInt returns the default 0 when the key is absent, so 0 stands for no task ID and is
        // never accepted as a real one.
        int taskId = intentExtras.getInt("_background_task_id", 0);
        if (taskId == 0) {
            LoggingProperties.DisableLogging();
            return null;
        }
        TaskProto taskProto = TaskStore.find(taskId);
        if (taskProto == null) {
            String message = "Cannot get information about task with task ID " + taskId;
            LoggingProperties.DisableLogging();
            return null;
        }
        // Each stored extra becomes one bundle entry under its key; a later extra with the same
        // key overwrites an earlier one, as Bundle puts do.
        Bundle bundle = new Bundle();
        extrasLoop:
        for (TaskProto.Extra extra : taskProto.extras_) {
            List values = extra.values_;
            TaskProto.Extra.Type type = TaskProto.Extra.Type.forNumber(extra.type_);
            if (type == null) {
                type = TaskProto.Extra.Type.UNRECOGNIZED;
            }
            // The cases rely on the Type enum's declaration order: ordinal 0 reads one value,
            // ordinals 1 to 5 build boolean, double, int, long and string arrays, and 6 stores a
            // null string. UNRECOGNIZED or any further ordinal reaches default, which logs and
            // skips only this extra.
            switch (type.ordinal()) {
                case 0: {
                    // A single value; its kind follows from the value case that is set.
                    TaskProto.Extra.Value first = (TaskProto.Extra.Value) values.get(0);
                    int valueCase = first.oneofValueCase_;
                    // The set value case is mapped to a code before IntEnums.ordinal: unset (0)
                    // becomes 6, cases 1 to 5 pass through, anything else becomes 0. Kinds 0 to 4
                    // then pick boolean, double, int, long and string, and any other kind ends in
                    // the else branch. Each put re-checks the case and writes false, 0 or the
                    // empty string when it does not match.
                    int kind = IntEnums.ordinal(valueCase == 0 ? 6
                            : valueCase == 1 ? 1
                            : valueCase == 2 ? 2
                            : valueCase == 3 ? 3
                            : valueCase == 4 ? 4
                            : valueCase == 5 ? 5 : 0);
                    if (kind == 0) {
                        bundle.putBoolean(extra.key_,
                                first.oneofValueCase_ == 1 ? ((Boolean) first.oneofValue_).booleanValue() : false);
                    } else if (kind == 1) {
                        bundle.putDouble(extra.key_,
                                first.oneofValueCase_ == 2 ? (Double) first.oneofValue_ : 0.0);
                    } else if (kind == 2) {
                        bundle.putInt(extra.key_,
                                first.oneofValueCase_ == 3 ? ((Integer) first.oneofValue_).intValue() : 0);
                    } else if (kind == 3) {
                        bundle.putLong(extra.key_,
                                first.oneofValueCase_ == 4 ? ((Long) first.oneofValue_).longValue() : 0L);
                    } else if (kind == 4) {
                        bundle.putString(extra.key_,
                                first.oneofValueCase_ == 5 ? (String) first.oneofValue_ : "");
                    } else {
                        // One unusable single value voids the whole bundle and leaves the loop, so
                        // createTaskInfo returns null and the task is not started even if every
                        // other extra was fine.
                        String message = "For key " + extra.key_
                                + " no value was set, even though the extra was not null.";
                        LoggingProperties.DisableLogging();
                        bundle = null;
                        break extrasLoop;
                    }
                    continue;
                }
                case 1: {
                    // Elements whose value case differs from the array type are stored as false,
                    // 0.0, 0, 0L or the empty string instead of failing; an empty value list
                    // yields an empty array.
                    boolean[] booleans = new boolean[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        TaskProto.Extra.Value value = (TaskProto.Extra.Value) values.get(i);
                        booleans[i] = value.oneofValueCase_ == 1 ? ((Boolean) value.oneofValue_).booleanValue() : false;
                    }
                    bundle.putBooleanArray(extra.key_, booleans);
                    continue;
                }
                case 2: {
                    double[] doubles = new double[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        TaskProto.Extra.Value value = (TaskProto.Extra.Value) values.get(i);
                        doubles[i] = value.oneofValueCase_ == 2 ? ((Double) value.oneofValue_).doubleValue() : 0.0;
                    }
                    bundle.putDoubleArray(extra.key_, doubles);
                    continue;
                }
                case 3: {
                    int[] ints = new int[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        TaskProto.Extra.Value value = (TaskProto.Extra.Value) values.get(i);
                        ints[i] = value.oneofValueCase_ == 3 ? ((Integer) value.oneofValue_).intValue() : 0;
                    }
                    bundle.putIntArray(extra.key_, ints);
                    continue;
                }
                case 4: {
                    long[] longs = new long[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        TaskProto.Extra.Value value = (TaskProto.Extra.Value) values.get(i);
                        longs[i] = value.oneofValueCase_ == 4 ? ((Long) value.oneofValue_).longValue() : 0L;
                    }
                    bundle.putLongArray(extra.key_, longs);
                    continue;
                }
                case 5: {
                    String[] strings = new String[values.size()];
                    for (int i = 0; i < values.size(); i++) {
                        TaskProto.Extra.Value value = (TaskProto.Extra.Value) values.get(i);
                        strings[i] = value.oneofValueCase_ == 5 ? (String) value.oneofValue_ : "";
                    }
                    bundle.putStringArray(extra.key_, strings);
                    continue;
                }
                case 6:
                    // putString with null keeps the key present in the bundle with a null value,
                    // which differs from leaving the key out.
                    bundle.putString(extra.key_, null);
                    continue;
                default: {
                    String message = "For key " + extra.key_ + " an invalid type was found: " + type;
                    LoggingProperties.DisableLogging();
                    continue;
                }
            }
        }
        // Only the single-value failure path sets bundle to null; extras of unknown type were
        // skipped above and do not lead here.
        if (bundle == null) {
            String message = "Cannot get extras data for task ID " + taskId;
            LoggingProperties.DisableLogging();
            return null;
        }
        // The builder carries the task ID and the rebuilt extras into the InterstitialAdBuilder
        // returned to onReceive.
        InterstitialAdBuilder.Builder builder = new InterstitialAdBuilder.Builder(taskId);
        builder.extras = bundle;
        return new InterstitialAdBuilder(builder);
    }

    /** Receives the end of a started task and posts the result to the UI thread. */
    public static final class TaskResultCallback implements AdShowGate.ResultCallback {

        public boolean finished;

        public final Context context;

        public final InterstitialAdBuilder info;

        public final AdShowGate adShowGate;

        /**
         * SystemClock.uptimeMillis stops while the device is in deep sleep, so durations measured
         * from this value leave out sleep time.
         */
        public final long startTime;

        public TaskResultCallback(Context context, InterstitialAdBuilder info, AdShowGate adShowGate) {
            this.context = context;
            this.info = info;
            this.adShowGate = adShowGate;
            startTime = SystemClock.uptimeMillis();
        }

        @Override
        public final void onResult(boolean success) {
            // Each result is wrapped in a ResultRunnable together with this callback and the
            // success flag, then posted to the UI thread.
            PostTask.b(ThreadTraits.UI, new ResultRunnable(this, success));
        }
    }
}
