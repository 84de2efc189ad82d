package unnamed;

import android.content.Context;

import J.N;

import com.opera.android.browser.Tab;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The save-card sheet (PromptFactory.onAddressRequest, from SaveCardDialogRequest.showDialog): asks
 * whether to save the card the page used, showing its holder and number. Save answers the native
 * request with the same call showDialog makes when it skips asking (automatic save with the ask
 * setting off, or a card already saved): N.MltfAxC5(nativeCallbackId). Never, back or a dismissal
 * by the queue leave the card unsaved and native unanswered. Told once, when the sheet is finished.
 */
public final class AddressRequestSheet extends SheetPresenter.SheetFactory {
    public final SaveCardCallback callback;
    public final CardDetails card;
    /** Set when the save button was clicked. */
    public boolean accepted;

    public AddressRequestSheet(SaveCardCallback callback, CardDetails card) {
        this.callback = callback;
        this.card = card;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        Context context = host.getContext();
        String number = card.number == null ? "" : card.number;
        String tail = number.length() > 4 ? number.substring(number.length() - 4) : number;
        String label = card.holderName == null || card.holderName.isEmpty()
                ? "•••• " + tail : card.holderName + "\n•••• " + tail;
        PopupPresenter presenter = new PopupPresenter(null, 0, context.getString(com.browser.operb.R.string.autofill_save_card_title), 0,
                label, null, context.getString(com.browser.operb.R.string.autofill_save_card_never_label), () -> { },
                context.getString(com.browser.operb.R.string.autofill_save_card_save_label), () -> accepted = true, true, 0, false, null);
        return new PromptSheet((SheetOwner) host, presenter);
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        if (accepted) {
            N.MltfAxC5(callback.request.nativeCallbackId);
        }
    }
}
