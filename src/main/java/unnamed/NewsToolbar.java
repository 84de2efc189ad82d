package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.custom_views.FadingRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

/**
 * The news feed's toolbar: a strip of tabs, one per feed category, over the feed pages. The strip
 * is laid out right to left when rtl is set, and the toolbar is raised (given a shadow) when
 * forceRaised is set.
 */
public final class NewsToolbar {

    /** Listens to the toolbar. */
    public interface Listener {
    }

    /** Told when a tab's category comes or goes. */
    public interface TabListener {
        void onAvailabilityChanged(boolean available);
    }

    /** A tab that stands for the first category its matcher accepts. */
    public static final class Tab {
        public final Predicate<LocationItem> matcher;
        public LocationItem category;
        public final ListenerList<TabListener> listeners = new ListenerList<>();

        public Tab(Predicate<LocationItem> matcher) {
            this.matcher = matcher;
        }
    }

    /** The strip's horizontal padding, from the resources. */
    public static final class Insets {
        public final Resources resources;

        public Insets(Resources resources) {
            this.resources = resources;
        }

        public int getHorizontalPadding() {
            return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, resources.getDisplayMetrics()));
        }
    }

    /** Lays the strip out left to right or right to left. */
    public static final class RtlHelper {
        public final LinearLayoutManager layoutManager;

        public RtlHelper(LinearLayoutManager layoutManager) {
            this.layoutManager = layoutManager;
        }

        /** 1 for right to left, 0 for left to right. */
        public void setDirection(int direction) {
            layoutManager.setReverseLayout(direction == 1);
        }
    }

    /** The strip's layout: one row of tabs. */
    public static final class TabLayoutManager extends LinearLayoutManager {
        public final RtlHelper rtlHelper = new RtlHelper(this);

        public TabLayoutManager(Context context) {
            super(context, RecyclerView.HORIZONTAL, false);
        }
    }

    /** Shows each category as a tab; the selected one is marked selected. */
    public final class TabsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView text = new TextView(parent.getContext());
            int padding = insets.getHorizontalPadding();
            text.setPadding(padding, 0, padding, 0);
            text.setGravity(Gravity.CENTER);
            text.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            return new RecyclerView.ViewHolder(text) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            TextView text = (TextView) holder.itemView;
            text.setText(categories.get(position).getTitle());
            text.setSelected(position == selectedPosition);
        }

        @Override
        public int getItemCount() {
            return categories.size();
        }
    }

    public final View container;
    public final FadingRecyclerView tabStrip;
    public final TabLayoutManager layoutManager;
    public final TabsAdapter tabsAdapter = new TabsAdapter();
    public final Insets insets;
    public final List<Tab> tabs = new ArrayList<>();
    public List<LocationItem> categories = Collections.emptyList();
    public Listener listener;
    public boolean rtl;
    public boolean forceRaised;
    public int selectedPosition = -1;

    public NewsToolbar(View container) {
        this.container = container;
        Context context = container.getContext();
        this.insets = new Insets(context.getResources());
        this.layoutManager = new TabLayoutManager(context);
        this.tabStrip = new FadingRecyclerView(context, null);
        tabStrip.setLayoutManager(layoutManager);
        tabStrip.setAdapter(tabsAdapter);
        ((ViewGroup) container.findViewById(R.id.news_toolbar)).addView(tabStrip,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    /** Marks the tab at position selected and brings it into view. */
    public void selectTab(int position, boolean smooth) {
        int previous = selectedPosition;
        selectedPosition = position;
        if (previous >= 0 && previous < categories.size()) {
            tabsAdapter.notifyItemChanged(previous);
        }
        if (position >= 0 && position < categories.size()) {
            tabsAdapter.notifyItemChanged(position);
            if (smooth) {
                tabStrip.smoothScrollToPosition(position);
            } else {
                tabStrip.scrollToPosition(position);
            }
        }
    }

    /** Raises the toolbar above the feed while forceRaised is set. */
    public void updateElevation() {
        container.setElevation(forceRaised
                ? TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4, container.getResources().getDisplayMetrics())
                : 0);
    }
}
