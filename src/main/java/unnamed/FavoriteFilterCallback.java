/*
 * Serves two unrelated interfaces with one object whose three fields mean different things in each
 * method. In matches, extra is a FavoritesStore, bindings is the query string and queue forces
 * items to count as editable. In onLoaded, extra is a category listener, bindings is a label key
 * and queue says whether to pass that label. Calling a method on an object built with the other
 * method's types throws ClassCastException.
 */
package unnamed;

import android.text.TextUtils;

import java.util.ArrayList;

public final class FavoriteFilterCallback implements CategoryManifestLoader.ManifestCallback, com.opera.android.favorites.FavoritesStore.FavoriteFilter {

    public final Object extra;

    public final Object bindings;

    public final boolean queue;

    public FavoriteFilterCallback(Object obj, boolean z, Object obj2) {
        this.extra = obj;
        this.queue = z;
        this.bindings = obj2;
    }

    @Override
    public final boolean matches(com.opera.android.favorites.FavoriteItem favoriteItem) {
        com.opera.android.favorites.FavoritesStore favoritesStore = (com.opera.android.favorites.FavoritesStore) this.extra;
        String query = (String) this.bindings;
        favoritesStore.getClass();
        // Suggestions never match, whatever the query.
        boolean isSuggestion = favoriteItem instanceof com.opera.android.favorites.FavoriteSuggestion;
        boolean matched = false;
        if (!isSuggestion) {
            boolean editable = this.queue || favoriteItem.isEditable();
            // An empty or null query matches nothing. For other items, the title is compared with
            // the query, using forced or real editability.
            if (!TextUtils.isEmpty(query) && favoriteItem != null && UrlUtils.matches(query, favoriteItem.getTitle(), true, editable)) {
                matched = true;
            }
        }
        return matched;
    }

    @Override
    public final void onLoaded(ArrayList arrayList, boolean z) {
        NewsCategoryLoader.Listener request = (NewsCategoryLoader.Listener) this.extra;
        boolean useLabel = this.queue;
        LabelKey labelKey = (LabelKey) this.bindings;
        // A null list is reported to the callback as Right wrapping the DEFAULT policy instead of
        // being delivered. The boolean argument is not read.
        if (arrayList == null) {
            request.callback.accept(new Either.Right<>(AllowAllPolicy.DEFAULT));
        } else {
            // The label key reaches deliver only when queue is true; otherwise null is passed.
            request.deliver(!useLabel ? null : labelKey, arrayList);
        }
    }
}
