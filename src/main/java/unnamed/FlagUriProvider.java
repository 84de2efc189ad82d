package unnamed;

import android.net.Uri;

/** Where the measurement flags are read from: the Phenotype content provider's measurement package. */
public final class FlagUriProvider {
    private static final Uri MEASUREMENT_URI =
            Uri.parse("content://com.google.android.gms.phenotype/" + Uri.encode("com.google.android.gms.measurement"));

    private FlagUriProvider() {
    }

    public static Uri getUri() {
        return MEASUREMENT_URI;
    }

    public static Uri contentUri() {
        return MEASUREMENT_URI;
    }
}
