package unnamed;

import android.content.res.Resources;

/** The partner search engine promotion: an infobar asking to make the partner engine the default. */
public final class PartnerSearchPromotion {
    private PartnerSearchPromotion() {
    }

    /**
     * One ask: the resources its texts come from, the value its message names (formatArg), its
     * decline button's label, and what the user's answer does.
     */
    public abstract static class PartnerInfobarRequest {
        public final Resources resources;
        public final String formatArg;

        public PartnerInfobarRequest(Resources resources, String formatArg) {
            this.resources = resources;
            this.formatArg = formatArg;
        }

        public abstract String getNoThanksText();

        /** The answer: true when the partner engine was accepted. */
        public abstract void onDecided(boolean accepted);
    }
}
