package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.custom_views.AccentSelector;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

/**
 * The appearance screen's accent colour choices (DispatchingCallback kind 3 refills colors and
 * marks the selected one): one swatch per colour (AccentPickerDelegate's rows, restyled on a theme
 * change), filled with the colour's upper theme attribute and shown selected for the selected
 * colour. A tapped swatch is selected and its colour goes to listener.
 */
public final class AccentColorAdapter extends RecyclerView.Adapter<AccentPickerDelegate.ViewHolder> {
    public final ArrayList<SettingsManager.AccentColor> colors = new ArrayList<>();
    public SettingsManager.AccentColor selectedColor;
    public org.chromium.base.Callback<SettingsManager.AccentColor> listener;

    @Override
    public final AccentPickerDelegate.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AccentSelector swatch = new AccentSelector(parent.getContext(), null);
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                parent.getResources().getDisplayMetrics()));
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        int padding = size / 8;
        swatch.setPadding(padding, padding, padding, padding);
        AccentPickerDelegate.ViewHolder holder = new AccentPickerDelegate.ViewHolder(swatch,
                new AccentPickerDelegate.ItemViews(swatch));
        ViewUtils.applyThemeAndNotify(swatch, new ViewClickDispatcher(holder, 7));
        return holder;
    }

    @Override
    public final void onBindViewHolder(AccentPickerDelegate.ViewHolder holder, int position) {
        SettingsManager.AccentColor color = colors.get(position);
        AccentSelector swatch = (AccentSelector) holder.binding.selector;
        holder.accent = color;
        AccentPickerDelegate.ViewHolder.bindAccent(color, swatch);
        swatch.setSelected(color == selectedColor);
        // A tapped swatch selects itself; the state that follows unselects the one selected before.
        swatch.setOnClickListener(v -> {
            swatch.setSelected(true);
            listener.onResult(color);
        });
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }
}
