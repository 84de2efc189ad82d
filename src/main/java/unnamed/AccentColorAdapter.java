package unnamed;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

/**
 * The appearance screen's accent colour choices (DispatchingCallback kind 3 refills colors and
 * marks the selected one): one swatch per colour, filled with the colour's upper theme attribute
 * and shown selected for the selected colour.
 */
public final class AccentColorAdapter extends RecyclerView.Adapter<AccentColorAdapter.ColorViewHolder> {
    public final ArrayList<SettingsManager.AccentColor> colors = new ArrayList<>();
    public SettingsManager.AccentColor selectedColor;

    @Override
    public final ColorViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View swatch = new View(parent.getContext());
        int size = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                parent.getResources().getDisplayMetrics()));
        swatch.setLayoutParams(new RecyclerView.LayoutParams(size, size));
        return new ColorViewHolder(swatch);
    }

    @Override
    public final void onBindViewHolder(ColorViewHolder holder, int position) {
        SettingsManager.AccentColor color = colors.get(position);
        View swatch = holder.itemView;
        TypedValue value = new TypedValue();
        if (swatch.getContext().getTheme().resolveAttribute(color.upperAttr, value, true)) {
            swatch.setBackgroundColor(value.data);
        }
        swatch.setSelected(color == selectedColor);
    }

    @Override
    public final int getItemCount() {
        return colors.size();
    }

    public static final class ColorViewHolder extends RecyclerView.ViewHolder {
        public ColorViewHolder(View itemView) {
            super(itemView);
        }
    }
}
