package unnamed;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.autofill.AutofillManager;

/**
 * onAdded casts owner to AddressEditorFragment and onItemSelected casts it to
 * CardEditorFragment. Each call needs the matching type, or it throws ClassCastException.
 */
public final class AutofillListener2
    implements AutofillManager.AutofillCallback, SpinnerController.Listener {
    public final BaseBrowserFragment owner;

    public AutofillListener2(BaseBrowserFragment owner) {
        this.owner = owner;
    }

    // region AutofillManager AutofillCallback
    @Override
    public final void onAdded(String s) {
        AddressEditorFragment owner = (AddressEditorFragment) this.owner;
        AddressCallback callback = owner.fieldState;

        if (callback != null) {
            callback.onAdded(s);
        }

        // Dismisses even when no callback is set.
        owner.dismissSelf();
    }
    // endregion

    @Override
    public final void onItemSelected(int index) {
        CardEditorFragment fragment = (CardEditorFragment) owner;
        // Reselecting the current index leaves the save button untouched.
        if (index != fragment.selectedMonthIndex) {
            fragment.selectedMonthIndex = index;
            fragment.updateSaveButton();
        }
    }
}
