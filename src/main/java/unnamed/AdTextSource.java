package unnamed;

import com.opera.android._ads.Ad2;

/** The texts an ad card shows for an ad. */
public abstract class AdTextSource {
    public abstract CharSequence getDescription(Ad2 ad);

    public abstract CharSequence getExtraText(Ad2 ad);

    public abstract CharSequence getQuestionText(Ad2 ad);

    public abstract CharSequence getSummary(Ad2 ad);

    /** The ad's call to action; "" for an ad of another network or without one. */
    public CharSequence getCallToAction(Ad2 ad) {
        if (ad instanceof AdxNativeAd) {
            String text = ((AdxNativeAd) ad).adModel.callToAction;
            return text != null ? text : "";
        }
        return "";
    }
}
