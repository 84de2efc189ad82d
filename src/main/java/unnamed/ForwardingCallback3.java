/*
 * Adapts a no-argument callback to a credit card settings view model, so that each call triggers
 * the model's refresh.
 */
package unnamed;

public final class ForwardingCallback3 implements VoidCallback {
    public final CreditCardSettingsViewModel delegate;

    public ForwardingCallback3(CreditCardSettingsViewModel delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void call() {
        CreditCardSettingsViewModel creditCardSettingsViewModel = this.delegate;
        creditCardSettingsViewModel.refresh();
    }
}
