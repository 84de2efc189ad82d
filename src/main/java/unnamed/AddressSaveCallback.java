package unnamed;

/**
 * Hears of the address the card editor asked to add (its "add address" row): the new address
 * becomes the card's billing address.
 */
public final class AddressSaveCallback implements AddressCallback {
    public final CardEditorFragment editor;

    public AddressSaveCallback(CardEditorFragment editor) {
        this.editor = editor;
    }

    @Override
    public final void onAdded(String guid) {
        editor.selectedAddressGuid = guid;
        editor.updateSaveButton();
    }
}
