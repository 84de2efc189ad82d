package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.ui.UiRequestCoordinator;

/**
 * A bottom sheet showing a PopupPresenter (see PopupLayout); a button that dismisses on click
 * closes the sheet.
 */
public final class PromptSheet extends SheetPresenter {
    public final PopupPresenter presenter;

    public PromptSheet(SheetOwner owner, PopupPresenter presenter) {
        super(owner);
        this.presenter = presenter;
        if (presenter.onDismiss != null) {
            listeners.addListener(reason -> presenter.onDismiss.run());
        }
    }

    @Override
    public final View createView(Context context) {
        return PopupLayout.inflate(context, presenter, () -> onDismissClicked(this), false).root;
    }

    /** A button that dismisses on click closes the sheet as the user's doing (CallbackDispatcher kind 16). */
    public static void onDismissClicked(PromptSheet sheet) {
        sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
    }
}
