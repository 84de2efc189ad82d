/*
 * Shows cities in a RecyclerView, one row per entry labelled with its formatted name, and hands
 * out a CityFilter that replaces visibleCities and dispatches the diff. allCities is the filter's
 * source and visibleCities is what the rows read, so the item count and every bound row follow
 * visibleCities.
 */
package com.opera.android.settings;

import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.CityEntry;
import unnamed.ArgumentClickListener;
import unnamed.ViewInflater;

public final class CityListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Filterable {

    @NonNull
    public final CityClickListener clickListener;

    @NonNull
    public List<CityEntry> allCities;

    @NonNull
    public List<CityEntry> visibleCities;

    public CityListAdapter(@NonNull CityClickListener cityClickListener, @NonNull ArrayList cityEntryList) {
        // allCities starts as an empty immutable list, while the list passed in becomes the
        // visible one.
        this.allCities = Collections.emptyList();
        this.clickListener = cityClickListener;
        this.visibleCities = cityEntryList;
    }

    @Override
    @NonNull
    public Filter getFilter() {
        // A new filter is created on each call, and each one writes its results back into this
        // adapter.
        return new CityFilter(this);
    }

    @Override
    public int getItemCount() {
        return visibleCities.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        CityViewHolder cityViewHolder = (CityViewHolder) viewHolder;
        CityEntry cityEntry = this.visibleCities.get(i);
        // The entry is stored on the holder, and the holder is handed to the click listener set in
        // onCreateViewHolder.
        cityViewHolder.city = cityEntry;
        cityViewHolder.text.setText(CityData.formatCityName(cityEntry));
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        CityViewHolder cityViewHolder = new CityViewHolder((ViewGroup) ViewInflater.inflate(viewGroup, R.layout.settings_news_local_news_city_entry, viewGroup, false));
        // The listener is set once per holder rather than on each bind, because it receives the
        // holder and not a fixed entry.
        cityViewHolder.itemView.setOnClickListener(new ArgumentClickListener(this, 5, cityViewHolder));
        return cityViewHolder;
    }

    public interface CityClickListener {

    }

    public static final class CityViewHolder extends RecyclerView.ViewHolder {

        @Nullable
        public CityEntry city;

        @NonNull
        public final StylingTextView text;

        public CityViewHolder(@NonNull ViewGroup viewGroup)
        {
            super(viewGroup);
            this.text = (StylingTextView) viewGroup.findViewById(R.id.entry_text);
        }
    }
}
