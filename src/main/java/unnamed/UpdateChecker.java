package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;

/**
 * The app update's state for the menus and dialogs, read from the flexible update manager:
 * 1 no update, 2 an update is available, 3 it is downloading, 4 it is downloaded and waits to be
 * installed (the ordinal the callers take is the state minus 1).
 */
public final class UpdateChecker {
    public static final int NONE = 1;
    public static final int AVAILABLE = 2;
    public static final int DOWNLOADING = 3;
    public static final int DOWNLOADED = 4;

    private UpdateChecker() {
    }

    /** The state as last published. */
    public static final class UpdateState {
        public final int status;

        public UpdateState(int status) {
            this.status = status;
        }
    }

    /** The state after asking the manager to check again, with the manager that can start the update. */
    public static final class Result {
        public final int state;
        public final FlexibleUpdateManager manager;

        public Result(int state, FlexibleUpdateManager manager) {
            this.state = state;
            this.manager = manager;
        }
    }

    public static UpdateState getState(Context context) {
        return new UpdateState(statusOf(OperaApplication.fromContext(context).getFlexibleUpdateManager()));
    }

    public static Result check(Context context) {
        FlexibleUpdateManager manager = OperaApplication.fromContext(context).getFlexibleUpdateManager();
        manager.updateState();
        return new Result(statusOf(manager), manager);
    }

    public static int statusOf(FlexibleUpdateManager manager) {
        synchronized (manager.stateLock) {
            if (!manager.updateReady) {
                return NONE;
            }
            switch (manager.updateState) {
                case 1:
                    return DOWNLOADING;
                case 2:
                    return DOWNLOADED;
                default:
                    return AVAILABLE;
            }
        }
    }
}
