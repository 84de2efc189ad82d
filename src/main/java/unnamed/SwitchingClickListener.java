package unnamed;

import android.content.Context;

import com.opera.android.favorites.FavoriteItem;
import com.opera.android.ui.AlertDialogRequest;

/**
 * The suggested favorites' clicks, chosen by kind. Kind 10 is the disable prompt's positive
 * button (target: the DisableSuggestionsPrompt); kind 12 is the suggestion menu's add action
 * (target: the suggested favorites adapter).
 */
public final class SwitchingClickListener implements FavoriteMenuCallback, AlertDialogRequest.ButtonListener {
    public final Object target;
    public final int kind;

    public SwitchingClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 10: once suggestions are turned off the prompt is not offered again. */
    @Override
    public final void onClicked() {
        if (kind == 10) {
            ((DisableSuggestionsPrompt) target).suppressed = true;
        }
    }

    /** Kind 12: the menu keeps no add action (FavoriteSuggestionContextMenu drops it), so nothing happens. */
    @Override
    public final void execute(Context context, FavoriteItem item) {
    }
}
