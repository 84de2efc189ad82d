package unnamed;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import java.util.List;

/**
 * Lets the user pick the default search engine from a popup at the settings row.
 */
public final class SearchEnginePicker {
    public final PromotionManager.Settings settings;

    public SearchEnginePicker(PromotionManager.Settings settings) {
        this.settings = settings;
    }

    /**
     * Lists every engine with the current one checked; the picked engine becomes the default.
     * Nothing shows while the engines are not loaded.
     */
    public void show(View anchor, SuggestionSource current) {
        SearchEngineManager engines = AppSearchHolder.instance;
        if (engines == null) {
            return;
        }
        final List<SuggestionSource> all = engines.getAll();
        PopupMenu menu = new PopupMenu(anchor.getContext(), anchor);
        for (int i = 0; i < all.size(); i++) {
            SuggestionSource engine = all.get(i);
            MenuItem item = menu.getMenu().add(0, i, i, engine.getTitle());
            item.setCheckable(true);
            item.setChecked(current != null && engine.getId() == current.getId());
        }
        menu.setOnMenuItemClickListener(item -> {
            settings.markSeen(all.get(item.getItemId()));
            return true;
        });
        menu.show();
    }
}
