package unnamed;

import com.opera.android.ui.UiRequestCoordinator;

/** A dialog asked for through the UI request queue. */
public final class DialogRequest {

    /** Told once how the dialog ended. */
    public interface FinishCallback {
        void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason);
    }

    /** A shown dialog's handle: its callback is told at most once (finished guards it). */
    public static final class Handle {
        public final FinishCallback callback;
        public boolean finished;

        public Handle(FinishCallback callback) {
            this.callback = callback;
        }
    }
}
