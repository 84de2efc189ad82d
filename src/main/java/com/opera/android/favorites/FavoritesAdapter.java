/*
 * Shows the children of one favorites folder in a RecyclerView grid, followed by optional extra
 * speed dial rows, and turns clicks, long presses and drags on them into navigation, folder
 * popups, context menus and store moves. ItemModel maps adapter positions to folder children first
 * and extra rows after them, and picks a view type for each position. onCreateViewHolder builds
 * the matching holder subclass, and onBindViewHolder applies the current style, posts a rebind
 * timeout and binds the child. While attached to a RecyclerView, the adapter listens to its folder
 * and turns child add, move, remove and change callbacks into notify calls. When editable, a
 * DragHelper and its ReorderHelper drive dragging, DropViewHolder applies drops to the favorites
 * store, and AnchorProvider places the popups in window coordinates.
 */
package com.opera.android.favorites;

import J.N;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BaseFragment;
import com.opera.android.FragmentRequest;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.bubbleview.BubbleParams;
import com.opera.android.custom_views.OverlayView;
import com.opera.android.settings.SettingsManager;
import com.opera.android.sync.SyncedSpeedDialsFragment;
import com.opera.android.ui.DialogQueue;
import com.opera.android.ui.UiDialogFragment;
import com.opera.android.utilities.MainThread;

import org.chromium.base.ObserverList;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import unnamed.AddFavoriteFragment;
import unnamed.AppServices;
import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.DeepLinkRouter;
import unnamed.DisplayUtils;
import unnamed.AuthRunnable;
import unnamed.DispatchRunnable4;
import unnamed.DragHelper;
import unnamed.DragListener;
import unnamed.FavoriteIconView;
import unnamed.Interpolators;
import unnamed.DispatchRunnable5;
import unnamed.FavoriteItemView;
import unnamed.MarkOpenedCallback;
import unnamed.NewsDataSource;
import unnamed.NewsFeedUtils;
import unnamed.OpenFolderCallback;
import unnamed.OptionMenu;
import unnamed.PopupMenuFragment;
import unnamed.ReorderHelper;
import unnamed.RunnableTask;
import unnamed.GridLayoutConfig;
import unnamed.SpeedDialEntry;
import unnamed.SpeedDialPlusController;
import unnamed.SponsoredFavoriteItem;
import unnamed.SponsoredItemView;
import unnamed.SuggestionItemView;
import unnamed.SwipeableItem;
import unnamed.SyncButtonSpeedDialItem;
import unnamed.TabOpenMode;
import unnamed.FavoriteItemStyle;
import unnamed.ViewUtils;

/**
 * A simple grid-based favorites layout.
 */
public class FavoritesAdapter extends RecyclerView.Adapter implements
        FavoriteItem.FavoriteListener, FavoriteFolder.FolderListener, DragListener {
    /**
     * Current display style. Holders compare their content view's style with it on each bind and
     * in setStyle, and reapply it only when the two differ.
     */
    public FavoriteItemStyle viewStyle = FavoriteItemStyle.DEFAULT;
    /**
     * Layout config handed to each newly created item view. setSource only replaces this field, so
     * views already created keep the config they were built with.
     */
    public GridLayoutConfig source;
    /**
     * Null when the adapter is not editable, because createDragHelper returns null then.
     */
    public final DragHelper dragHelper;
    /**
     * Taken from the drag helper, so it is null exactly when dragHelper is null. tryStartDrag,
     * onDragStart's callers, onViewAttachedToWindow and the attach and detach callbacks rely on
     * this.
     */
    @Nullable
    public final ReorderHelper reorderHelper;
    /**
     * Passed through to both open-recording calls in markOpened.
     */
    public final boolean updateOnChange;
    /**
     * Set from the featuredEnabled constructor argument and handed to every edit context menu
     * created by createGesture.
     */
    public final boolean pinned;
    public final NewsDataSource dataSource;
    public final SettingsManager settings;
    /**
     * Set while attached to a RecyclerView and null otherwise. openFolder, scheduleRefresh and
     * setStyle return early while it is null.
     */
    public RecyclerView recyclerView;
    public final ItemModel items;
    public final boolean editable;
    /**
     * Extra drag observers. onDragStart and onDragEnd forward to each of them after updating the
     * adapter's own dragging state.
     */
    public final ObserverList<DragListener>
            listeners = new ObserverList<>();
    /**
     * While true, onBindViewHolder records holders in boundHolders and skips resetState, so their
     * rebind timeout stays posted. queueRebind only acts while this is true.
     */
    public boolean paused;
    /**
     * True between onDragStart and onDragEnd. During that time the extra rows are bound invisible,
     * and a touch release does not reset the item scale.
     */
    public boolean dragging;
    /**
     * Non-null while a refresh is posted. scheduleRefresh checks it so that at most one refresh is
     * posted at a time.
     */
    public RunnableTask scheduledRefresh;
    /**
     * One instance is shared by every edit popup this adapter opens, so onDragMove can reach the
     * popup of the current long press.
     */
    public final DragState dragState = new DragState();
    public Runnable pendingRunnable;
    /**
     * AnchorProvider.create casts it to ScrollAnchorListener to compute scroll offsets, and
     * openFolder hands it to folder popups. When it is null, popups get zero offsets.
     */
    public PopupAnchor anchor;
    /**
     * Holders bound while paused map to FALSE, and queueRebind sets TRUE for holders whose timeout
     * ran. Entries are removed on recycle, and an empty map makes scheduleRefresh do nothing.
     */
    public final HashMap<BaseViewHolder, Boolean> boundHolders = new HashMap<>();

    /**
     * The item model is built and editable is stored before the drag helper is made.
     * createDragHelper reads both the editable flag and items.folder, so moving these assignments
     * after it would break it.
     */
    public FavoritesAdapter(
    @NonNull FavoriteFolder folder,
    SettingsManager preferences,
    boolean editable,
    FavoriteFolderFragment.CallbackList callbackList,
    GridLayoutConfig source,
    boolean updateOnChange,
    boolean featuredEnabled,
    NewsDataSource dataSource,
    boolean speedDialsEnabled) {
        // Stable ids let RecyclerView keep holders and change animations across notify calls.
        // getItemId supplies the ids.
        setHasStableIds(true);
        this.settings = preferences;
        this.items = new ItemModel(folder, speedDialsEnabled, preferences);
        this.editable = editable;
        this.source = source;
        this.dragHelper = createDragHelper(source.id, callbackList);
        this.reorderHelper = dragHelper != null ? dragHelper.reorder : null;
        this.updateOnChange = updateOnChange;
        this.pinned = featuredEnabled;
        this.dataSource = dataSource;
    }

    /**
     * Starts dragging the given holder and shows the edit popup for its item. Returns whether
     * the popup was shown.
     */
    public static boolean tryStartDrag(FavoritesAdapter adapter, FavoriteViewHolder holder, FavoriteItem item) {
        ViewParent parent = holder.itemView.getParent();
        boolean started = false;
        if (parent != null) {
            ReorderHelper reorderHelper = adapter.reorderHelper;
            // An active pointer id of -1 means no pointer is being tracked, so reordering only
            // begins while a touch is in progress.
            if (reorderHelper != null && reorderHelper.activePointerId != -1) {
                reorderHelper.begin(holder);
            }
            RecyclerView list = (RecyclerView) holder.itemView.getParent();
            AnchorProvider anchorProvider = new AnchorProvider(list, adapter, item);
            DragState dragState = adapter.dragState;
            // This is null when the adapter is not editable. The method then returns false, and
            // the click handlers fall back to their own menus.
            BaseFragment gesture = adapter.createGesture(item, anchorProvider, dragState);
            if (gesture != null) {
                // Stops the parent from intercepting the gesture for scrolling. This is skipped
                // when a reorder drag is already running.
                if (reorderHelper == null || !adapter.dragging) {
                    holder.itemView.getParent().requestDisallowInterceptTouchEvent(true);
                }
                Context context = list.getContext();
                // onDragMove compares the finger travel from the holder's laid-out position
                // against this value, and dismisses the popup once it is exceeded.
                dragState.dragOffset = DisplayUtils.dpToPx(16.0F, context.getResources());
                // The popup is shown only when a gesture exists, and that is also the only case in
                // which this method returns true.
                FragmentRequest.forFragmentWithId(gesture, 0).showOn(list.getContext());
                started = true;
            }
        }
        return started;
    }

    /**
     * Shows a folder popup anchored at the folder's grid item. The adapter's own editable flag
     * goes into the "editable" argument, while this parameter becomes "focus".
     * FolderViewHolder.onClick passes false for it.
     */
    public final void openFolder(@NonNull FavoriteItem folder, boolean editable) {
        if (recyclerView == null) return;

        long id = folder.getId();
        FavoriteFolderFragment frag =
                new FavoriteFolderFragment(new AnchorProvider(recyclerView, this, folder), anchor, settings, dataSource);
        Bundle args = new Bundle();
        args.putLong("folder-id", id);
        args.putBoolean("editable", this.editable);
        args.putBoolean("focus", editable);
        frag.setArguments(args);

        FragmentRequest.forFragmentWithId(frag, 0).showOn(recyclerView.getContext());
    }

    /**
     * Returns the edit context menu for a long-pressed item, or null when editing is off. That
     * null is what makes tryStartDrag fail for read-only adapters.
     */
    public BaseFragment createGesture(
    final FavoriteItem target, AnchorProvider anchor, DragState dragState) {
        if (!editable) return null;
        return new EditFavoriteContextMenu(anchor, dragState, target,
                new MarkOpenedCallback(this, 11), new OpenFolderCallback(this, 13), pinned);
    }

    /**
     * Builds the long-press drag helper on the main thread handler, with auto scroll turned off
     * and the folder fragment's callback list attached. Returning null for read-only adapters
     * turns off all reordering, because reorderHelper then stays null too.
     */
    public DragHelper createDragHelper(int gesturePlacement, FavoriteFolderFragment.CallbackList callbackList) {
        if (!editable) return null;
        DragHelper dragHelper = new DragHelper(MainThread.handler,
                gesturePlacement, items.folder.isSpecialFolder(),
                500, this, true);
        dragHelper.autoScroll = false;
        dragHelper.callbacks = callbackList;
        return dragHelper;
    }

    /**
     * Only the sponsored adapter subclass reports false. ItemViewHolder.onLongClick then gives up
     * without showing its menu.
     */
    public boolean canDrag() {
        return !(this instanceof SponsoredFavoritesUiController.SponsoredAdapter);
    }

    /**
     * Editable items get a full favorite event report with the current time, while other items
     * only record an open in the data source. In both cases the store is told about the item
     * afterwards.
     */
    public void markOpened(FavoriteItem item) {
        long time = System.currentTimeMillis();
        if (item.isEditable()) {
            FavoriteUtils.reportFavoriteEvent(dataSource, item, time, updateOnChange, 2);
        } else {
            dataSource.recordOpen(time, updateOnChange);
        }

        AppServices.getFavorites().updateFavorite(item);
    }

    /**
     * Posts a refresh of the pending view holders, unless one is already scheduled.
     */
    public final void scheduleRefresh() {
        // Avoid scheduling refreshes we don't need.
        if (boundHolders.isEmpty() || scheduledRefresh != null
                || recyclerView == null) return;
        // Posting through the RecyclerView runs the refresh on a later pass of the main loop,
        // after the current bind or recycle work has finished.
        scheduledRefresh = new RunnableTask(this, 17);
        recyclerView.post(scheduledRefresh);
    }

    /**
     * Returns the item's adapter position, or -1 (equal to RecyclerView.NO_POSITION) when the item
     * belongs to another folder. Folder children take the first positions, so a child's position
     * in the folder is also its adapter position.
     */
    public final int positionOf(FavoriteItem item) {
        FavoriteFolder folder = items.folder;
        return item.parent != folder ? -1 : item.position;
    }

    public final void setSource(GridLayoutConfig source) {
        if (this.source.equals(source)) return;
        this.source = source;
    }

    /**
     * Sets how thumbnails and titles will be displayed.
     */
    public final void setStyle(FavoriteItemStyle style) {
        if (this.viewStyle.equals(style)) return;
        this.viewStyle = style;

        // Only holders currently on screen are restyled here. Off-screen and recycled holders pick
        // up the new style on their next bind, which runs the same check.
        if (recyclerView == null) return;
        for (int index = 0; index < recyclerView.getChildCount(); index++) {
            @Nullable
            BaseViewHolder holder =
                    (BaseViewHolder) recyclerView
                            .getChildViewHolder(
                                    recyclerView.getChildAt(index));
            if (holder == null) continue;

            FavoriteItemStyle currentStyle = this.viewStyle;
            FavoriteItemView view = holder.contentView;
            if (!currentStyle.equals(view.style)) {
                view.style = currentStyle;
                view.applyStyle(currentStyle);
                view.invalidate();
            }
        }
    }

    @Override
    public final void onDragMove(RecyclerView.ViewHolder holder, int itemX, int itemY) {
        DragState dragState = this.dragState;

        // Dismiss the popup when they've moved far enough.
        if (dragState.listener != null) {
            // Offset of the drag point from the holder's laid-out corner. For example, dx 9 and dy
            // 12 give a distance of 15, which stays below a dragOffset of 16 and keeps the popup
            // open.
            int dx = itemX - holder.itemView.getLeft();
            int dy = itemY - holder.itemView.getTop();
            float distance = (float) Math.hypot(dx, dy);
            if (distance > dragState.dragOffset) {
                dragState.listener.dismissPopup();
            }
        }
    }

    @Override
    public final void onDragStart(RecyclerView.ViewHolder holder) {
        // The scale-up happens at once when the reorder helper asks for it, and otherwise animates
        // over 100 ms.
        boolean instant = reorderHelper.instant;
        holder.itemView
                .animate()
                .scaleX(1.12f)
                .scaleY(1.12f)
                .setDuration(instant ? 0 : 100)
                .setInterpolator(Interpolators.PICKUP)
                .start();

        dragging = true;
        ItemModel model = items;
        // Rebinds only the extra rows, which start right after the folder's children, so that
        // onBindViewHolder hides them while dragging is true. For example, 8 children and 2 rows
        // refresh positions 8 and 9.
        notifyItemRangeChanged(model.getFolderSize(), model.rows.size());
        for (DragListener dragListener : listeners) dragListener.onDragStart(holder);
    }

    @Override
    public final void onDragEnd(RecyclerView.ViewHolder holder) {
        holder.itemView
                .animate()
                .scaleX(1)
                .scaleY(1)
                .setDuration(150)
                .setInterpolator(Interpolators.RELEASE)
                .start();

        dragging = false;
        ItemModel model = items;
        // Rebinding the same extra-row range again makes those rows visible, now that dragging is
        // false.
        notifyItemRangeChanged(model.getFolderSize(), model.rows.size());
        for (DragListener dragListener : listeners) dragListener.onDragEnd(holder);
    }

    @Override
    public final void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Folder and child listeners are registered only while attached, so change callbacks turn
        // into notify calls only while a RecyclerView exists.
        this.recyclerView = recyclerView;
        ItemModel model = items;
        // extraRows, not the shown rows, gets the attach callbacks, so rows that are currently
        // hidden are attached as well.
        for (SpeedDialEntry viewModel : model.extraRows) viewModel.onAttached();
        model.folder.folderListeners.add(this);
        model.folder.addListener(this);
        if (reorderHelper != null) reorderHelper.attachTo(recyclerView);
    }

    @Override
    public final void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        // Mirrors onAttachedToRecyclerView step for step, so nothing registered there outlives the
        // attachment.
        this.recyclerView = null;
        ItemModel model = items;
        for (SpeedDialEntry viewModel : model.extraRows) viewModel.onDetached();
        model.folder.folderListeners.remove(this);
        model.folder.removeListener(this);
        if (reorderHelper != null) reorderHelper.attachTo(null);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent,
                                                      @IdRes int viewType) {
        BaseViewHolder result = null;
        // Each view type from ItemModel.getViewType maps to one holder. Suggestion and sponsored
        // items reuse ItemViewHolder with a different content view, and an unknown type leaves
        // result null.
        switch (viewType) {
            case R.id.favorite_item:
                result = new ItemViewHolder(
                        new FavoriteGridItem(parent.getContext(), source, viewStyle));
                break;
            case R.id.favorite_folder:
                result = new FolderViewHolder(
                        new FolderIconView(parent.getContext(), source, viewStyle));
                break;
            case R.id.favorite_suggestion_item:
                result = new ItemViewHolder(
                        new SuggestionItemView(parent.getContext(), source, viewStyle));
                break;
            case R.id.favorite_sponsored_item:
                result = new ItemViewHolder(
                        new SponsoredItemView(parent.getContext(), source, viewStyle));
                break;
            case R.id.favorite_plus:
                result = new PlusViewHolder(
                        new FavoriteIconView(
                                parent.getContext(),
                                R.drawable.ic_material_add_48dp,
                                source, viewStyle));
                break;
            case R.id.favorite_synced:
                result = new SyncedViewHolder(
                        new FavoriteIconView(
                                parent.getContext(),
                                R.drawable.ic_material_synced_speed_dials_48dp,
                                source, viewStyle),
                        dataSource, settings);
                break;
        }
        return result;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseViewHolder button = (BaseViewHolder) holder;

        // While paused, the holder is recorded as bound but not yet refreshed.
        if (paused) {
            boundHolders.put(button, Boolean.FALSE);
        }

        /*
         * All of our view holders have ItemContentViews in them - simply set it up here.
         */
        FavoriteItemView contentView = button.contentView;
        FavoriteItemStyle currentStyle = viewStyle;
        button.adapter = this;
        // Same style check as setStyle, so a recycled view built under an older style is restyled
        // when it is bound again.
        if (!currentStyle.equals(contentView.style)) {
            contentView.style = currentStyle;
            contentView.applyStyle(currentStyle);
            contentView.invalidate();
        }

        // Post a timeout task for rebinding the holder.
        MainThread.postDelayed(
                button.rebindTask, BaseViewHolder.REBIND_TIMEOUT_MILLIS);

        // Run the bind step now if the content view is attached, otherwise once it attaches.
        DispatchRunnable5 runnable = new DispatchRunnable5(button, 15);
        if (contentView.attached) {
            runnable.run();
        } else {
            contentView.pendingBind = runnable;
        }

        // Removes the timeout posted above and stops a running content animation. Because this is
        // skipped while paused, the timeout can fire and queue a rebind. ClickableViewHolder's
        // override also reattaches its click, long click and touch listeners here.
        if (!paused) button.resetState();

        if (button instanceof FavoriteViewHolder) {
            FavoriteViewHolder fav = (FavoriteViewHolder) button;
            // Folder children fill the first positions, so the adapter position is also the child
            // index.
            fav.bind(items.folder.getChild(position));
        } else if (button instanceof StaticViewHolder) {
            StaticViewHolder buttonHolder = (StaticViewHolder) button;
            // INVISIBLE keeps the extra rows' space in the grid while they are hidden during a
            // drag, so the layout does not shift.
            buttonHolder.itemView.setVisibility(dragging ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    public final void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder base = (BaseViewHolder) holder;
        super.onViewAttachedToWindow(base);
        if (reorderHelper == null) return;
        if (!(base instanceof FavoriteViewHolder)) return;
        FavoriteViewHolder favHolder = (FavoriteViewHolder) base;
        // When a different holder appears for the item currently being dragged, the drag tracking
        // is moved over to it. The item comparison is what detects that case.
        FavoriteViewHolder previouslyActive =
                dragHelper == null ? null :
                (DropViewHolder) dragHelper.current;
        FavoriteItem activeItem;
        if (previouslyActive != null
         && (activeItem = previouslyActive.item) != null && activeItem.equals(favHolder.item)) {
            // Copy the tracker into the new holder and begin it again.
            float panX = reorderHelper.startX + reorderHelper.dx;
            float panY = reorderHelper.startY + reorderHelper.dy;
            float closestDx = reorderHelper.dx - reorderHelper.lastDx;
            float closestDy = reorderHelper.dy - reorderHelper.lastDy;
            reorderHelper.begin(base);
            reorderHelper.dx = panX;
            reorderHelper.dy = panY;
            reorderHelper.lastDx = panX - closestDx;
            reorderHelper.lastDy = panY - closestDy;
        }
    }

    @Override
    public final boolean onFailedToRecycleView(@NonNull RecyclerView.ViewHolder holder) {
        // RecyclerView calls this when a view it wants to recycle still has transient state, such
        // as a running animation. The scale animation is cancelled and the scale reset, and
        // returning true tells RecyclerView to recycle the view anyway.
        View view = ((BaseViewHolder) holder).itemView;
        view.animate().cancel();
        view.setScaleX(1);
        view.setScaleY(1);
        return true;
    }

    @Override
    public final void onViewRecycled(@NonNull RecyclerView.ViewHolder holder) {
        BaseViewHolder button = (BaseViewHolder) holder;
        super.onViewRecycled(button);
        // A recycled holder leaves the refresh set and drops its item listener, timeout and
        // adapter link. queueRebind and ItemViewHolder.onBound do nothing for a holder without an
        // adapter.
        boundHolders.remove(button);
        if (button instanceof FavoriteViewHolder) ((FavoriteViewHolder) button).bind(null);
        MainThread.removeCallbacks(button.rebindTask);
        button.adapter = null;
        // Gives any holders still waiting a chance to refresh. scheduleRefresh returns early when
        // the set is empty or a refresh is already posted.
        scheduleRefresh();
    }

    @Override
    public final int getItemViewType(int position) {
        ItemModel model = items;
        return model.getViewType(position);
    }

    @Override
    public final long getItemId(int position) {
        ItemModel model = items;
        // Folder children use their favorite id, while extra rows return their view type as their
        // id.
        return position >= model.getFolderSize() ? model.getViewType(position) :
                model.folder.getChild(position).getId();
    }

    @Override
    public final int getItemCount() {
        // getFolderSize and getViewType use the same split, so positions from the folder's child
        // count onwards index into rows.
        ItemModel model = items;
        // Counts the extra rows shown now.
        return model.folder.getChildCount() + model.rows.size();
    }

    @Override
    public final void onFavoriteEvent(FavoriteItem favoriteItem, FavoriteItem.FavoriteEvent event) {
        // Events for items of other folders are ignored, and the range check skips positions
        // outside the current count, including -1.
        if (!favoriteItem.parent.equals(items.folder)) return;
        int position = positionOf(favoriteItem);
        if (position >= 0 && position < getItemCount()) notifyItemChanged(position);
    }

    @Override
    public final void onFavoriteRemoved(FavoriteItem item) {

    }

    @Override
    public final void onChildAdded(FavoriteItem item) {
        notifyItemInserted(positionOf(item));
    }

    @Override
    public final void onChildChanged(int oldIndex, FavoriteItem item) {
        // oldIndex is the child's previous position, and positionOf reads its current one from the
        // item.
        notifyItemMoved(oldIndex, positionOf(item));
    }

    @Override
    public final void onChildRemoved(int oldIndex, FavoriteItem item) {
        // The old index given by the callback is used here, not positionOf.
        notifyItemRemoved(oldIndex);
    }

    public interface PopupAnchor {
        /**
         * AnchorProvider.create fills dx with the scroll distance it computes and dy with the
         * overflow past the scroll view's bottom. Both values then go into BubbleParams.
         */
        final class Offset {
            public final int dx;
            public final int dy;

            public Offset(int dx, int dy) {
                this.dx = dx;
                this.dy = dy;
            }
        }
    }

    /**
     * Per the code, listener holds the popup of the current long press, and dragOffset holds the
     * travel threshold in pixels. tryStartDrag sets that threshold to 16dp, and onDragMove
     * compares finger travel against it.
     */
    public static final class DragState implements BubbleFavoriteFragment.PopupOwner {
        /**
         * Distance the finger has to travel during a drag to dismiss the context menu.
         */
        public BubbleFavoriteFragment listener;

        /**
         * The popup shown for the current long press, if any.
         */
        public int dragOffset;
    }

    /**
     * Computes popup placement each time create is called, so the values reflect where the target
     * and the scroll view are at that moment, not when the provider was built.
     */
    public static final class AnchorProvider implements BubbleParams.ParamsProvider {
        /**
         * Scratch rect reused on each create call to hold the item's bounds in the item's own
         * coordinates.
         */
        public final Rect bounds = new Rect();
        public final RecyclerView list;
        public final FavoritesAdapter owner;
        public final FavoriteItem target;

        public AnchorProvider(
        RecyclerView list, FavoritesAdapter owner, FavoriteItem target) {
            this.list = list;
            this.owner = owner;
            this.target = target;
        }

        @NonNull
        @Override
        public BubbleParams create() {
            FavoritesAdapter current = owner;
            PopupAnchor anchor = current.anchor;
            PopupAnchor.Offset offset = null;
            if (anchor != null) {
                // The anchor must be a ScrollAnchorListener. Any other PopupAnchor type makes this
                // cast throw a ClassCastException.
                ScrollAnchorListener listener = (ScrollAnchorListener) anchor;
                View anchorView = listener.anchorView;
                int[] location = listener.location;
                anchorView.getLocationInWindow(location);
                int initialY = location[1];
                View scrollView = listener.scrollView;
                scrollView.getLocationInWindow(location);
                // Distance from the anchor view's top to the scroll view's top in window
                // coordinates, plus the listener's callback value. For example, an anchor at y
                // 300, a scroll view at y 120 and a callback value of 40 give 120 - 300 + 40 =
                // -140.
                int newScrollY = location[1] - initialY + listener.callback.getAsInt();
                anchorView.getLocationInWindow(location);
                int newAnchorTop = location[1];
                int newAnchorBottom = newAnchorTop + anchorView.getHeight();
                scrollView.getLocationInWindow(location);
                int newScrollBottom = location[1] + scrollView.getHeight();
                // How far the anchor's bottom reaches past the scroll view's bottom, never
                // negative. An anchor bottom of 900 with a scroll bottom of 800 gives 100, while
                // an anchor bottom of 700 gives 0.
                int scrollBy = Math.max(0, newAnchorBottom - newScrollBottom);
                offset = new PopupAnchor.Offset(newScrollY, scrollBy);
            }

            RecyclerView list = this.list;

            // Use the grid's content span as the width when available.
            RecyclerView.LayoutManager recyclerLayout = list.getLayoutManager();
            int width = recyclerLayout instanceof FavoriteGridLayoutManager
                    ? ((FavoriteGridLayoutManager) recyclerLayout).contentSpan : list.getWidth();

            // Bounds of the target item in window coordinates.
            int itemPosition = current.positionOf(target);
            Rect rect = null;
            // positionOf returns -1, which equals RecyclerView.NO_POSITION, for items outside this
            // folder. A target without a laid-out holder also leaves rect null.
            if (itemPosition != RecyclerView.NO_POSITION) {
                RecyclerView.ViewHolder viewHolder =
                        list.findViewHolderForAdapterPosition(itemPosition);
                if (viewHolder != null) {
                    View itemView = viewHolder.itemView;
                    View root = itemView.getRootView();
                    // The item's offset inside its root view, plus the root's own window location,
                    // gives the item's top-left corner in window coordinates.
                    Point rootPoint = ViewUtils.getOffsetToAncestor(itemView, root);
                    int[] temp = new int[2];
                    root.getLocationInWindow(temp);
                    rootPoint.x += temp[0];
                    rootPoint.y += temp[1];
                    // Views that report overlay bounds use those bounds, and all other views use
                    // their full size.
                    if (itemView instanceof OverlayView.BoundsProvider) {
                        ((OverlayView.BoundsProvider) itemView).getOverlayBounds(bounds);
                    } else {
                        bounds.set(0, 0, itemView.getWidth(), itemView.getHeight());
                    }
                    rect = new Rect(
                            bounds.left + rootPoint.x, bounds.top + rootPoint.y,
                            bounds.right + rootPoint.x, bounds.bottom + rootPoint.y);
                }
            }
            // When there is no anchor, both offsets are sent as zero.
            return new BubbleParams(
                    width,
                    rect,
                    offset != null ? offset.dx : 0,
                    offset != null ? offset.dy : 0);
        }
    }

    /**
     * Tracks one favorite and listens to it while bound, so events on that favorite reach onBound
     * and a removal unbinds the holder.
     */
    public abstract static class FavoriteViewHolder extends BaseViewHolder
            implements FavoriteItem.FavoriteListener {

        public FavoriteItem item;

        public FavoriteViewHolder(@NonNull FavoriteItemView view) {
            super(view);
        }

        /**
         * Binding the same item again does nothing. Otherwise the old item's listener is dropped,
         * the view is shown and reset, and a new non-null item gets a listener and an onBound call
         * with changedIcon false. Passing null only unbinds.
         */
        public void bind(@Nullable FavoriteItem item) {
            FavoriteItem old = this.item;
            if (old == item) return;
            if (old != null) old.removeListener(this);
            itemView.setVisibility(View.VISIBLE);
            unbind();
            this.item = item;
            if (this.item == null) return;
            this.item.addListener(this);
            onBound(this.item, false);
        }

        /**
         * Hook for subclasses to redraw from the item. The base version does nothing.
         */
        public void onBound(FavoriteItem item, boolean changedIcon) {}

        /**
         * Cancels any press or drag scale animation and snaps the view back to full size.
         */
        public void unbind() {
            View itemView = this.itemView;
            itemView.animate().cancel();
            itemView.setScaleX(1);
            itemView.setScaleY(1);
        }

        @Override
        public final void onFavoriteRemoved(FavoriteItem item) {
            bind(null);
        }

        @Override
        public final void onFavoriteEvent(FavoriteItem item, FavoriteItem.FavoriteEvent event) {
            // Only a thumbnail change sets changedIcon, and every other event redraws with it
            // false. A holder with no item ignores events.
            boolean changedIcon = event == FavoriteItem.FavoriteEvent.THUMBNAIL_CHANGED;
            FavoriteItem newFavorite = this.item;
            if (newFavorite != null) onBound(newFavorite, changedIcon);
        }
    }

    /**
     * Drop target side of a drag: decides what happens when one favorite is dropped on another, or
     * when a drag ends in place.
     */
    public abstract static class DropViewHolder extends FavoriteViewHolder
            implements SwipeableItem {

        public DropViewHolder(@NonNull FavoriteItemView view) {
            super(view);
        }

        @Override
        public final void onDrop(RecyclerView.ViewHolder origin) {
            FavoriteViewHolder from = (FavoriteViewHolder) origin;
            FavoriteItem item = from.item;
            // Nothing happens unless both the dragged holder and this holder have an item.
            if (item == null || this.item == null) return;
            FavoriteItem holder = this.item;
            // A non-folder dropped on a folder is appended to that folder, because the index
            // passed is the folder's current child count.
            if (holder instanceof FavoriteFolder && !(item instanceof FavoriteFolder)) {
                FavoriteFolder newDest = (FavoriteFolder) holder;
                FavoritesStore store = AppServices.getFavorites();
                store.moveFavorite(item, newDest, newDest.getChildCount());
            } else {
                // Every other pairing goes through the store cast to FavoritesManager.
                FavoritesManager favoritesStore =
                        (FavoritesManager) AppServices.getFavorites();
                int index = -1;
                if (item.isFolder()) {
                    if (holder.isFolder()) {
                        // Merge the dragged folder into the target folder, taking over its
                        // title if the target has none.
                        FavoriteFolder folder = (FavoriteFolder) holder;
                        FavoriteFolder sourceFolder = (FavoriteFolder) item;
                        String targetName = folder.getDisplayUrl();
                        String sourceName = sourceFolder.getDisplayUrl();
                        if (targetName.length() == 0 && sourceName.length() > 0) {
                            folder.setTitle(sourceName);
                        }
                        FavoritesBridge.Favorite targetFavorite = ((BridgeFolder) folder).folder;
                        FavoritesBridge.Favorite sourceFavorite = ((BridgeFolder) sourceFolder).folder;
                        N.MADVX$$f(targetFavorite.nativeHandle, sourceFavorite.nativeHandle);
                    } else {
                        // Move the target into the dragged folder and put the folder at the
                        // target's position.
                        BridgeFolder bridgeFrom = (BridgeFolder) item;
                        FavoriteFolder newDest = holder.parent;
                        // index starts as the target's position in its parent.
                        if (holder.parent == newDest) index = holder.position;
                        // When the child just before the target is the dragged folder itself, the
                        // index is lowered by one. For example, a dragged folder at 2 and a target
                        // at 3 give index 2.
                        if (index > 0 && newDest.getChild(index - 1) == item) index--;
                        // The target moves into the dragged folder at index 0.
                        favoritesStore.moveFavorite(holder, bridgeFrom, 0);
                        BridgeFolder bridgeTo = (BridgeFolder) newDest;
                        N.Mv32kuYR(bridgeTo.folder.nativeHandle, index, bridgeFrom.folder.nativeHandle);
                    }
                } else {
                    // Create a new folder at the target's position holding both items.
                    FavoriteFolder newDest = holder.parent;
                    // position is the target's index in its parent.
                    int position = holder.parent == newDest ? holder.position : index;

                    FavoritesBridge.Favorite newFolder = (FavoritesBridge.Folder) N.M98NjnEk(position, "");
                    N.MPjvJx9a(newFolder.nativeHandle, ((FavoriteBridgeItem) holder).favorite.nativeHandle);
                    N.MPjvJx9a(newFolder.nativeHandle, ((FavoriteBridgeItem) item).favorite.nativeHandle);
                }
            }
        }

        @Override
        public final boolean isSwipeable() {
            return true;
        }

        @Override
        public final void onDragFinished(RecyclerView.ViewHolder origin) {
            // Moves this holder's item within its own parent to the adapter position reported by
            // origin.
            int position = origin.getAdapterPosition();
            FavoritesStore favoritesStore = AppServices.getFavorites();
            favoritesStore.moveFavorite(item, item.parent, position);
        }

        @Override
        public final void disableRecycling() {
            setIsRecyclable(false);
        }

        @Override
        public final void enableRecycling() {
            setIsRecyclable(true);
        }

        @Override
        public final Object getKey() {
            return item;
        }

        @Override
        public final boolean canAccept(RecyclerView.ViewHolder candidate) {
            return true;
        }
    }

    /**
     * BaseViewHolder that can react to single clicks and long clicks.
     */
    public abstract static class ClickableViewHolder extends DropViewHolder
            implements View.OnClickListener, View.OnLongClickListener {

        public ClickableViewHolder(@NonNull FavoriteItemView view) {
            super(view);
        }

        @Override
        public final View getClickTarget() {
            return itemView;
        }

        @Override
        public final void resetState() {
            super.resetState();
            // A new TouchFeedbackListener is created on each reset, and it holds this holder for
            // the drag check on release.
            itemView.setOnClickListener(this);
            itemView.setOnLongClickListener(this);
            itemView.setOnTouchListener(new TouchFeedbackListener(this));
        }
    }

    /**
     * Scales the item up on touch down and back down on release, unless a drag is in progress.
     */
    public static final class TouchFeedbackListener implements View.OnTouchListener {
        public final BaseViewHolder holder;

        public TouchFeedbackListener(BaseViewHolder holder) {
            this.holder = holder;
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public final boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    v
                            .animate()
                            .scaleX(1.05f)
                            .scaleY(1.05f)
                            .setDuration(50)
                            .setInterpolator(Interpolators.PICKUP)
                            .start();
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    FavoritesAdapter adapter = holder.adapter;
                    // While a drag runs, the release is ignored, so the 1.12 scale from
                    // onDragStart stays until onDragEnd animates it back. With no adapter, the
                    // view is always scaled back.
                    if (adapter == null || !adapter.dragging) {
                        v
                                .animate()
                                .scaleX(1)
                                .scaleY(1)
                                .setDuration(150)
                                .setInterpolator(Interpolators.RELEASE)
                                .start();
                    }
                    break;
            }

            // Returning false lets the view's own click and long-click handling receive the same
            // events.
            return false;
        }
    }

    /**
     * A ViewHolder that notifies the owning FavoritesAdapter of certain events.
     */
    public abstract static class BaseViewHolder extends RecyclerView.ViewHolder {
        /**
         * The delay after which the rebind timeout task runs.
         */
        private static final long REBIND_TIMEOUT_MILLIS = 10000;

        /**
         * Set on bind and cleared on recycle. While it is null, the click handlers, onBound in
         * ItemViewHolder and queueRebind do nothing.
         */
        public FavoritesAdapter adapter;

        /**
         * The timeout task we post when bound: if the bind step has not run by then, the holder is
         * queued for a rebind.
         */
        public final Runnable rebindTask = () -> queueRebind(this);

        /**
         * The holder's item view, kept with its FavoriteItemView type for access to style,
         * animation and pending bind.
         */
        public final FavoriteItemView contentView;

        /**
         * Marks the given holder as in need of an update, by adding it to our current set.
         */
        public static void queueRebindCopy(BaseViewHolder holder) {
            BaseViewHolder original = holder;
            MainThread.removeCallbacks(original.rebindTask);
            FavoritesAdapter adapter = original.adapter;
            if (adapter == null || !adapter.paused) return;
            adapter.boundHolders.put(original, true);
            adapter.scheduleRefresh();
        }

        public BaseViewHolder(@NonNull FavoriteItemView view) {
            super(view);
            this.contentView = view;
        }

        /**
         * Marks the given holder as in need of an update, by adding it to our current set.
         */
        public static void queueRebind(BaseViewHolder holder) {
            BaseViewHolder original = holder;
            // The timeout is removed first, so calling this directly also cancels one that is
            // still pending.
            MainThread.removeCallbacks(original.rebindTask);
            FavoritesAdapter adapter = original.adapter;
            // Outside the paused state nothing is queued, and an unbound holder is skipped.
            if (adapter == null || !adapter.paused) return;
            adapter.boundHolders.put(original, true);
            adapter.scheduleRefresh();
        }

        /**
         * Removes the timeout, then stops the content animation only when one is flagged as
         * running.
         */
        public void resetState() {
            MainThread.removeCallbacks(rebindTask);
            FavoriteItemView contentView = this.contentView;
            if (!contentView.animating) return;
            contentView.animating = false;
            contentView.resetAnimation();
            contentView.invalidate();
        }
    }

    /**
     * A ViewHolder that displays an overlaid plus and opens the add favorite screen on click.
     */
    public static final class PlusViewHolder extends StaticViewHolder {
        public PlusViewHolder(@NonNull FavoriteIconView view) {
            super(view);
            view.setId(R.id.favorite_plus);
        }

        @Override
        public final void onClick(View view) {
            AddFavoriteFragment fragment = new AddFavoriteFragment();
            FragmentRequest.Option[] options = new FragmentRequest.Option[0];
            FragmentRequest.FragmentTarget entry = new FragmentRequest.FragmentTarget(fragment, fragment.getClass());
            Context context = view.getContext();
            new FragmentRequest(entry, null, 2, -1, null, false, Arrays.asList(options), false).showOn(context);
        }
    }

    /**
     * A ViewHolder that opens the synced speed dials UI in response to a single click.
     */
    public static final class SyncedViewHolder extends StaticViewHolder {
        public final NewsDataSource preferences;
        public final SettingsManager settings;

        public SyncedViewHolder(@NonNull FavoriteIconView icon,
                         NewsDataSource preferences, SettingsManager settings) {
            super(icon);
            icon.setId(R.id.favorite_synced);
            this.preferences = preferences;
            this.settings = settings;
        }

        @Override
        public final void onClick(View view) {
            final Context context = view.getContext();
            // A new synced speed dials fragment is built on each click, from the data source and
            // settings given at construction.
            FragmentRequest.Builder builder =
                    new FragmentRequest.Builder(new SyncedSpeedDialsFragment(preferences, settings));
            builder.tag = "synced-fragment";
            builder.show(context);
        }
    }

    /**
     * Base for the plus and synced rows. Click and touch listeners are set once here rather than
     * on each bind, and onBindViewHolder only toggles these rows' visibility during drags.
     */
    public abstract static class StaticViewHolder
            extends BaseViewHolder implements View.OnClickListener {
        public StaticViewHolder(FavoriteIconView icon) {
            super(icon);
            icon.setOnClickListener(this);
            icon.setOnTouchListener(new TouchFeedbackListener(this));
        }
    }

    /**
     * A ViewHolder that opens a folder in response to single clicks.
     */
    public static final class FolderViewHolder extends ClickableViewHolder {
        public final FolderIconView folderView;

        public FolderViewHolder(@NonNull FolderIconView view) {
            super(view);
            view.setId(R.id.favorite_folder);
            this.folderView = view;
        }

        @Override
        public final void unbind() {
            super.unbind();
            folderView.setFolder(null);
        }

        @Override
        public final void bind(@Nullable FavoriteItem item) {
            // super.bind calls unbind, which clears the icon's folder, so the setFolder call
            // afterwards restores it for the new item. A null item leaves the icon cleared.
            super.bind(item);
            FavoriteFolder folder = (FavoriteFolder) item;
            folderView.setFolder(folder);
        }

        @Override
        public final void onSelectionChanged(boolean isSelected) {
            folderView.startScaleAnimation(isSelected);
        }

        @Override
        public final void onClick(View v) {
            if (item == null || adapter == null) return;
            // The store's updateFavorite is called for the folder before the popup opens, with
            // focus off.
            AppServices.getFavorites().updateFavorite(item);
            adapter.openFolder(item, false);
        }

        @Override
        public final boolean onLongClick(View view) {
            if (item == null || adapter == null) return false;
            // The synced folder menu below opens only when tryStartDrag fails, that is, for a
            // read-only adapter or a holder without a parent view.
            if (FavoritesAdapter.tryStartDrag(adapter, this, item)) return true;

            Context context = view.getContext();
            // The dialog queue is fetched as a custom system service of the context.
            DialogQueue requestQueue = (DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
            UiDialogFragment.DialogRequestAdapter builder =
                    PopupMenuFragment.createBuilder(context);

            ((PopupMenuFragment) builder.mOwner).itemClickListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    // holder refers to this FolderViewHolder, and its item is read when a menu
                    // entry is picked, not when the menu opens.
                    FavoriteViewHolder holder = FolderViewHolder.this;
                    if (id == R.id.synced_favorites_folder_menu_import) {
                        AppServices.getFavorites().importFolder((FavoriteFolder) holder.item);
                    } else if (id == R.id.synced_favorites_folder_menu_remove) {
                        AppServices.getFavorites().removeFavorite(holder.item);
                    }

                    return true;
                }
            };
            OptionMenu optionMenu = ((PopupMenuFragment) builder.mOwner).menuHelper;
            MenuInflater menuInflater = new MenuInflater(view.getContext());
            menuInflater.inflate(R.menu.opera_synced_favorites_folder_menu, optionMenu);

            // The menu header shows the folder's display URL text.
            optionMenu.setHeaderTitle(item.getDisplayUrl());
            requestQueue.enqueue(builder);

            return true;
        }
    }

    /**
     * A ViewHolder that responds to single clicks and visits the target URL in response.
     */
    public static final class ItemViewHolder extends ClickableViewHolder {
        public final FavoriteGridItem favoriteView;

        public ItemViewHolder(@NonNull FavoriteGridItem view) {
            super(view);
            view.setId(R.id.favorite_item);
            this.favoriteView = view;
        }

        @Override
        public final void unbind() {
            super.unbind();
            // bindItem with null clears the grid view's content during unbind.
            favoriteView.bindItem(null, false);
        }

        @Override
        public final void onBound(FavoriteItem item, boolean changedIcon) {
            // A holder not bound to an adapter ignores item events.
            if (adapter == null) return;
            favoriteView.bindItem(item, changedIcon);
        }

        @Override
        public final void onSelectionChanged(boolean isSelected) {
            favoriteView.animateSelection(isSelected);
        }

        @Override
        public final void onClick(View v) {
            if (item == null || adapter == null) return;

            // The open is recorded before the navigation request is posted.
            adapter.markOpened(item);
            BrowserNavigator.NavigationRequest request =
                    BrowserNavigator.createRequest(
                            item.getUrl(), DeepLinkRouter.Favorite, false);
            request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
            // Right after the active tab.
            request.position = -1;
            NewsFeedUtils.postNewTask(request);
        }

        @Override
        public final boolean onLongClick(View view) {
            if (item == null || adapter == null) return false;
            // Drag and the edit popup take priority when available. The synced item menu opens
            // only for read-only adapters, and never for the sponsored adapter.
            if (FavoritesAdapter.tryStartDrag(adapter, this, item)) return true;
            if (!adapter.canDrag()) return false;

            Context context = view.getContext();
            DialogQueue requestQueue = (DialogQueue) context.getSystemService("com.opera.android.ui.DIALOG_QUEUE_SERVICE");
            UiDialogFragment.DialogRequestAdapter
                    builder = PopupMenuFragment.createBuilder(context);
            ((PopupMenuFragment) builder.mOwner).itemClickListener = new MenuItem.OnMenuItemClickListener() {
                @Override
                public final boolean onMenuItemClick(MenuItem item) {
                    int id = item.getItemId();
                    FavoriteViewHolder holder = ItemViewHolder.this;
                    // Opens the item's URL in a new background tab.
                    if (id == R.id.synced_favorites_item_menu_open_in_new_tab) {
                        BrowserNavigator.NavigationRequest request =
                                BrowserNavigator.createRequest(
                                        holder.item.getUrl(), DeepLinkRouter.SyncedTab, false);
                        request.setInBackground(true);
                        request.openMode = TabOpenMode.SAME_AS_LAST_ACTIVE;
                        request.setNewTab(true);
                        NewsFeedUtils.postNewTask(request);
                    } else if (id == R.id.synced_favorites_item_menu_import) {
                        // Import adds a new favorite built from the item's title and display URL.
                        AppServices.getFavorites().addFavorite(holder.item.getTitle(), holder.item.getDisplayUrl());
                    } else if (id == R.id.synced_favorites_item_menu_copy_link_address) {
                        ClipboardManager clipboardManager = (ClipboardManager) view.getContext()
                                .getSystemService(Context.CLIPBOARD_SERVICE);

                        // When no clipboard service is available, the copy is skipped.
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(
                                    ClipData.newPlainText(
                                            holder.item.getTitle(), holder.item.getUrl()));
                        }
                    } else if (id == R.id.synced_favorites_item_menu_remove) {
                        AppServices.getFavorites().removeFavorite(holder.item);
                    }

                    return true;
                }
            };

            OptionMenu optionMenu = ((PopupMenuFragment) builder.mOwner).menuHelper;
            MenuInflater menuInflater = new MenuInflater(view.getContext());
            menuInflater.inflate(R.menu.opera_synced_favorites_item_menu, optionMenu);

            optionMenu.setHeaderTitle(item.getTitle());
            requestQueue.enqueue(builder);

            return true;
        }
    }

    /**
     * The folder's children followed by the extra speed dial rows.
     */
    public final class ItemModel {
        public final FavoritesAdapter outer = FavoritesAdapter.this;
        /**
         * Every extra row created, in fixed order: the sync button first, then the plus row.
         */
        public final ArrayList<SpeedDialEntry> extraRows = new ArrayList<>();
        public final FavoriteFolder folder;
        /**
         * The enabled subset of extraRows. Its size is added to the item count, and it decides
         * which row each trailing position shows.
         */
        public ArrayList<SpeedDialEntry> rows;

        public ItemModel(@NonNull FavoriteFolder target,
                  boolean speedDialsEnabled, SettingsManager manager) {
            folder = target;
            // Extra rows exist only when speed dials are enabled and the folder is special.
            // Otherwise both lists stay empty and the adapter shows only folder children.
            if (speedDialsEnabled && target.isSpecialFolder()) {
                extraRows.add(new SyncButtonSpeedDialItem(manager, new DispatchRunnable4(this, 21)));
                extraRows.add(new SpeedDialPlusController(
                        manager, new AuthRunnable(this, 14))
                );
            }

            ArrayList<SpeedDialEntry> rows = new ArrayList<>();
            // rows holds the extra rows shown now (as the rows' refresh recomputes them), while
            // extraRows keeps them all and is the list that gets the attach and detach callbacks.
            ArrayUtils.copyInto(CollectionUtils.filter(extraRows, entry -> entry.enabled), rows);
            this.rows = rows;
        }

        /**
         * The plus row's refresh (AuthRunnable kind 14): the speed_dial.plus_button setting changed,
         * so the shown rows are recomputed as for the sync button row.
         */
        public final void onAddSpeedDialClicked() {
            new DispatchRunnable4(this, 21).run();
        }

        public final int getFolderSize() {
            return folder.getChildCount();
        }

        /**
         * Positions past the children index into rows. For example, with 5 children, position 6
         * reads rows.get(1). Among children, the unnamed package's FavoriteItem type is checked
         * first, then sponsored items, then folders, and anything left is a plain item.
         */
        public final int getViewType(int position) {
            if (position >= getFolderSize()) {
                return rows.get(position - getFolderSize()).viewType;
            }

            FavoriteItem item = folder.getChild(position);
            if (item instanceof unnamed.FavoriteItem) {
                return R.id.favorite_suggestion_item;
            }

            if (item instanceof SponsoredFavoriteItem) {
                return R.id.favorite_sponsored_item;
            }

            if (item.isFolder()) return R.id.favorite_folder;
            return R.id.favorite_item;
        }
    }

    /**
     * Takes the suggested sites held back while the adapter was not ready (DispatchRunnable4 kind
     * 22): a suggested-sites folder takes them in, and the items are bound again.
     */
    public final void submit(java.util.List<unnamed.FavoriteRecord> sites) {
        // An empty list leaves the folder unchanged, but every call ends with a full rebind of all
        // positions.
        if (!sites.isEmpty() && items.folder instanceof unnamed.SuggestedSitesFolder) {
            ((unnamed.SuggestedSitesFolder) items.folder).update(sites);
        }
        notifyDataSetChanged();
    }
}
