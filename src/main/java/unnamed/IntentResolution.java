package unnamed;

import android.content.Intent;

/**
 * How an external link resolves: the intent to start, the package named to handle it, whether the
 * link used the intent: scheme, and whether the package is a maps app.
 */
public final class IntentResolution {
    public final Intent intent;
    public final String packageName;
    public final boolean intentScheme;
    public final boolean mapsPackage;

    public IntentResolution(Intent intent, String packageName, boolean intentScheme, boolean mapsPackage) {
        this.intent = intent;
        this.packageName = packageName;
        this.intentScheme = intentScheme;
        this.mapsPackage = mapsPackage;
    }
}
