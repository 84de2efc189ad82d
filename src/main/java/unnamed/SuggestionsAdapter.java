package unnamed;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The omnibox suggestions' adapter types. Listener is what the suggestions controller's clipboard
 * watcher holds as its listener (CallbackHolder); nothing is called on it.
 * The adapter itself lists the items of a shown suggestions section (AddressListObserver kind 0),
 * one text row each; later shown states replace the items.
 */
public final class SuggestionsAdapter extends RecyclerView.Adapter<SuggestionsAdapter.RowHolder> {
    public interface Listener {
    }

    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final TextView text;

        public RowHolder(TextView text) {
            super(text);
            this.text = text;
        }
    }

    public final SuggestionClickHandler clickHandler;
    public final List<Object> items = new ArrayList<>();

    public SuggestionsAdapter(SuggestionClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public final void setItems(List<?> newItems) {
        items.clear();
        if (newItems != null) {
            items.addAll(newItems);
        }
        notifyDataSetChanged();
    }

    @Override
    public final RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView text = new TextView(parent.getContext());
        text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RowHolder(text);
    }

    @Override
    public final void onBindViewHolder(RowHolder holder, int position) {
        holder.text.setText(String.valueOf(items.get(position)));
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }
}
