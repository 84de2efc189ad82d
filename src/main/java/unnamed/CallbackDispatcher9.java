package unnamed;

import java.util.function.Consumer;

/**
 * One consumer for several owners; the kind picks what is done with the value. Kind 2 (OmniBar's
 * initAfterLayout, after it hides the omnibox dropdown): the suggestions UI, if it was made
 * already, closes its suggestions too.
 */
public final class CallbackDispatcher9 implements Consumer<Object> {
    public final int kind;

    public CallbackDispatcher9(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 2:
                ((BrowserUiHolder) value).toolbarController.dismiss();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
