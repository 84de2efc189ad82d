package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.AccentSelector;
import com.opera.android.settings.SettingsManager;

/** The accent colour picker's rows (ViewClickDispatcher kind 7 restyles them on a theme change). */
public final class AccentPickerDelegate {
    private AccentPickerDelegate() {
    }

    /** A row's views: its colour swatch. */
    public static final class ItemViews {
        public final View selector;

        public ItemViews(View selector) {
            this.selector = selector;
        }
    }

    /** One swatch row; accent is null until the row is bound. */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ItemViews binding;
        public SettingsManager.AccentColor accent;

        public ViewHolder(View itemView, ItemViews binding) {
            super(itemView);
            this.binding = binding;
        }

        /** Paints the swatch in the accent's colour as the current theme resolves it. */
        public static void bindAccent(SettingsManager.AccentColor accent, AccentSelector selector) {
            selector.color = ThemeAttrs.getColor(selector.getContext(), accent.upperAttr);
            selector.invalidate();
        }
    }
}
