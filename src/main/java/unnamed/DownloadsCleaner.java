package unnamed;

import com.opera.android.downloads.DownloadManager2;
import com.opera.api.Callback;

/** Marks downloads as removed by their ids. */
public final class DownloadsCleaner {
    private DownloadsCleaner() {
    }

    /**
     * One clean-up request: the callback that resolves the ids marks each found download removed
     * and then completes the request, telling whether none of the ids was found.
     */
    public static final class Request {
        public final DownloadManager2 downloadManager;
        public final Callback<Boolean> onComplete;

        public Request(DownloadManager2 downloadManager, Callback<Boolean> onComplete) {
            this.downloadManager = downloadManager;
            this.onComplete = onComplete;
        }

        public void complete(boolean noneFound) {
            if (onComplete != null) {
                onComplete.onResult(noneFound);
            }
        }
    }
}
