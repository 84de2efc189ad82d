package unnamed;

import androidx.annotation.NonNull;

import com.opera.android.autofill.Address;
import com.opera.android.browser.autofill.SaveProfileDialog;

/**
 * Autofill callbacks for requesting addresses and for offering to save a profile.
 */
public interface AutofillSaveProfileListener extends MenuFactory, ImageLoadCallback2 {
    void onAddressRequest(@NonNull AddressRequest request, @NonNull AddressRequestCallback callback);

    void onSaveProfile(@NonNull Address address, @NonNull SaveProfileDialog.DismissHandler callback);
}
