/*
 * Adapts a list of FeedItem objects to a RecyclerView by handing each item to a CompositeAdapter
 * section registered under a class. An item's view type comes from the section found by walking
 * its class up toward FeedItem. Its holder comes from the first section, in registration order,
 * that can build one for that type. Bound holders are kept in a registry so class-keyed observers
 * hear of attach and recycle, and StateBinder pushes the current BooleanState to them. Item hash
 * codes serve as stable ids and as keys for saved view state.
 */
package unnamed;

import android.content.Context;
import android.os.Parcelable;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.google.android.material.internal.ParcelableSparseArray;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public class FeedRecyclerView extends RecyclerView.Adapter implements BooleanState.Listener {
    /**
     * Registered with the orientation monitor in the constructor and removed in onDestroy.
     */
    public final ExperimentObserver lifecycleObserver = new ExperimentObserver(this);
    public RecyclerView recyclerView;
    public final OrientationMonitor lifecycle;
    /**
     * Adapter positions: index i here is adapter position i, and each mutation below notifies
     * RecyclerView of the matching change.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Sections by key. Insertion order matters because createHolderForLayout asks them in this
     * order. The view-type and lookup walks read entries by item class.
     */
    public final LinkedHashMap factories = new LinkedHashMap();
    public final ViewVisibilityTracker.RecyclerViewTracker attachHelper = new ViewVisibilityTracker.RecyclerViewTracker();
    /**
     * Holders currently bound and not yet recycled, plus the observers told when one enters or
     * leaves.
     */
    public final ViewHolderRegistry registry = new ViewHolderRegistry();
    public final SparseArrayHolder dispatcher = new SparseArrayHolder();
    public final StateBinder stateBinder = new StateBinder();
    /**
     * Passed, with the monitor's portrait flag, into each ItemState handed to getViewType.
     */
    public int defaultLayout = 1;

    /**
     * Remembers the last BooleanState and keeps each registered holder that is a
     * BooleanState.Listener in step with it. The constructor registers it as the observer for that
     * class.
     */
    public final class StateBinder implements BooleanState.Listener, ViewHolderRegistry.ViewHolderObserver<BooleanState.Listener> {
        public BooleanState state = BooleanState.DEFAULT;

        @Override
        public final void onAttached(ItemViewHolder2 holder) {
            BooleanState.Listener listener = (BooleanState.Listener) holder;
            BooleanState current = state;
            BooleanState defaultState = BooleanState.DEFAULT;
            // Nothing is sent while the state is DEFAULT, so a newly bound holder only hears a
            // state that differs from it.
            if (!current.equals(defaultState)) {
                listener.onChanged(current);
            }
        }

        @Override
        public final void onDetached(ItemViewHolder2 holder) {
            BooleanState.Listener listener = (BooleanState.Listener) holder;
            // A recycled holder is put back to DEFAULT so no non-default state carries over to its
            // next item.
            if (!state.equals(BooleanState.DEFAULT)) {
                listener.onChanged(BooleanState.DEFAULT);
            }
        }

        @Override
        public final void onChanged(BooleanState newState) {
            // Stored before broadcasting so holders bound later get this state in onAttached.
            state = newState;
            FeedRecyclerView.this.registry.forEachHolder(
                BooleanState.Listener.class, holder -> holder.onChanged(newState));
        }
    }

    public static final class ViewHolderRegistry {
        public final ListenerList<ItemViewHolder2> holders = new ListenerList<>();
        public final HashMap callbacksByType = new HashMap();

        /**
         * Passes to callback, in order, each bound holder that ViewFinder.filterInstances yields
         * for type.
         */
        public final <VH> void forEachHolder(Class<VH> type, Callback<VH> callback) {
            Iterator iterator = ViewFinder.filterInstances(holders, type).iterator();
            while (iterator.hasNext()) {
                VH holder = (VH) iterator.next();
                callback.onResult(holder);
            }
        }

        /**
         * Calls callback once for every registered class that holder is an instance of. A holder
         * implementing several registered types therefore reaches several observers, in HashMap
         * order.
         */
        public final void notifyCallbacks(ItemViewHolder2 holder, Callback<ViewHolderObserver> callback) {
            for (Map.Entry mapEntry : (Set<Map.Entry>) callbacksByType.entrySet()) {
                boolean value = ((Class) mapEntry.getKey()).isInstance(holder);
                if (value) {
                    ViewHolderObserver holderObserver = (ViewHolderObserver) mapEntry.getValue();
                    callback.onResult(holderObserver);
                }
            }
        }

        public interface ViewHolderObserver<T> {
            void onAttached(ItemViewHolder2 viewholder);
            void onDetached(ItemViewHolder2 viewholder);
        }
    }

    /**
     * Inflates layoutId against parent without attaching it. A styleResId of 0 means no theme
     * overlay; any other value wraps the parent context in that style.
     */
    public static View inflateView(ViewGroup parent, int layoutId, int styleResId) {
        Context ctx = parent.getContext();
        if (styleResId != 0) {
            ctx = new ContextThemeWrapper(ctx, styleResId);
        }
        return LayoutInflater.from(ctx).inflate(layoutId, parent, false);
    }

    /**
     * Read-only view of the sections for callers that only iterate them.
     */
    public final Collection allFactories() {
        return Collections.unmodifiableCollection(factories.values());
    }

    public FeedRecyclerView(OrientationMonitor lifecycle) {
        this.lifecycle = lifecycle;
        lifecycle.addListener(lifecycleObserver);
        // Makes stateBinder the observer for bound holders that are BooleanState.Listener
        // instances.
        registry.callbacksByType.put(BooleanState.Listener.class, stateBinder);
        // With stable ids on, getItemId must give each item a fixed id; it uses the item's hash
        // code.
        setHasStableIds(true);
    }

    /**
     * Makes a holder span all columns of a staggered grid when it asks for it, and does nothing
     * under any other layout manager.
     */
    public static void applyFullSpan(ItemViewHolder2 holder) {
        ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
        if (!(params instanceof StaggeredGridLayoutManager.LayoutParams))
            return;
        StaggeredGridLayoutManager.LayoutParams manager = (StaggeredGridLayoutManager.LayoutParams) params;
        // The flag is true exactly when getSpacingType() returns -1.
        boolean b = holder.getSpacingType() == -1;
        // setLayoutParams requests a new layout, so it is skipped when the span already matches.
        if (manager.isFullSpan() == b)
            return;

        manager.setFullSpan(b);
        holder.itemView.setLayoutParams(params);
    }

    /**
     * The section first receives the whole current list from position 0, then is stored under its
     * key and told it is attached. notifyDataSetChanged follows because view types of existing
     * items can change.
     */
    public final void addFactory(CompositeAdapter factory) {
        factory.onItemsChanged(0, items);
        Object key = factory.getKey();
        factories.put(key, factory);
        factory.onAttached();
        notifyDataSetChanged();
    }

    /** Adds a section of the list (a carousel's article delegate): the same as addFactory. */
    public final void addDelegate(CompositeAdapter section) {
        addFactory(section);
    }

    /**
     * Adds a feature the list hosts beside its own items (an ad inserter, FeedDelegate): it becomes
     * a section of its item class that puts its items in as items are listed, and whose holders come
     * from its registry of holder factories.
     */
    public final void addDelegate(FeedDelegate delegate) {
        addFactory(new DelegateSection(delegate));
    }

    /** The section a FeedDelegate is hosted as (addDelegate). */
    public static final class DelegateSection extends CompositeAdapter.FeedAdapter {
        public final FeedDelegate delegate;

        public DelegateSection(FeedDelegate delegate) {
            // The section is registered for the delegate's ad class.
            super(delegate.getAdClass());
            this.delegate = delegate;
        }

        @Override
        public final void onItemsChanged(int from, ArrayList<FeedItem> items) {
            delegate.getPlacementListener().insertAds(from, items);
        }

        @Override
        public final int getViewType(FeedItem item, int position, CompositeAdapter.ItemState state) {
            // View types and holders both come from the delegate's placement config, cast to
            // FeedDelegates.Adapters.Delegate.
            return ((FeedDelegates.Adapters.Delegate) delegate.getPlacementConfig()).getItemViewType(item, position, state);
        }

        @Override
        public final ItemViewHolder2 createViewHolder(int viewType, ViewGroup parent) {
            return ((FeedDelegates.Adapters.Delegate) delegate.getPlacementConfig()).createViewHolder(viewType, parent);
        }

        @Override
        public final void onDestroy() {
            delegate.onDestroy();
        }
    }

    /**
     * Adds factory only if no section is stored for its item class or any superclass below
     * FeedItem. For example, with a section stored for Mid, a factory for Sub extends Mid is not
     * added. The walk stops at FeedItem without looking it up.
     */
    public final void addFactoryIfMissing(CompositeAdapter.FeedAdapter factory) {
        Class c_ = factory.itemClass;
        CompositeAdapter ff;
        for (; ; ) {
            if (c_.equals(FeedItem.class)) {
                ff = null;
                break;
            }
            ff = (CompositeAdapter) this.factories.get(c_);
            if (ff != null) {
                break;
            }
            c_ = c_.getSuperclass();
        }
        if (ff == null)
            addFactory(factory);
    }

    /**
     * position may be 0 through the list size; the size appends.
     */
    public final void insertItem(int position, FeedItem item) {
        items.add(position, item);
        notifyItemInserted(position);
    }

    /**
     * Counterpart of saveState: every section is reset, then each item gets the state saved under
     * its hash code. An item gets null when savedState is null or holds nothing for it.
     */
    public final void restoreState(ParcelableSparseArray savedState) {
        Iterator iter = allFactories().iterator();
        while (iter.hasNext()) {
            ((CompositeAdapter) iter.next()).reset();
        }
        Iterator<FeedItem> iter2 = items.iterator();
        while (iter2.hasNext()) {
            FeedItem item = iter2.next();
            ParcelableSparseArray es = savedState == null ? null : (ParcelableSparseArray) savedState.get(item.hashCode());
            item.savedState = es;
        }
        // onFirst restores a holder's view state from its item.
        registry.forEachHolder(ItemViewHolder2.Listener.class, ItemViewHolder2.Listener::onFirst);
    }

    /**
     * Runs callback on each section that ViewFinder.filterInstances yields for cls.
     */
    public final <T> void forEachOfType(Class<T> cls, Callback<T> callback) {
        Iterator iterator = ViewFinder.filterInstances(factories.values(), cls).iterator();
        while (iterator.hasNext()) {
            callback.onResult((T) iterator.next());
        }
    }

    public final FeedItem getItem(int i) {
        return (FeedItem) items.get(i);
    }

    /**
     * True when some item is cls or a subclass of it; the loop stops at the first match.
     */
    public final boolean containsType(Class<? extends FeedItem> cls) {
        boolean found = false;
        Iterator it = items.iterator();
        while (true) {
            if (it.hasNext()) {
                if (cls.isAssignableFrom(((FeedItem) it.next()).getClass())) {
                    found = true;
                    break;
                }
            } else {
                break;
            }
        }
        return found;
    }

    /**
     * Index of the first item that is an instance of cls, or -1 when none is.
     */
    public final int indexOfType(Class<? extends FeedItem> cls) {
        for (int i = 0; i < items.size(); i++) {
            if (cls.isInstance(items.get(i))) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Sections are asked in registration order and the first non-null holder wins, so when two
     * sections accept a view type the earlier one builds it. A view type that no section accepts
     * throws.
     */
    public ItemViewHolder2 createHolderForLayout(int i, ViewGroup viewGroup) {
        ItemViewHolder2 viewHolder = null;
        Iterator it = factories.values().iterator();
        while (it.hasNext()) {
            viewHolder = ((CompositeAdapter) it.next()).createViewHolder(i, viewGroup);
            if (viewHolder != null) {
                break;
            }
        }
        if (viewHolder == null) {
            throw new UnsupportedOperationException(
                NewsFeedUtils.concatInt("No view holder for layout: ", i));
        }
        return viewHolder;
    }

    /**
     * Called from onFailedToRecycleView; empty here.
     */
    public void onHolderFailed(ItemViewHolder2 viewHolder) { }

    /**
     * Undoes onBindViewHolder in reverse order: leave the registry, tell observers, stop
     * visibility tracking, then release the item.
     */
    public final void onViewRecycled(ItemViewHolder2 holder) {
        // remove returning false means the holder is already released, so it is not cleaned up
        // twice.
        if (!registry.holders.remove(holder)) {
            return;
        }
        registry.notifyCallbacks(holder, observer -> observer.onDetached(holder));

        ViewVisibilityTracker tracker = attachHelper;
        if (holder instanceof ViewVisibilityTracker.VisibilityCallback) {
            tracker.unregister(holder.itemView);
        }
        holder.recycleItem();
        holder.item = null;
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // Items with equal hash codes share one id and one saved-state key.
        return (long) getItem(i).hashCode();
    }

    @Override
    public final int getItemViewType(int i) {
        FeedItem item = getItem(i);
        Class c_ = item.getClass();
        Class c = c_;
        CompositeAdapter ff;
        // Walk up the item's class hierarchy until a registered factory is found.
        for (;;) {
            if (c.equals(FeedItem.class)) {
                ff = null;
                break;
            }
            ff = (CompositeAdapter) this.factories.get(c);
            boolean has = ff != null;
            if (has) {
                break;
            }
            c = c.getSuperclass();
        }
        // Reached when the walk hits FeedItem. For example, an item of class Sub extends Mid
        // extends FeedItem finds a section stored for Mid at the second step, but with none for
        // Sub or Mid it ends here.
        if (ff == null) {
            throw new UnsupportedOperationException("Unsupported item: " + c_.getName());
        }
        CompositeAdapter.ItemState state = new CompositeAdapter.ItemState(lifecycle.portrait, defaultLayout);
        int layout = ff.getViewType(item, i, state);
        // 0 means no layout, so a section must return a non-zero type for each item it accepts.
        if (layout == 0) {
            String s1 = c_.getName();
            String s2 = ff.getClass().getName();
            throw new UnsupportedOperationException(
                "No layout for item " + s1 + " in " + s2 + " view factory");
        }
        return layout;
    }

    @Override
    public final void onChanged(BooleanState state) {
        Iterator iter = allFactories().iterator();
        while (iter.hasNext()) {
            CompositeAdapter f = (CompositeAdapter) iter.next();
            f.onStateChanged(state);
        }
        stateBinder.onChanged(state);
        attachHelper.setEnabled(state.value);
    }

    /**
     * Acts only when a section is stored for adapter's item class or one of its superclasses below
     * FeedItem. It then removes the entry under adapter's own item class and every item that is an
     * instance of that class; otherwise nothing changes.
     */
    public final void removeFactory(final CompositeAdapter.FeedAdapter adapter) {
        Class cls_ = adapter.itemClass;
        LinkedHashMap map;
        CompositeAdapter ff;
        for (; ; ) {
            boolean b = cls_.equals(FeedItem.class);
            map = factories;
            if (b) {
                ff = null;
                break;
            }
            ff = (CompositeAdapter) map.get(cls_);
            if (ff != null) {
                break;
            }
            cls_ = cls_.getSuperclass();
        }
        if (ff != null) {
            map.remove(adapter.itemClass);
            removeItemsOfType(adapter.itemClass);
        }
    }

    /**
     * Removes the first item equal to item; an absent item is ignored.
     */
    public final void removeItem(FeedItem item) {
        ArrayList list = items;
        int pos = list.indexOf(item);
        if (pos == -1)
            return;
        list.remove(pos);
        notifyItemRemoved(pos);
    }

    /**
     * Walks from the end so removing index i leaves lower indices in place and each
     * notifyItemRemoved reports a current position. For example, with [A, B, C] where A and C
     * match, index 2 goes first, then 0. Passing FeedItem.class removes every item.
     */
    public final void removeItemsOfType(Class<? extends FeedItem> cls) {
        boolean b = cls.equals(FeedItem.class);
        ArrayList list = items;
        int size = list.size();
        for (int i = size - 1; i >= 0; i--) {
            FeedItem item = (FeedItem) list.get(i);
            boolean isInst = cls.isInstance(item);
            if (b || isInst) {
                list.remove(i);
                notifyItemRemoved(i);
            }
        }
    }

    /**
     * Swaps the first item equal to prevItem for newItem and returns true, or returns false when
     * prevItem is absent.
     */
    public final boolean replaceItem(FeedItem prevItem, FeedItem newItem) {
        ArrayList list = items;
        int pos = list.indexOf(prevItem);
        if (pos < 0)
            return false;
        boolean jumpUp = false;
        RecyclerView view = recyclerView;
        // When recyclerView is set and isComputingLayout() returns true, the swap is posted to run later instead
        // of being applied in place.
        if (view != null && view.isComputingLayout())
            jumpUp = true;
        // RecyclerView rejects change notifications during layout computation, so the swap is
        // retried after the pass. The retry looks prevItem up again and does nothing if it is
        // gone, though this call has already returned true.
        if (jumpUp) {
            recyclerView.post(() -> replaceItem(prevItem, newItem));
        } else {
            list.set(pos, newItem);
            notifyItemChanged(pos);
        }
        return true;
    }

    /**
     * Returns a sparse array from each item's hash code to its savedState, holding only items
     * whose shouldSaveState is true. restoreState reads it back.
     */
    public final Parcelable saveState() {
        // Holders are visited before item states are collected: onSecond saves a holder's view
        // state into its item.
        registry.forEachHolder(ItemViewHolder2.Listener.class, ItemViewHolder2.Listener::onSecond);
        ParcelableSparseArray out = new ParcelableSparseArray();
        // Always true, so every item is checked.
        boolean b = FeedItem.class.equals(FeedItem.class);
        ArrayList list = items;
        int size = list.size();
        for (int i = size - 1; i >= 0; i--) {
            FeedItem item = (FeedItem) list.get(i);
            boolean isInst = FeedItem.class.isInstance(item);
            if (b || isInst) {
                boolean shouldSave = item.shouldSaveState();
                if (shouldSave)
                    out.put(item.hashCode(), item.savedState);
            }
        }
        Iterator iter = allFactories().iterator();
        while (iter.hasNext()) {
            CompositeAdapter f = (CompositeAdapter) iter.next();
        }
        return out;
    }

    @Override
    public final void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // Kept so replaceItem can tell when a layout pass is running and post to the list.
        this.recyclerView = recyclerView;
        ViewVisibilityTracker.RecyclerViewTracker helper = attachHelper;
        recyclerView.addOnScrollListener(helper.scrollListener);
        // While the list is attached, each layout pass that moves it rechecks the tracked views.
        ViewVisibilityTracker.RecyclerViewTracker.PositionChangeListener positionListener =
            helper.new PositionChangeListener(recyclerView);
        AttachStateListener stateListener = new AttachStateListener(
            () -> recyclerView.getViewTreeObserver().addOnGlobalLayoutListener(positionListener),
            () -> recyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(positionListener));
        // Stored on the tracker so onDetachedFromRecyclerView can remove this listener.
        helper.host = stateListener;
        recyclerView.addOnAttachStateChangeListener(stateListener);
        // A list already in a window gets no attach callback for it, so the callback is invoked
        // directly to add the layout listener.
        if (recyclerView.isAttachedToWindow()) {
            stateListener.onViewAttachedToWindow(recyclerView);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holderParam, int i) {
        // The holder's old item is released only when it differs by equals. matches tells bind and
        // setActive whether this rebinds the same item.
        ItemViewHolder2 holder = (ItemViewHolder2) holderParam;
        applyFullSpan(holder);
        FeedItem item = getItem(i);
        boolean matches = false;
        FeedItem previous = holder.item;
        if (previous != null) {
            matches = previous.equals(item);
            if (!matches) {
                holder.recycleItem();
                holder.item = null;
            }
        }
        holder.item = item;
        holder.bind(item, matches);
        holder.setActive(matches);

        ViewVisibilityTracker tracker = attachHelper;

        // A holder that is a VisibilityCallback is tracked once per item view. A new listener
        // starts with the tracker's current enabled flag.
        if (holder instanceof ViewVisibilityTracker.VisibilityCallback) {
            View itemView = holder.itemView;
            ArrayList trackedViews = tracker.listeners;
            boolean tracked = false;
            for (Object listener : trackedViews) {
                tracked |= ((ViewVisibilityTracker.ViewVisibilityListener) listener).view.equals(itemView);
            }
            if (!tracked) {
                ViewVisibilityTracker.VisibilityCallback callback = (ViewVisibilityTracker.VisibilityCallback) holder;
                trackedViews.add(new ViewVisibilityTracker.ViewVisibilityListener(holder.itemView, tracker.enabled, callback));
            }
        }
        // Observers are told only when add reports a newly registered holder.
        if (registry.holders.add(holder)) {
            registry.notifyCallbacks(holder, observer -> observer.onAttached(holder));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createHolderForLayout(i, viewGroup);
    }

    /**
     * Unregisters from the orientation monitor and destroys every section; items and holders are
     * left as they are.
     */
    public final void onDestroy() {
        ExperimentObserver observer = lifecycleObserver;
        lifecycle.removeListener(observer);
        Iterator iter = allFactories().iterator();
        while (iter.hasNext()) {
            CompositeAdapter f = (CompositeAdapter) iter.next();
            f.onDestroy();
        }
    }

    @Override
    public final void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // Mirrors onAttachedToRecyclerView: drops the scroll listener and, if the list is still in
        // a window, runs the detach callback so the global layout listener is removed too.
        ViewVisibilityTracker.RecyclerViewTracker helper = attachHelper;
        recyclerView.removeOnScrollListener(helper.scrollListener);

        AttachStateListener stateListener = helper.host;
        if (stateListener != null) {
            recyclerView.removeOnAttachStateChangeListener(stateListener);
            if (recyclerView.isAttachedToWindow()) {
                stateListener.onViewDetachedFromWindow(recyclerView);
            }
            helper.host = null;
        }
        this.recyclerView = null;
    }

    /**
     * Returning true lets RecyclerView recycle the holder anyway once onHolderFailed has run.
     */
    @Override
    public boolean onFailedToRecycleView(RecyclerView.ViewHolder holderParam) {
        onHolderFailed((ItemViewHolder2) holderParam);
        return true;
    }

    @Override
    public final void onViewAttachedToWindow(RecyclerView.ViewHolder holderParam) {
        ItemViewHolder2 holder = (ItemViewHolder2) holderParam;
        super.onViewAttachedToWindow(holder);
        holder.getClass();
        // -1 means the holder has no adapter position, and then the span is left alone.
        if (holder.getAdapterPosition() != -1)
            applyFullSpan(holder);
    }

    @Override
    public final void onViewDetachedFromWindow(RecyclerView.ViewHolder holderParam) {
        ItemViewHolder2 holder = (ItemViewHolder2) holderParam;
        holder.getClass();
        super.onViewDetachedFromWindow(holder);
    }

    /**
     * Framework entry point that forwards to the typed overload doing the cleanup.
     */
    @Override
    public final void onViewRecycled(RecyclerView.ViewHolder holderParam) {
        ItemViewHolder2 holder = (ItemViewHolder2) holderParam;
        onViewRecycled(holder);
    }

    /** Puts a section's header item first in the list. */
    public final void addHeaderSection(PromoController section) {
        insertItem(0, section.item);
    }
}
