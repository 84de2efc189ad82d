package unnamed;

/**
 * The save-address prompt's other actions, by kind; kind 0 is its cancel button, which tells the
 * delegate the prompt was declined.
 */
public final class SaveAddressCancelAction implements PopupPresenter.Action {
    public final SaveAddressDelegate delegate;
    public final int kind;

    public SaveAddressCancelAction(SaveAddressDelegate delegate, int kind) {
        this.delegate = delegate;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                delegate.onCancel();
                break;
            default:
                break;
        }
    }
}
