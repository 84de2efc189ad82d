package unnamed;

import android.content.Context;

/**
 * Whether onboarding must be shown again after a restore: the backup agent sets "need" in the
 * "onboarding_after_restore" preferences, onboarding clears it. The preferences load on the
 * executor.
 */
public final class AppService {
    public final SharedPreferencesSupplier preferences;

    public AppService(Context context, TaskExecutor executor) {
        this.preferences = PrefsUtil.create(context, executor, "onboarding_after_restore");
    }
}
