package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The base of an intent that starts the app's launcher activity with extras a subclass adds
 * (PremiumOnboardingIntent). C3: the first-commit BarcodeWriterBase is the merged base with ~45
 * abstract methods; this is its launcher-intent part.
 */
public abstract class BarcodeWriterBase7 {
    /** The two ints are told by nothing; ignored. */
    public BarcodeWriterBase7(int first, int second) {
    }

    public abstract void configureIntent(Intent intent);

    /**
     * Action and category are set before configureIntent, so a subclass can adjust or replace them.
     */
    public void launchLauncherActivity() {
        Context activity = AppServices.appContext;
        Intent intent = IntentUtils.createLaunchIntent(activity);

        intent.setAction("android.intent.action.MAIN");
        intent.addCategory("android.intent.category.LAUNCHER");
        this.configureIntent(intent);
        activity.startActivity(intent);
    }
}
