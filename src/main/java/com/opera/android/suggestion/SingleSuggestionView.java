/*
 * A selectable list row that holds one Suggestion and presents it through the SidebarPanel
 * interface. It builds the panel id from the suggestion's text or resolved URL, and for types 16
 * and 17 from the title. It picks a PanelController and an icon by suggestion type. Selection is
 * passed on to the view's selected state, and onDestroy performs a click on the row. setSuggestion
 * must run before getPanelId, getPanelController or getIconRes, because they read suggestion
 * without a null check; isAvailable reports whether it has been set.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.favorites.FavoritesStore;

import unnamed.PanelController;
import unnamed.SidebarPanel;

public class SingleSuggestionView extends SelectableLinearLayout implements SidebarPanel {

    public Suggestion suggestion;

    public SingleSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final String getPanelId() {
        final var s = this.suggestion;
        switch (s.type) {
            case 0: case 1:
            case 2: case 3:
            case 4: case 5:
            case 6: case 7:
            case 8: case 9:
            case 10: case 11:
            case 12: case 13:
            case 14: case 15:
            case 18: case 19:
                // Any type outside 16 and 17, listed or not, also reaches this same text-or-URL
                // rule at the end.
                return s.text != null ? s.text : s.resolveUrl();
            case 16: case 17:
                return s.title;
        }

        return s.text != null ? s.text : s.resolveUrl();
    }

    @Override
    public final void onDestroy() {
        // Ending the panel triggers the row's click handling, so the click listener acts as the
        // commit action.
        this.performClick();
    }

    @Override
    public final View getView() {
        return this;
    }

    @Override
    public final void setSelected2(boolean is_selected) {
        this.setSelected(is_selected);
    }

    @Override
    public final boolean isAvailable() {
        return this.suggestion != null;
    }

    @Override
    public final PanelController getPanelController() {
        final var s = this.suggestion;
        switch (s.type) {
            case 0: case 1:
            case 2: case 3:
            case 4: case 5:
            case 6: case 7:
            case 8: case 9:
            case 10: case 11:
            case 12: case 13:
            case 14: case 15:
                // Types 0 to 15 get a controller built only from the icon chosen by getIconRes.
                // Types 18, 19 and any other type fall through to the null return below.
                return new PanelController(getIconRes());
            case 16: case 17: {
                final String text = s.text != null ? s.text : s.resolveUrl();
                final String imageUrl = this.suggestion.imageUrl;
                // If either value is null or empty, for example an imageUrl of "", the row falls
                // back to the plain icon instead of loading an image.
                if (TextUtils.isEmpty(text) || TextUtils.isEmpty(imageUrl))
                    return new PanelController(getIconRes());
                return new PanelController(imageUrl, text,
                        FavoritesStore.getLargeIconSize(getContext()));
            }

        }
        return null;
    }

    public void setSuggestion(Suggestion suggestion) {
        this.suggestion = suggestion;
    }

    /**
     * Types 0 and 1 map to the speed dial icon, 2 and 3 to the bookmark icon, and 9, 16 and 17 to
     * the globe icon. Every other type, such as 4 or 18, gets the history icon.
     */
    public final int getIconRes() {
        switch (this.suggestion.type) {
            case 0:
            case 1:
                return R.drawable.ic_material_speed_dial;
            case 2:
            case 3:
                return R.drawable.ic_material_bookmark_border;
            case 9:
            case 16:
            case 17:
                return R.drawable.ic_material_public;
        }
        return R.drawable.ic_material_history;
    }
}
