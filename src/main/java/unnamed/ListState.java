package unnamed;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * A list adapter with its backing items beside the list it shows: clearing both empties the list
 * (TaskRunnable kind 21).
 */
public abstract class ListState<T, VH extends RecyclerView.ViewHolder> extends ListAdapter<T, VH> {
    public final List<T> items = new ArrayList<>();

    public ListState(DiffUtil.ItemCallback<T> diffCallback) {
        super(diffCallback);
    }
}
