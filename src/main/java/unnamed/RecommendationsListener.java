package unnamed;

import java.util.function.BooleanSupplier;

/**
 * Tells the recommendations provider of the omnibox (SuggestionContext, provider 9) whether its
 * per-category limits apply: they do while the user keeps the recommendations provider on.
 */
public final class RecommendationsListener implements BooleanSupplier {
    public final SuggestionsController controller;

    public RecommendationsListener(SuggestionsController controller) {
        this.controller = controller;
    }

    @Override
    public final boolean getAsBoolean() {
        return controller.settings.getBooleanPref("enable_suggestion_provider_recommendations");
    }
}
