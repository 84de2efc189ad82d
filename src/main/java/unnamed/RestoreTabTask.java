package unnamed;

import com.opera.android.browser.HistorySnapshot;
import com.opera.android.browser.RecentlyClosedTabs;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

/**
 * Reads a recently closed tab's saved history (background step of RecentlyClosedTabs.restoreClosedTab);
 * null when the state file is missing or unreadable.
 */
public final class RestoreTabTask implements Mapper<Object, HistorySnapshot> {
    public final RecentlyClosedTabs.TabRestoreRequest request;
    public final int kind;

    public RestoreTabTask(RecentlyClosedTabs.TabRestoreRequest request, int kind) {
        this.request = request;
        this.kind = kind;
    }

    @Override
    public HistorySnapshot apply(Object unused) {
        File file = RecentlyClosedTabs.getStateFile(request.appContext, request.closedTab.tabId);
        if (!file.exists()) {
            return null;
        }
        try (DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(file)))) {
            return HistorySnapshot.readFrom(in, request.listener, null);
        } catch (IOException e) {
            return null;
        }
    }
}
