package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

/**
 * The appearance screen's theme choices (DispatchingCallback kind 3 refills themes and marks the
 * selected one): one checkable row per theme, labelled with the theme's name; the follow-system
 * row is enabled only while followSystemEnabled. A tapped row is checked and its theme goes to listener.
 */
public final class ThemeAdapter extends RecyclerView.Adapter<ThemeAdapter.ThemeViewHolder> {
    public final ArrayList<SettingsManager.Theme> themes = new ArrayList<>();
    public SettingsManager.Theme selectedTheme;
    public boolean followSystemEnabled;
    public org.chromium.base.Callback<SettingsManager.Theme> listener;

    @Override
    public final ThemeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(android.R.layout.simple_list_item_single_choice, parent, false);
        return new ThemeViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(ThemeViewHolder holder, int position) {
        SettingsManager.Theme theme = themes.get(position);
        CheckedTextView row = (CheckedTextView) holder.itemView;
        row.setText(theme.labelRes);
        row.setChecked(theme == selectedTheme);
        row.setEnabled(theme != SettingsManager.Theme.FOLLOW_SYSTEM || followSystemEnabled);
        // A tapped row checks itself; the state that follows unchecks the one checked before.
        row.setOnClickListener(v -> {
            row.setChecked(true);
            listener.onResult(theme);
        });
    }

    @Override
    public final int getItemCount() {
        return themes.size();
    }

    public static final class ThemeViewHolder extends RecyclerView.ViewHolder {
        public ThemeViewHolder(View itemView) {
            super(itemView);
        }
    }
}
