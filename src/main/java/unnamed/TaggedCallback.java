package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.browser.ApplicationLifetime;
import com.opera.android.ui.AlertDialogRequest;

/**
 * A callback bound to a target and one argument, picked by kind. Kind 6: the suggestion view has
 * been laid out, so the suggestion handler brings it on screen now (it had no size before).
 */
public final class TaggedCallback implements ViewUtils.Callback2, AlertDialogRequest.ButtonListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public TaggedCallback(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onReady() {
        switch (kind) {
            case 6:
                ((SuggestionsController.SuggestionActionHandler) target).ensureVisible((View) argument);
                return;
            default:
                throw new IllegalStateException("Unknown layout callback kind " + kind);
        }
    }

    @Override
    public final void onClicked() {
        switch (kind) {
            case 2:
                // The debug sync dialog's "Sync and restart" (DispatchingClickListener kind 1): the
                // launcher syncs as its "Sync" button does (CallbackBinder hands it the same
                // context), then the browser restarts.
                ((ClickTarget) target).onClicked((Context) argument);
                ApplicationLifetime.restart();
                return;
            default:
                throw new IllegalStateException("Unknown button callback kind " + kind);
        }
    }
}
