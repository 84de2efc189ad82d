package unnamed;

import com.opera.android.downloads.DownloadItem2;
import com.opera.api.Callback;

/**
 * A download callback of one of several kinds (SwitchCallback compute kind 1 makes kind 5 for a
 * PDF save's download). The first-commit IndexedCallback takes only a kind and is no Callback (C3).
 */
public final class IndexedCallback2 implements Callback<DownloadItem2> {
    public final Object owner;
    public final int kind;

    public IndexedCallback2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onResult2(DownloadItem2 item) {
        // kind 5 untold: the save's done callback already fired when the download started.
    }
}
