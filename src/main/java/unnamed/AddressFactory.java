/*
 * Builds a blank autofill address that carries only a country and, optionally, one caller-supplied
 * text field, and opens the autofill address editor fragment for an address with the caller's
 * settings.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.opera.android.FragmentRequest;
import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;

import java.util.Locale;

public final class AddressFactory {
    public static Address createAddress(String s) {
        // The country comes from the default locale, and an empty country code switches to
        // LocaleSource.fallbackLocale instead.
        String country = Locale.getDefault().getCountry();
        if (TextUtils.isEmpty(country)) {
            country = LocaleSource.fallbackLocale.getCountry();
        }
        // A null argument leaves the second field empty; any other value fills that field, with
        // every other text field empty and the flag false.
        Address address = (s == null) ? new Address("", "", "", "", "", "", "", "", "", country, "", "", "", "", false) :
                new Address("", s, "", "", "", "", "", "", "", country, "", "", "", "", false);
        return address;
    }

    public static void showAutofillAddressEditor(Context ctx, AutofillManager mgr, Address address, int mode, boolean enabled, AddressCallback cb) {
        // The editor is built for contact info or a full address depending on the address itself.
        AutofillEditor ed = new AutofillEditor(address.isContactInfo());
        ed.autofillManager = mgr;
        ed.address = address;
        if (!ed.isStateSaved()) {
            ed.hideOptionalFields = enabled;
        }
        if (!ed.isStateSaved()) {
            ed.requiredFlags = mode;
        }
        ed.contactInfoModel = cb;
        FragmentRequest.forFragmentWithId(ed, 4099).showOn(ctx);
    }
}
