package unnamed;

import android.view.View;

import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;

/**
 * The context menu's "search by image" option: the image the menu is open on is fetched (at most
 * 2048 pixels a side, as the menu's other image options ask) and handed to a CompositeListener of
 * the given kind, which uploads it to the engine's search by image and opens the result.
 */
public final class SearchByImageListener implements View.OnClickListener {
    public final ContextMenuSheet sheet;
    public final int kind;
    public final SuggestionProvider2 engine;

    public SearchByImageListener(ContextMenuSheet sheet, int kind, SuggestionProvider2 engine) {
        this.sheet = sheet;
        this.kind = kind;
        this.engine = engine;
    }

    @Override
    public final void onClick(View view) {
        sheet.helper.retrieveImage(0, 2048, 1, new CompositeListener(sheet, kind, engine));
    }
}
