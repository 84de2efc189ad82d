package com.opera.android.settings.vpn;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The VPN locations list's adapter: items is the latest list handed to it, visibleItems what it
 * shows (rebuilt from items while attached to its recycler view). Rows are made by its factory.
 */
public final class VpnLocationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /** Makes and binds the rows. */
    public interface RowFactory {
        RecyclerView.ViewHolder create(ViewGroup parent, int viewType);

        void bind(RecyclerView.ViewHolder holder, Object item);
    }

    public List<Object> items = Collections.emptyList();
    public final List<Object> visibleItems = new ArrayList<>();
    public boolean attached;
    public final RowFactory rowFactory;

    public VpnLocationAdapter(RowFactory rowFactory) {
        this.rowFactory = rowFactory;
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        attached = true;
        visibleItems.clear();
        visibleItems.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        attached = false;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return rowFactory.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        rowFactory.bind(holder, visibleItems.get(position));
    }

    @Override
    public int getItemCount() {
        return visibleItems.size();
    }
}
