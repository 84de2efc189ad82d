package unnamed;

import com.opera.android.GeneralPrefs;
import com.opera.android.settings.PrivacySettingsPromotion;

/**
 * Run when a promotion's sheet or panel closes. Kind 28: the privacy settings promotion has been
 * shown, so it may not show again.
 */
public final class PromotionCallback implements Runnable {
    public final Object target;
    public final int kind;

    public PromotionCallback(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 28: {
                PrivacySettingsPromotion promotion = (PrivacySettingsPromotion) target;
                GeneralPrefs.getInstance(promotion.context).prefs.edit()
                        .putBoolean("privacy_settings.promotion.can_show", false).apply();
                return;
            }
            default:
                throw new IllegalStateException("Unknown promotion callback kind " + kind);
        }
    }
}
