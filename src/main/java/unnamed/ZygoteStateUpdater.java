/*
 * Handles the first pid report from a child process. It stores the pid and zygote pid on the
 * connection, then on API levels above R handles zygote bundles. That work either sends an already
 * stored bundle to this child or, on the first zygote report with a bundle, stores it in the
 * static v and w and passes it to other waiting connections. Afterwards it clears zygoteHandle,
 * records the start time once per new zygote pid, and fires and drops the connect callback. A
 * repeated report only logs a warning and changes no state.
 */
package unnamed;

import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;

import java.util.Map;
import java.util.Set;

import org.chromium.content.browser.ChildProcessLauncherHelperImpl;

public final class ZygoteStateUpdater implements Runnable {

    public final ChildConnection.ParentBinder connection;
    public final int pid;
    public final int zygotePid;
    public final long startTimeMs;
    public final Bundle zygoteInfo;

    public ZygoteStateUpdater(ChildConnection.ParentBinder connectionRef, int pid, int zygotePid, long startTime, Bundle zygoteInfo) {
        this.connection = connectionRef;
        this.pid = pid;
        this.zygotePid = zygotePid;
        this.startTimeMs = startTime;
        this.zygoteInfo = zygoteInfo;
    }

    @Override
    public final void run() {
        ChildConnection.ParentBinder binder = this.connection;
        int newPid = this.pid;
        int newZygotePid = this.zygotePid;
        long startTime = this.startTimeMs;
        Bundle bundle = this.zygoteInfo;

        ChildConnection connection = binder.outer;
        int currentPid = connection.pid;
        // A pid of 0 means no report has arrived yet, so only the first report is applied.
        if (currentPid == 0) {
            connection.pid = newPid;
            connection.zygotePid = newZygotePid;
            ChildConnection.ZygoteHandle zygoteHandle = connection.zygoteHandle;
            if (zygoteHandle != null) {
                Object config = ChildProcessLauncherHelperImpl.m;
                LinkerHolder linkerHolder = LinkerHolder.INSTANCE;
                // Zygote handling needs both a pending zygote handle and an API level above R.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.R) {
                    int connectionZygotePid = connection.zygotePid;
                    // This is the zygote pid stored just above. When it is 0, the child only
                    // receives the stored bundle, if v and w are both set; a RemoteException is
                    // ignored.
                    if (connectionZygotePid == 0) {
                        if (ChildProcessLauncherHelperImpl.v != 0 && ChildProcessLauncherHelperImpl.w != null) {
                            Bundle relroBundle = ChildProcessLauncherHelperImpl.w;
                            ChildServiceBinder service = connection.binder;
                            if (service != null) {
                                try {
                                    service.sendZygoteBundle(relroBundle);
                                } catch (RemoteException unused) {
                                }
                            }
                        }
                    } else if (bundle == null) {
                        // A zygote pid arrived without a bundle, which is logged as state 0.
                        DrawableUtils2.recordEnumeratedHistogram(0, 4, "ChromiumAndroidLinker.ChildProcessZygoteState");
                    } else {
                        int knownZygotePid = ChildProcessLauncherHelperImpl.v;
                        // If v is already set, the result is logged as state 3 when it equals this
                        // zygote pid and state 2 when it differs; nothing is stored or sent.
                        if (knownZygotePid != 0) {
                            if (knownZygotePid != connectionZygotePid) {
                                DrawableUtils2.recordEnumeratedHistogram(2, 4, "ChromiumAndroidLinker.ChildProcessZygoteState");
                            } else {
                                DrawableUtils2.recordEnumeratedHistogram(3, 4, "ChromiumAndroidLinker.ChildProcessZygoteState");
                            }
                        } else {
                            // This is the first zygote report with a bundle: it logs state 1, and
                            // this connection's zygote pid and bundle become v and w.
                            DrawableUtils2.recordEnumeratedHistogram(1, 4, "ChromiumAndroidLinker.ChildProcessZygoteState");
                            ChildProcessLauncherHelperImpl.v = connection.zygotePid;
                            ChildProcessLauncherHelperImpl.w = bundle;
                            int ownPid = connection.pid;
                            // Hand the new zygote bundle to every other connection that has no zygote yet.
                            for (Map.Entry entry : (Set<Map.Entry>) ChildProcessLauncherHelperImpl.q.entrySet()) {
                                // Entries in q are keyed by pid, so this connection's own entry is
                                // skipped. Connections that already have a zygote pid or have no
                                // binder are also skipped, and a RemoteException is ignored so one
                                // failed child does not stop the loop.
                                if (ownPid != ((Integer) entry.getKey()).intValue()) {
                                    ChildConnection other = ((ProcessLauncher) ((ChildProcessLauncherHelperImpl) entry.getValue()).f).connection;
                                    if (other.zygotePid == 0) {
                                        Bundle relroBundle = ChildProcessLauncherHelperImpl.w;
                                        ChildServiceBinder service = other.binder;
                                        if (service == null) {
                                            continue;
                                        }
                                        try {
                                            service.sendZygoteBundle(relroBundle);
                                        } catch (RemoteException unused) {
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Cleared on every first report, whatever the API level, so the zygote block never
            // runs twice for a connection.
            connection.zygoteHandle = null;
            int currentZygotePid = connection.zygotePid;
            // The start time is recorded once per new nonzero zygote pid; for children from
            // zygotes 1234, 1234 and 5678, only the first and third record.
            if (ChildConnection.lastZygotePid != currentZygotePid && currentZygotePid != 0) {
                ChildConnection.lastZygotePid = currentZygotePid;
                DrawableUtils2.recordTimesHistogram(startTime, "Android.ChildProcessStartTimeV2.Zygote");
            }
            ChildConnection.ConnectionCallback callback = connection.callback;
            // onConnected fires, and then the callback is dropped, so it runs at most once per
            // connection.
            if (callback != null) {
                ((ProcessLauncher.StartCallback) callback).onConnected();
            }
            connection.callback = null;
            return;
        }
        // The warning shows the pid already stored, not the newly reported one.
        LogUtil.warn("ChildProcessConn", "Pid was sent more than once: pid=%d", currentPid);
    }
}
