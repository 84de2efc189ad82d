/*
 * Copies the campaign, source and target link parameters into intent extras and sets the premium
 * onboarding action.
 */
package unnamed;

import android.content.Intent;

import java.util.Map;

public final class PremiumOnboardingIntent extends BarcodeWriterBase8 {

    public final Map params;

      public PremiumOnboardingIntent(com.google.common.collect.ImmutableMap params) {
        super(10, 0);
        this.params = params;
    }

    @Override
    public final void configureIntent(Intent intent) {
        // A missing parameter puts a null String extra instead of skipping the key.
        intent.putExtra("CAMPAIGN_ID", (String) params.get("campaign"));
        intent.putExtra("SOURCE_ID", (String) params.get("source"));
        intent.putExtra("TARGET_ID", (String) params.get("target"));
        intent.setAction("ACTION_PREMIUM_ONBOARDING");
    }
    
}
