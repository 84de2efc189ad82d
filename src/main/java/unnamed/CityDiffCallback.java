package unnamed;

import androidx.recyclerview.widget.DiffUtil;

import java.util.List;

/**
 * Differences between the city list shown before a filter and the one after it: the same city
 * is the same id, and its row changes when its name or region does.
 */
public final class CityDiffCallback extends DiffUtil.Callback {
    public final List<CityEntry> oldList;
    public final List<CityEntry> newList;

    public CityDiffCallback(List<CityEntry> oldList, List<CityEntry> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public final int getOldListSize() {
        return oldList.size();
    }

    @Override
    public final int getNewListSize() {
        return newList.size();
    }

    @Override
    public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        return oldList.get(oldItemPosition).id.equals(newList.get(newItemPosition).id);
    }

    @Override
    public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        CityEntry oldCity = oldList.get(oldItemPosition);
        CityEntry newCity = newList.get(newItemPosition);
        return oldCity.name.equals(newCity.name) && oldCity.region.equals(newCity.region)
                && oldCity.type == newCity.type;
    }
}
