/*
 * Runs one of two fixed jobs chosen by id. Id 0 checks a fixed script address and, if it is a
 * non-empty network URL, hands a ScriptDownloadTask with fresh holder objects to
 * AppExecutors.INSTANCE. Every other id releases the connection held by the last entry of the list
 * at ChildProcessLauncherHelperImpl.p.d.
 */
package unnamed;

import android.os.RemoteException;
import android.text.TextUtils;
import android.webkit.URLUtil;

import java.util.ArrayList;

import org.chromium.content.browser.ChildProcessLauncherHelperImpl;

public final class BackgroundTask4 implements Runnable {
    public final int id;

    public BackgroundTask4(int id) {
        this.id = id;
    }

    @Override
    public final void run() {
        switch (this.id) {
            case 0: {
                MultiCallbackListener callbackHolder = new MultiCallbackListener(8);
                ResultHolder2 scriptHolder = new ResultHolder2(5);
                String url = "https://res.ads.example/om/omjs/Service/omsdk-v1.js";
                // isNetworkUrl accepts only http and https URLs, so any other value skips the
                // download.
                if (!TextUtils.isEmpty(url) && URLUtil.isNetworkUrl(url)) {
                    AppExecutors.INSTANCE.execute(new ScriptDownloadTask(0, url, scriptHolder, callbackHolder));
                    return;
                }
                return;
            }
            default: {
                ArrayList rollbackList = ChildProcessLauncherHelperImpl.p.d;
                LayoutNode connection;
                // An empty list leaves nothing to release, so the run ends with no effect.
                if (rollbackList.isEmpty()) {
                    connection = null;
                } else {
                    connection = ((OrderedRollbackListAdapter.Entry) rollbackList.get(rollbackList.size() - 1)).connection;
                }

                if (connection != null) {
                    ProcessService service = connection.service;
                    connection.unbind();
                    if (service != null) {
                        // A RemoteException from close is dropped, so the released flag and the
                        // callback below are still handled.
                        try {
                            service.close();
                        } catch (RemoteException ignored) {}
                    }
                    // The flag is set only after unbind and close, and it is written while holding
                    // the connection's own lock.
                    synchronized (connection.lock) {
                        connection.released = true;
                    }
                    LayoutNode.Callback callback = connection.callback;
                    if (callback != null) {
                        // Clearing the field before calling onRelease means a later run on the
                        // same connection finds null and does not call it a second time.
                        connection.callback = null;
                        callback.onRelease(connection);
                    }
                }
                return;
            }
        }
    }
}
