package unnamed;

import android.content.SharedPreferences;
import android.content.res.Resources;

import com.browser.operb.R;

/**
 * The partner search engine's first prompt (shown until "infobar_shown_before" is set). Its
 * decline only postpones: it sets "infobar_shown_before", so the next prompt is the ask-again one
 * (AskAgainCallback). Accepting does what the ask-again prompt does.
 */
public final class FirstPromptCallback extends PartnerSearchPromotion.PartnerInfobarRequest {
    public final PromotionManager owner;
    public final Resources localResources;

    public FirstPromptCallback(PromotionManager owner, Resources sharedResources, String countryCode,
            Resources localResources) {
        super(sharedResources, countryCode);
        this.owner = owner;
        this.localResources = localResources;
    }

    @Override
    public String getNoThanksText() {
        return localResources.getString(R.string.not_now_button);
    }

    @Override
    public void onDecided(boolean accepted) {
        if (accepted) {
            this.owner.settings.markSeen(this.owner.request);
            Resources resources = this.owner.context.getResources();
            SuggestionSource engine = this.owner.settings.current();
            this.owner.sink.accept(new ToastProvider(resources, engine.getTitle()));
        } else {
            SharedPreferences prefs = this.owner.prefs.get();
            ConcatUtil.setBoolean(prefs, "infobar_shown_before", true);
        }
    }
}
