package unnamed;

import android.content.Context;

/**
 * What the autofill editors take their profile from: the context whose pushed package info
 * (country, flags) the address editor reads (AddressEditorManager(profile)). The card editor hands
 * it on to the address editor it opens.
 */
public final class ProfileProvider {
    public final Context profile;

    public ProfileProvider(Context context) {
        this.profile = context;
    }
}
