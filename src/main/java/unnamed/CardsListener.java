package unnamed;

/** Publishes the cards screen's state again when the saved cards change. */
public final class CardsListener implements AutofillBaseAdapter.Listener {
    public final CreditCardSettingsViewModel model;

    public CardsListener(CreditCardSettingsViewModel model) {
        this.model = model;
    }

    @Override
    public final void onItemsChanged() {
        model.refresh();
    }
}
