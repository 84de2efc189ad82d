/*
 * Turns an asynchronously delivered Drawable into one speed-dial suggestion. The constructor
 * stores the owning BarHolder, title, subtitle, position and action. onResult2 reads the loader
 * from that holder and builds a SpeedDialSuggestion styled from the loader's suggestions field. It
 * appends the suggestion to the loader's results and then calls dispatchIfComplete on the loader.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.opera.android.bar.BarHolder;
import com.opera.android.bar.OmniBoxController;
import com.opera.android.bar.SpeedDialSuggestion;
import com.opera.api.Callback;

public final class BarItemAddCallback implements Callback {
    public final BarHolder owner;

    public final String title;

    public final String subtitle;
    public final int position;

    public final Runnable action;

    public BarItemAddCallback(BarHolder owner, String title, String subtitle, int position, TaskRunner4 taskRunner4) {
        this.owner = owner;
        this.title = title;
        this.subtitle = subtitle;
        this.position = position;
        this.action = taskRunner4;
    }

    @Override
    public final void onResult2(Object result) {
        String title = this.title;
        String subtitle = this.subtitle;
        int position = this.position;
        Runnable action = this.action;
        // The result must be a Drawable, or this cast throws.
        Drawable drawable = (Drawable) result;
        OmniBoxController.Suggestions.Loader loader = owner.holder;
        OmniBoxController.Suggestions suggestions;
        loader.results.add(new SpeedDialSuggestion((suggestions = loader.suggestions).field.getContext(),
                suggestions.field.getHighlightColor(), title, subtitle,
                position, drawable, action));
        // This runs after the add, so the check sees the new entry.
        loader.dispatchIfComplete();
    }
}
