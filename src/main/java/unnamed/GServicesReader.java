/*
 * Reads one fixed Gservices debug flag as a string through GservicesFlagLookup, after registering
 * a content observer for Gservices changes. An instance built without a Context always reads null.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.support.annotation.LoggingProperties;

public final class GServicesReader {
    public static GServicesReader instance;
    public final Context context;
    public final GservicesObserver observer;

    public GServicesReader() {
        context = null;
        observer = null;
    }

    public GServicesReader(Context context) {
        this.context = context;
        observer = new GservicesObserver();
        // Passing true makes the observer fire for descendant URIs as well.
        context.getContentResolver().registerContentObserver(GservicesUris.CONTENT_URI, true, observer);
    }

    public final String readFlag() {
        if (context == null) {
            return null;
        }
        try {
            GservicesFlagLookup lookup = new GservicesFlagLookup(this, "gms:phenotype:phenotype_flag:debug_bypass_phenotype");
            Object value;
            try {
                value = lookup.lookup();
            } catch (SecurityException e) {
                // retry with the app's own identity
                long identity = Binder.clearCallingIdentity();
                try {
                    value = lookup.lookup();
                } finally {
                    // Restored in finally so that the calling identity comes back even when the
                    // retry throws.
                    Binder.restoreCallingIdentity(identity);
                }
            }
            return (String) value;
        } catch (IllegalStateException | SecurityException | NullPointerException e) {
            String valueOf = String.valueOf("gms:phenotype:phenotype_flag:debug_bypass_phenotype");
            String message = valueOf.length() != 0 ? "Unable to read GServices for: ".concat(valueOf) : new String("Unable to read GServices for: ");
            LoggingProperties.DisableLogging();
            return null;
        }
    }
}
