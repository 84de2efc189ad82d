/*
 * Decides what follows the user's answer to a partner promotion infobar. The constructor hands the
 * shared resources and country code to PartnerInfobarRequest, while the no-thanks label is read
 * from localResources.
 */
package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.browser.operb.R;

public final class AskAgainCallback extends PartnerSearchPromotion.PartnerInfobarRequest {
    public final PromotionManager owner;
    public final Resources localResources;

    public AskAgainCallback(
            PromotionManager owner,
            Resources sharedResources,
            String countryCode,
            Resources localResources
    ) {
        super(sharedResources, countryCode);
        this.owner = owner;
        this.localResources = localResources;
    }

    @Override
    public String getNoThanksText() {
        return localResources.getString(R.string.no_thanks_button);
    }

    @Override
    public void onDecided(boolean aggressive) {
        // True marks owner.request as seen in the owner's settings and sends owner.sink a
        // ToastProvider titled with the current SuggestionSource. False only sets allow_ask_again
        // to false in the owner's preferences, so the prompt is not offered again.
        if (aggressive) {
            this.owner.settings.markSeen(this.owner.request);

            Resources resources = this.owner.context.getResources();
            SuggestionSource engine = this.owner.settings.current();
            ToastProvider provider = new ToastProvider(resources, engine.getTitle());
            this.owner.sink.accept(provider);
        } else {
            SharedPreferences prefs = this.owner.prefs.get();
            ConcatUtil.setBoolean(prefs, "allow_ask_again", false);
        }
    }
}
