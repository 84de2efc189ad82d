/*
 * Reports on each call whether the owner's browser tabs swipe helper is active, reading the live
 * state.
 */
package unnamed;

import java.util.function.BooleanSupplier;

public final class FeatureFlagSupplier implements BooleanSupplier {

    public final SuggestionsController owner;

    public FeatureFlagSupplier(SuggestionsController owner) {
        this.owner = owner;
    }

    @Override
    public final boolean getAsBoolean() {
        return owner.browserTabs.swipeHelper.isActive();
    }
}
