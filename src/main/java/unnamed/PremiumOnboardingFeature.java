/*
 * Deep-link handler for premium onboarding. Availability comes from the application's gatekeeper,
 * and premium status from a stored "premium" flag that defaults to false. Only an EXECUTE action
 * launches the onboarding intent built from the link's parameters.
 */
package unnamed;

import android.content.Context;

import com.opera.android.OperaApplication;

import java.util.Map;

public final class PremiumOnboardingFeature implements DeepLinkHandler {

    @Override
    public final boolean isAvailable(Context c) {
        return ((OperaApplication) c.getApplicationContext())
                                    .getGateKeeper().isEnabled();
    }

    @Override
    public final boolean isPremium(Context c) {
        return ((OperaApplication) c.getApplicationContext())
                                    .getAnalyticsCollector().preferences.get().getBoolean("premium", false);
    }

    @Override
    public final void handle(DeepLinkRouter router, Context c, int apiVersion,
            Map<String, String> params, DeepLinkHandler.DeeplinkAction action)
    {
        if (action == DeepLinkHandler.DeeplinkAction.EXECUTE) {
            // params must be an ImmutableMap at runtime, or this cast throws ClassCastException.
            PremiumOnboardingIntent intent = new PremiumOnboardingIntent(
                                                (com.google.common.collect.ImmutableMap) params);
            intent.launchLauncherActivity();

        }
    }
    
}
