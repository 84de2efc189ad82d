package unnamed;

import android.content.Context;

import com.browser.operb.R;
import com.opera.android.autofill.Address;
import com.opera.android.browser.Tab;
import com.opera.android.browser.autofill.SaveProfileDialog;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * The save-address sheet (PromptFactory.onSaveProfile): asks whether to save the address the page
 * filled in, showing its one-line label. Save answers the dismiss handler with USER_INTERACTION
 * (the native side then saves it); any other way out (no thanks, back, dismissed by the queue)
 * answers CANCELLED. The handler is told once, when the sheet is finished.
 */
public final class AddressSaveSheet extends SheetPresenter.SheetFactory {
    public final Address address;
    public final SaveProfileDialog.DismissHandler dismissHandler;
    /** Set when the save button was clicked. */
    public boolean accepted;

    public AddressSaveSheet(Address address, SaveProfileDialog.DismissHandler dismissHandler) {
        this.address = address;
        this.dismissHandler = dismissHandler;
    }

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        Context context = host.getContext();
        PopupPresenter presenter = new PopupPresenter(null, 0, context.getString(R.string.autofill_save_address_title), 0,
                address.label, null, context.getString(R.string.no_thanks_button), () -> { },
                context.getString(R.string.save), () -> accepted = true, true, 0, false, null);
        return new PromptSheet((SheetOwner) host, presenter);
    }

    @Override
    public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
        dismissHandler.onDismissed(accepted
                ? UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION
                : UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
    }
}
