package unnamed;

import android.content.Context;
import android.content.Intent;

/**
 * The base of an intent that opens the app at its launcher activity with the subclass's extras and
 * action (PremiumOnboardingIntent). The first-commit BarcodeWriterBase is the merged base with ~45
 * abstract methods.
 */
public abstract class BarcodeWriterBase8 {
    /** The two ints are told by nothing; ignored. */
    public BarcodeWriterBase8(int first, int second) {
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
