package unnamed;

import android.view.View;

import com.opera.android.feed.SettingsSuggestionAspect;

/**
 * Click handler of a feed card button; the kind picks the card.
 */
public final class ViewActionDispatcher implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public ViewActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 5:
                // "Not now" on the settings suggestion card.
                ((SettingsSuggestionAspect.SettingsSuggestionViewHolder) target).aspect.dismissSuggestion();
                return;
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
