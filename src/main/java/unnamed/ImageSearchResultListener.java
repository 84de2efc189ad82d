package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.opera.android.theme.ViewThemeModifier;

/**
 * The context menu's "search by image" option on a theme change, by kind. Kind 0 (ContextMenuSheet,
 * the option of the current search engine): the option's icon is the engine's own picture, so it
 * is set again from the engine at the option's 24 dp size (the option's tint action has restyled
 * the icon view).
 */
public final class ImageSearchResultListener implements ViewThemeModifier.ThemeListener {
    public final Object target;
    public final int kind;
    public final SuggestionSource engine;

    public ImageSearchResultListener(Object target, int kind, SuggestionSource engine) {
        this.target = target;
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final void onThemeApplied(View view) {
        ImageView icon = view.findViewById(com.vellatec.R.id.icon);
        int size = ArrayUtils.dpToPixels(24f, view.getResources());
        icon.setImageDrawable(ImageIcons.getIconDrawable(engine, view.getContext(), size));
    }
}
