package unnamed;

import com.opera.android.autofill.Address;

/**
 * Hears the answer to the save-address prompt: the address is to be saved, or the prompt was
 * declined.
 */
public interface SaveAddressDelegate {
    void onSave(Address address);

    void onCancel();
}
