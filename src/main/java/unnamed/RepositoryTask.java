package unnamed;

import com.opera.android.downloads.DownloadManager2;

/**
 * A task on the downloads repository; the kind picks what it does. Kind 14 (DownloadCoordinator,
 * run once the regular download observer is ready): the downloads the engine has announced are
 * in the repository, so the paused ones that can go on are resumed.
 */
public final class RepositoryTask implements Runnable {
    public final DownloadManager2 repository;
    public final int kind;

    public RepositoryTask(DownloadManager2 repository, int kind) {
        this.repository = repository;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 14:
                repository.retryPaused();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
