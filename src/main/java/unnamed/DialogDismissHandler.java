package unnamed;

import com.opera.api.Callback;

/**
 * Told when a queued dialog finishes: true when the user closed it, false when it was cancelled.
 * kind tells the dialog and the type of target.
 */
public final class DialogDismissHandler implements Callback<Boolean> {
    public final Object target;
    public final int kind;

    public DialogDismissHandler(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onResult2(Boolean byUser) {
        if (kind == 11) {
            // The rate dialog (AppRatingPrompt): cancelled without a click, the flow's listener
            // is told no choice. A click already told it, and closed the dialog by the user.
            RateFlow flow = (RateFlow) target;
            if (!byUser.booleanValue()) {
                ((ChoiceHandler) flow.listener).onChoice(null, null, null);
            }
        }
    }
}
