package unnamed;

import android.content.Context;

/**
 * Finds the user's country code when the SIM gives none (LocaleListLoader asks it as its
 * fallback); null when it cannot tell.
 */
public interface CountryDetector {
    String detectCountry(Context context, boolean allowFallback);
}
