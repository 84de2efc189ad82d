package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import com.opera.android.favorites.FavoritesStore;
import com.opera.api.Callback;

/**
 * The end of a suggestion image load, by kind. Kind 7 (SuggestionListAdapter's search suggestion
 * row): while the row still shows the suggestion the load was for, it shows the suggestion with the
 * loaded picture as its masked icon, or without an icon when no picture came.
 */
public final class ImageResultCallback implements Callback<Bitmap> {
    public final Object target;
    public final int kind;
    public final Object item;

    public ImageResultCallback(Object target, int kind, Object item) {
        this.target = target;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onResult2(Bitmap bitmap) {
        SuggestionListAdapter.SearchSuggestionViewHolder holder =
                (SuggestionListAdapter.SearchSuggestionViewHolder) target;
        SuggestionListAdapter.SuggestionEntryItem entry = (SuggestionListAdapter.SuggestionEntryItem) item;
        if (holder.item != entry) {
            return;
        }
        MaskedBitmapDrawable icon = null;
        if (bitmap != null) {
            Context context = holder.iconView.getContext();
            int size = FavoritesStore.getLargeIconSize(context);
            icon = SuggestionListAdapter.createMaskedIcon(size, size, context, bitmap);
        }
        holder.updateContent(entry.suggestion, icon);
    }
}
