package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.autofill.Address;
import com.opera.android.browser.autofill.SaveProfileDialog;

/**
 * Autofill callbacks for offering to save a card (SaveCardDialogRequest) and a profile.
 */
public interface AutofillSaveProfileListener extends MenuFactory, PromotionImageCallback {
    void onAddressRequest(@NonNull SaveCardCallback request, @NonNull CardDetails card);

    void onSaveProfile(@NonNull Address address, @NonNull SaveProfileDialog.DismissHandler callback);
}
