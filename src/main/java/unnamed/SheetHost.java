package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.opera.android.ui.UiRequestCoordinator.UiRequest.DismissReason;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

/**
 * Where a sheet is shown: a subclass puts the sheet's view on screen (attach) and, once it is
 * gone, calls onDismissed so the sheet's listeners learn why.
 */
public abstract class SheetHost {
    public final Context context;
    public final Listeners dismissNotifier = new Listeners();
    /** Closes the shown sheet; set by the subclass once it shows one. */
    public DialogInterface dismisser;
    /** Why the sheet is being closed; user interaction unless set before it closes. */
    public DismissReason dismissReason;
    /** The sheet's behavior while it is shown as a bottom sheet; null otherwise. */
    public BottomSheetBehavior behavior;

    protected SheetHost(Context context) {
        this.context = context;
        this.ui = uiOf(context);
    }

    public Context getContext() {
        return context;
    }

    public final Context getHostContext() {
        return getContext();
    }

    /** Shows view as the sheet's content. */
    public abstract void attach(View view);

    protected final void onDismissed() {
        DismissReason reason = dismissReason != null ? dismissReason : DismissReason.USER_INTERACTION;
        dismissReason = null;
        dismissNotifier.dispatch(reason);
    }

    /** The callbacks told when the sheet is dismissed. */
    public static final class Listeners {
        private final List<Callback<DismissReason>> callbacks = new ArrayList<>();

        public void addListener(Callback<DismissReason> callback) {
            callbacks.add(callback);
        }

        void dispatch(DismissReason reason) {
            for (Callback<DismissReason> callback : new ArrayList<>(callbacks)) {
                callback.onResult2(reason);
            }
        }
    }

    /** The UI request queues of the activity the sheet is shown in; null outside a browser or full-screen web activity. */
    public final com.opera.android.ui.UiRequestCoordinator ui;

    private static com.opera.android.ui.UiRequestCoordinator uiOf(Context context) {
        while (context instanceof android.content.ContextWrapper) {
            if (context instanceof com.opera.android.BrowserActivity2) {
                return ((com.opera.android.BrowserActivity2) context).uiController;
            }
            if (context instanceof com.opera.android.FullscreenWebActivity) {
                return ((com.opera.android.FullscreenWebActivity) context).uiController;
            }
            context = ((android.content.ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
