package unnamed;

import android.view.View;
import android.widget.ImageView;

import com.opera.android.theme.ViewThemeModifier;

/**
 * Puts an icon into an image view each time the view's theme is applied. Kind 0: a search engine
 * row of the option sheet shows the engine's icon.
 */
public final class IconBinder implements ViewThemeModifier.ThemeListener {
    public final int kind;
    public final OptionSheet.SheetViewHolder views;
    public final ImageView imageView;
    public final Object item;

    public IconBinder(int kind, OptionSheet.SheetViewHolder views, ImageView imageView, Object item) {
        this.kind = kind;
        this.views = views;
        this.imageView = imageView;
        this.item = item;
    }

    @Override
    public void onThemeApplied(View view) {
        switch (kind) {
            case 0:
                imageView.setImageBitmap(((SuggestionSource) item).getIcon());
                return;
            default:
                throw new IllegalStateException("Unknown icon binder kind " + kind);
        }
    }
}
