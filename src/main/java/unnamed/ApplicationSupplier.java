/*
 * Builds one of five application-scoped objects on demand, with the choice fixed at construction
 * by index. get() switches on that index on every call, so indexes 0 to 3 produce a new instance
 * each time, while any other index returns whatever the application's getGateKeeper gives.
 */
package unnamed;


import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

public final class ApplicationSupplier implements Provider4 {
    public final OperaApplication application;
    /**
     * Selects the branch in get(). Values 0 to 3 each map to a distinct object, and every other
     * value, negatives included, falls to the default branch.
     */
    public final int index;

    public ApplicationSupplier(OperaApplication operaApplication, int index) {
        this.index = index;
        this.application = operaApplication;
    }

    @Override // unnamed.Provider4
    public final Object get() {
        int index = this.index;
        OperaApplication operaApplication = this.application;
        switch (index) {
            case 0:
                // getClass() here only forces a NullPointerException when the application is null,
                // before any work is done.
                operaApplication.getClass();
                com.opera.android.oauth2.OAuth2Account profileAccount = AppServices.getHelper().mAccount;
                // The picture URL is null when the helper holds no account, or when that account's
                // preferences have no profile_picture entry.
                String pictureUrl = profileAccount != null ? profileAccount.store.prefs.get().getString("profile_picture", null) : null;
                com.opera.android.utilities.ImageStyle style = com.opera.android.utilities.ImageStyle.DEFAULT;
                // This is the same null check as above, applied to the shortcut holder, whose
                // value is otherwise unused here.
                operaApplication.shortcutHolder.getClass();
                return new com.opera.android.utilities.ProfilePictureProvider(operaApplication, pictureUrl, MainThread.dispatcher, style);
            case 1:
                return new BackupHelper(operaApplication);
            case 2:
                return new OnboardingController(operaApplication, operaApplication.getSettingsManager(), (OnboardingSettings) ContentCache.getOrCreate(operaApplication, RemoteConfigType.ONBOARDING_SETTINGS, OnboardingSettings.FACTORY));
            case 3:
                return new WebPageMetaCache(operaApplication, MainThread.removeCallbacks);
            default:
                return operaApplication.getGateKeeper();
        }
    }
}
