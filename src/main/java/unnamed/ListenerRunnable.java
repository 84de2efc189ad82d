package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.opera.android.bar.AppbarLayoutBase;
import com.opera.android.browser.Tab;
import com.opera.android.bar.LoadingProgressController;
import com.opera.android.browser.payments.ui.PaymentSheet;
import com.opera.android.favorites.FavoriteFolderFragment;
import com.opera.android.media.MediaPlayerActivity;
import com.opera.android.ui.DialogFactory;
import com.opera.android.ui.DialogUiRequest;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * Small callbacks on a target, told apart by kind: 4 the wallpaper picker's listener of a
 * message template; 10 the appbar's start offset (its start actions' width); 13 a payment
 * sheet's growth to its parent's full height once laid out; 18 a favorites folder's overscroll
 * check after layout; 21 a media player's picture-in-picture aspect ratio after layout; 23 the
 * permission stores' listener, through which the stores reach their PermissionManager.
 */
public final class ListenerRunnable implements Runnable, IntProvider, ViewUtils.Callback2,
        WallpaperSeasonPicker.Listener,
        LoadingProgressController.ProgressRenderer, PermissionMap.Listener, DialogFactory, Consumer2 {
    public final Object target;
    public final int kind;

    public ListenerRunnable(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        onReady();
    }

    @Override
    public final void onReady() {
        switch (kind) {
            case 18:
                ((FavoriteFolderFragment) target).updateOverscroll();
                return;
            case 21:
                ((MediaPlayerActivity) target).updatePipAspectRatio();
                return;
            case 13: {
                PaymentSheet sheet = (PaymentSheet) target;
                int parentHeight = ((View) sheet.getParent()).getHeight();
                ValueAnimator animator = ValueAnimator.ofInt(sheet.getHeight(), parentHeight);
                animator.addUpdateListener(new AnimatorUpdateDispatcher(sheet, 1));
                animator.setDuration(225);
                sheet.animator = animator;
                animator.start();
                return;
            }
            default:
        }
    }

    /**
     * Kind 23: a site's permission changed in one of the manager's stores. The store tells its
     * subscriptions itself, and the manager's callers save the normal store and post the change
     * (saveToSettings, notifyChanged) once the store is updated, so nothing more is done here.
     */
    @Override
    public final void onPermissionChanged(String origin, PermissionType type, Permission state) {
    }

    /**
     * Kind 5: handed each entry of the ads endpoint cache when a cached endpoint in a filter's
     * domain changed (TaggedCallback2.onEntryChanged); nothing of the entry is changed here.
     */
    @Override
    public final void accept(Object entry) {
    }

    @Override
    public final int getAsInt() {
        return ((AppbarLayoutBase) target).getStartActionsWidth();
    }

    /** A queued dialog (SyncHintCard's passphrase dialog): onSuccess runs once the user completes it. */
    public Runnable onSuccess;
    public UiRequestCoordinator.DismissRequester dismisser;
    public boolean finished;

    public ListenerRunnable(DialogFragment dialog, Runnable onSuccess) {
        this(dialog, -1);
        this.onSuccess = onSuccess;
    }

    @Override
    public final DialogUiRequest createDialog(Context context, Tab tab) {
        DialogFragment dialog = (DialogFragment) target;
        return new DialogUiRequest() {
            @Override
            public void show(FragmentActivity activity) {
                dialog.show(activity.getSupportFragmentManager(), null);
            }

            @Override
            public void dismiss() {
                dialog.dismissAllowingStateLoss();
            }
        };
    }

    @Override
    public final boolean isFinished() {
        return finished;
    }

    @Override
    public final void finish(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (finished) {
            return;
        }
        finished = true;
        if (reason == UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION && onSuccess != null) {
            onSuccess.run();
        }
        if (dismisser != null) {
            dismisser.onRequestDismissed(this, reason);
        }
    }

    @Override
    public final void setRequestDismisser(UiRequestCoordinator.DismissRequester dismisser) {
        this.dismisser = dismisser;
    }
}
