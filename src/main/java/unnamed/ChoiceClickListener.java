package unnamed;

import com.opera.android.wallet2.NetworkSheetFactory;

/**
 * A popup button's action; the kind says what it does: 1 confirms the wallet sheet request it
 * was made for (the request's callback hears true).
 */
public final class ChoiceClickListener implements PopupPresenter.Action {
    public final Object target;
    public final int kind;

    public ChoiceClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 1:
                ((NetworkSheetFactory.SheetRequest) target).confirm();
                return;
            default:
                return;
        }
    }
}
