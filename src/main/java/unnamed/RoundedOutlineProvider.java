/*
 * Gives a view an outline whose top edge sits cornerRadius above the view, so that only the bottom
 * corners show as rounded.
 */
package unnamed;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

public final class RoundedOutlineProvider extends ViewOutlineProvider {
    public final SuggestionLayout layout;

    public RoundedOutlineProvider(SuggestionLayout suggestionLayout) {
        this.layout = suggestionLayout;
    }

    @Override // android.view.ViewOutlineProvider
    public final void getOutline(View view, Outline outline) {
        // With a radius of 16, the rectangle runs from y = -16 to the view height, so its rounded
        // top corners fall outside the view and the top edge draws square.
        outline.setRoundRect(0, -this.layout.cornerRadius, view.getWidth(), view.getHeight(), (float) this.layout.cornerRadius);
    }
}
