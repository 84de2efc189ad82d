/*
 * Shows one favorites folder as an overlay: its editable name above a grid of its children.
 * onAttach must run before createView, because it sets parentController, which createView passes
 * to the adapter and the layout manager. createView looks the folder up by the "folder-id"
 * argument, wires up the adapter, grid, drag callback and name field, then starts the expand
 * animation. Every way out goes through saveAndClose, which the closing flag makes run once: when
 * the back key is pressed, when the folder is deleted, on a navigation event with Favorite origin,
 * or when an item is dragged out of the folder. Dragging first collapses the folder; onDragEnd
 * expands it again unless closing has started.
 */
package com.opera.android.favorites;

import android.animation.Animator;
import android.app.Activity;
import android.os.BaseBundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.CustomGridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;
import com.opera.android.BaseFragment;
import com.opera.android.BrowserActivity;
import com.opera.android.bubbleview.BubbleParams;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.custom_views.OverlayView;
import com.opera.android.settings.SettingsManager;

import java.util.ArrayList;

import unnamed.AppServices;
import unnamed.DeepLinkRouter;
import unnamed.DispatchTask3;
import unnamed.DragGeometry;
import unnamed.DragHelper;
import unnamed.DragTouchLayout;
import unnamed.EventBus;
import unnamed.DragListener;
import unnamed.FavoriteRemovedEvent;
import unnamed.FavoritesScrollListener;
import unnamed.FolderNameFocusListener;
import unnamed.FolderRootClickListener;
import unnamed.GridVisibilityTracker;
import unnamed.ListenerRunnable;
import unnamed.NewsDataSource;
import com.google.common.eventbus.Subscribe;
import unnamed.ReorderHelper;
import unnamed.SwipeableItem;
import unnamed.TaskRunner4;
import unnamed.ViewUtils;
import unnamed.ViewFinder;

public final class FavoriteFolderFragment extends BaseFragment
        implements TextView.OnEditorActionListener,
                DragListener {
    /**
     * Every change to the adapter's data calls updateOverscroll, so the overscroll mode and
     * separator follow inserts and removals, not only scrolling.
     */
    public final RecyclerView.AdapterDataObserver adapterObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public final void onChanged() {
            updateOverscroll();
        }

        @Override
        public final void onItemRangeChanged(int positionStart, int itemCount) {
            updateOverscroll();
        }

        @Override
        public final void onItemRangeInserted(int positionStart, int itemCount) {
            updateOverscroll();
        }

        @Override
        public final void onItemRangeRemoved(int positionStart, int itemCount) {
            updateOverscroll();
        }
    };
    public FavoritesAdapter adapter;
    public FolderEventListener folderListener;
    public FavoriteFolderRootView rootView;
    public final BubbleParams.ParamsProvider bubbleStyle;
    public final FavoritesAdapter.PopupAnchor iconProvider;
    public final SettingsManager settings;
    public final NewsDataSource resourceProvider;
    /**
     * False only while a drag has collapsed the folder; onPause, onResume and onDragEnd test it
     * before acting.
     */
    public boolean expanded = true;
    /**
     * Set just before each expand animation starts; while it is true, onResume does not start
     * transitionHelper.
     */
    public boolean needsRefresh;
    public CustomGridLayoutManager gridLayoutManager;
    public FavoriteFolder folder;
    public final FavoritesStore favoriteStore = AppServices.getFavorites();
    public View contentView;
    public View titleSeparator;
    public FavoritesLayout parentController;
    /**
     * Set once by saveAndClose; it stops a second close and stops onDragEnd from expanding again.
     */
    public boolean closing;
    public OverlayView overlayView;
    public RecyclerView gridView;
    public final GridVisibilityTracker transitionHelper;

    /**
     * Example: with 6 items, if the first completely visible position is 0 and the last is 5,
     * edgePosition becomes 1, giving OVER_SCROLL_NEVER and a gone separator. If the last is 3, or
     * the grid is scrolled so position 0 is only partly shown, edgePosition stays 0.
     */
    public final void updateOverscroll() {
        // When the last item is shown with the grid at its start, overscroll
        // is turned off and the title separator is hidden.

        final CustomGridLayoutManager layoutManager = gridLayoutManager;

        int edgePosition = 0;

        if (layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
            int lastElement = layoutManager.findLastCompletelyVisibleItemPosition();
            edgePosition = lastElement == adapter.getItemCount() - 1 ? 1 : 0;
        }

        gridView.setOverScrollMode(edgePosition != 0 ? View.OVER_SCROLL_NEVER : View.OVER_SCROLL_ALWAYS);
        titleSeparator.setVisibility(edgePosition != 0 ? View.GONE : View.VISIBLE);
    }

    public FavoriteFolderFragment(BubbleParams.ParamsProvider bubbleStyle,
            FavoritesAdapter.PopupAnchor iconProvider, SettingsManager settings,
            NewsDataSource dataSource) {
        this.bubbleStyle = bubbleStyle;
        this.iconProvider = iconProvider;
        this.settings = settings;
        resourceProvider = dataSource;
        // The visibility tracker shares the data source given to the adapter; onResume starts it
        // and onPause stops it.
        transitionHelper = new GridVisibilityTracker(dataSource);
    }

    @Override
    public final void onDragMove(RecyclerView.ViewHolder viewHolder, int x, int y) {

    }

    /**
     * When a drag ends, re-expands a folder that the drag collapsed. Drops are re-enabled first,
     * and nothing is animated once closing has started.
     */
    @Override
    public final void onDragEnd(RecyclerView.ViewHolder holder) {
        if (!expanded) {
            expanded = true;
            DragHelper dragHelper_ = adapter.dragHelper;
            // The drag helper may be null, so the check is needed before drops are allowed again.
            if (dragHelper_ != null) dragHelper_.dropEnabled = true;
            if (!closing) {
                needsRefresh = true;
                rootView.animateExpand(new TaskRunner4(this, 23));
            }
        }
    }

    @Override
    public final void onDragStart(RecyclerView.ViewHolder holder) {
    }

    @Override
    public final void onDismissRequested(boolean byBackKey) {
        // Dismissal saves the typed title before closing, whether or not the back key caused it.
        saveAndClose();
    }

    /**
     * The arguments must carry "folder-id" naming a folder, since the match is cast to
     * FavoriteFolder and its title is read below. They may also carry "editable" and "focus".
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup parent) {
        final View contentView;
        contentView =
                inflater.inflate(
                        R.layout.favorite_folder_fragment,
                        parent,
                        false);
        rootView = (FavoriteFolderRootView) ViewFinder.findChildViewById(contentView, R.id.root_view);
        rootView.bubbleProvider = bubbleStyle;
        rootView.setOnClickListener(new FolderRootClickListener(this));
        rootView.setFocusable(false);

        BaseBundle args = getArguments();
        final long folderId = args.getLong("folder-id");
        folder = (FavoriteFolder) FavoritesStore.findFirstMatch(new FavoriteIdFilter(folderId),
                ((FavoritesManager) favoriteStore).root);
        // The field contentView is the "content" child of rootView. The local contentView is the
        // whole inflated layout, and only the local one is returned.
        this.contentView = rootView.findViewById(com.vellatec.R.id.content);
        gridView = rootView.findViewById(R.id.folder_grid);

        titleSeparator = ViewFinder.findChildViewById(
                rootView, R.id.title_separator);
        overlayView = (OverlayView) ViewFinder.findChildViewById(contentView, R.id.overlay_view);

        FolderDragCallback dragCallback_ = new FolderDragCallback(this.contentView);

        final boolean editable = args.getBoolean("editable");
        // The folder's drag callback is wrapped in a CallbackList so the adapter can reach it
        // through DragHelper.CallbackSource.
        CallbackList callback = new CallbackList(dragCallback_);
        adapter = new FavoritesAdapter(
                folder,
                settings,
                editable,
                callback,
                parentController.source,
                true,
                true,
                resourceProvider,false);

        adapter.anchor = iconProvider;
        adapter.listeners.b(this);
        {
            final OverlayView overlayView_ = overlayView;
            final FavoritesAdapter adapter_ = adapter;
            // The adapter only has a drag helper in some configurations, so the overlay is
            // attached only when one exists.
            DragHelper resultDragHelper_ = adapter_.dragHelper;

            if (resultDragHelper_ != null)
                resultDragHelper_.overlayView = overlayView_;
        }
        // Registered here and removed in onDestroyView, so the observer lasts exactly as long as
        // the view.
        adapter.registerAdapterDataObserver(adapterObserver);

        gridLayoutManager = FavoriteGridLayoutManager.create(
                gridView,
                parentController,
                false, null,
                true);

        gridView.setLayoutManager(gridLayoutManager);
        gridView.setAdapter(adapter);

        ViewUtils.addGlobalLayoutCallback(gridView, new ListenerRunnable(
                this, 18));

        gridView.addOnScrollListener(new FavoritesScrollListener(this));

        final EditText folderNameView =
                rootView.findViewById(R.id.folder_name);
        folderNameView.setText(folder.getDisplayTitle());

        folderNameView.setOnFocusChangeListener(new FolderNameFocusListener(this, folderNameView));

        // For an editable folder, the IME action saves the name through onEditorAction. Otherwise
        // the field is disabled and given no input type, so no keyboard can edit it.
        if (editable) {
            folderNameView.setOnEditorActionListener(this);
        } else {
            folderNameView.setEnabled(false);
            folderNameView.setInputType(EditorInfo.TYPE_NULL);
        }

        // "focus" is only honored for an editable folder. The focus request is posted so it runs
        // after createView has returned, not during inflation.
        if (editable && args.getBoolean("focus"))
            rootView.post(new DispatchTask3(folderNameView, 18));

        // needsRefresh is raised before the expand animation, so onResume will not start the
        // tracker while the folder is still animating open.
        needsRefresh = true;
        rootView.animateExpand(new TaskRunner4(this, 23));
        return contentView;
    }

    /**
     * Safe to call more than once: only the first call gets past the closing check. Later calls,
     * including those from the drag listener or event handlers, return at once.
     */
    public final void saveAndClose() {
        if (closing) return;
        closing = true;

        // If the fragment is already being removed, only the flag is set; the title is not saved
        // and the back stack is not popped again.
        if (isRemoving()) return;

        if (rootView != null) {
            EditText folderNameView =
                    rootView.findViewById(
                            R.id.folder_name);
            // folder is null after the folder was deleted, so the typed name is dropped rather
            // than written to a removed folder.
            if (folder != null)
                folder.setTitle(folderNameView.getText().toString());
            ViewUtils.hideKeyboard(getView());
        }

        ReorderHelper reorderHelper =
                adapter.reorderHelper;
        // Any reorder still in progress is cancelled before the fragment is popped off the back
        // stack.
        if (reorderHelper != null) reorderHelper.cancel();

        getParentFragmentManager().popBackStack();
    }

    /**
     * The activity must be a BrowserActivity. Registering on the event bus here pairs with
     * unregistering in onDetach.
     */
    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        parentController =
                ((BrowserActivity) activity).getFavoritesLayout();
        folderListener = new FolderEventListener();
        EventBus.register(folderListener);
    }

    @Override
    public final Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Only an exit with no transition and no custom animation gets the collapse animation.
        // Every other case returns null and uses the default.
        if (transit == 0 && !enter && nextAnim == 0)
            return rootView.animateCollapse();
        return null;
    }

    @Override
    public final void onDestroy() {
        if (gridView != null) {
            // Removing the adapter from the grid lets the recycler drop its item views before the
            // reference is cleared.
            gridView.setAdapter(null);
            gridView = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        adapter.unregisterAdapterDataObserver(adapterObserver);

        super.onDestroyView();
    }

    @Override
    public final void onDetach() {
        super.onDetach();
        EventBus.unregister(folderListener);
        folderListener = null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // The tracker only runs while expanded. After a drag has collapsed the folder, it was
        // already stopped when the drag started.
        if (expanded) {
            transitionHelper.stop();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Resuming during closing, or while an expand is pending, leaves the tracker stopped.
        if (expanded && !closing && !needsRefresh) {
            transitionHelper.start(gridView,
                    gridLayoutManager);
        }
    }

    /**
     * Subscribes to EventBus from onAttach to onDetach, and closes the folder when it goes away or
     * a favorites navigation is requested.
     */
    public final class FolderEventListener {

        @Subscribe
        public void onFolderDeleted(FavoriteRemovedEvent ev) {
            // The event is compared by identity. folder is cleared before saveAndClose so the name
            // field is not saved into the removed folder.
            if (ev.favorite == folder) {
                folder = null;
                contentView.setVisibility(View.INVISIBLE);
                saveAndClose();
            }
        }

        @Subscribe
        public void onFavoriteSourceChanged(BrowserNavigator event) {
            if (event.origin != DeepLinkRouter.Favorite) return;
            saveAndClose();
        }
    }

    /**
     * Holds the single FolderDragCallback that the adapter's drag handling reads through
     * DragHelper.CallbackSource.
     */
    public static final class CallbackList
            implements DragHelper.CallbackSource {

        public final ArrayList callbacks =
                new ArrayList<>();

        public CallbackList(FolderDragCallback callback) {
            callbacks.add(callback);
        }

    }

    @Override
    public final boolean onEditorAction(
            TextView view,
            int actionId,
            KeyEvent event) {
        // Any editor action saves the current text as the folder title. Returning true consumes
        // the action, so the default handling does not run.
        folder.setTitle(view.getText().toString());
        ViewUtils.hideKeyboard(getView());
        return true;
    }

    /**
     * Handles drags inside the folder grid. When a dragged item hovers over a target, the drag is
     * handed to the nearest DragTouchLayout ancestor, and the folder hides and closes once that
     * drag starts.
     */
    public final class FolderDragCallback
            extends DragHelper.DragCallback<View> {

        /**
         * Becomes true once the drag is handed out, after which canDrop accepts every target.
         */
        public boolean dragging;

        public boolean hovering;

        public FolderDragCallback(View findDraggingView) {
            super(findDraggingView);
        }

        @Override
        public final void onMovedToScrapHeap(RecyclerView.ViewHolder holder) {
        }

        @Override
        public final boolean canDrop(RecyclerView.ViewHolder dstHolder,
                               int srcPosition,
                               int dstPosition) {
            // Before the handoff, a drop is refused when DragGeometry reports that the centers of
            // the target item and targetView overlap.
            return dragging || !DragGeometry.isCenterOverlapping(srcPosition, dstPosition,
                    dstHolder.itemView, targetView);
        }

        @Override
        public final void onHoveredOverChanged(RecyclerView.ViewHolder overHolder,
                                         int srcPosition,
                                         int dstPosition) {
            final boolean over = overHolder != null;
            // Work happens only when hovering starts. Leaving a target, or a repeat report of the
            // same state, just updates the flag.
            if (over == hovering) return;

            hovering = over;
            if (!over) return;

            // Look for the nearest ancestor that handles drag touches.
            View view = rootView;
            DragTouchLayout dragLayout = null;
            while (view != null) {
                if (view instanceof DragTouchLayout) {
                    dragLayout = (DragTouchLayout) view;
                    break;
                }
                // Walks up the parents until one is not a View, which ends the search at the top
                // of the hierarchy.
                view = view.getParent() instanceof View ? (View) view.getParent() : null;
            }
            if (dragLayout == null) return;

            final SwipeableItem holder = (SwipeableItem) overHolder;
            final DragTouchLayout.DragHandlerProvider dragData =
                    new DragTouchLayout.DragHandlerTagListener(
                            dragLayout, holder).handlerProvider;
            EditableFavoritesUiController.DragState drag = null;
            if (dragData != null) {
                drag = dragData.createDragSource(holder, srcPosition, dstPosition);
                dragLayout.dragData = drag;
            }
            // If there is no handler provider, or it creates no drag source, the drag stays inside
            // the folder.
            if (drag == null) return;

            final DragTouchLayout finalDragLayout_ = dragLayout;
            // Runs once the outer layout starts dragging. If the folder is still expanded, it
            // collapses it, disables drops, hides the overlay and stops the tracker, then always
            // closes the folder.
            final class FolderDragListener implements DragTouchLayout.DragListener {
                @Override
                public void onDragStart() {
                    finalDragLayout_.dragListeners.c(this);

                    final FavoriteFolderFragment fragment_ =
                            FavoriteFolderFragment.this;

                    if (fragment_.expanded) {
                        fragment_.expanded = false;
                        fragment_.rootView.animateCollapse();
                        // Cleared because this collapse is not followed by an expand, so the
                        // pending-refresh state must not linger.
                        fragment_.needsRefresh = false;
                        final DragHelper dragHelper_ =
                                fragment_.adapter.dragHelper;
                        if (dragHelper_ != null) dragHelper_.dropEnabled = false;
                        fragment_.overlayView.setVisibility(View.INVISIBLE);
                        fragment_.transitionHelper.stop();
                    }

                    FavoriteFolderFragment.this.saveAndClose();
                }
            }

            dragLayout.dragListeners.b(new FolderDragListener());

            final ViewGroup.LayoutParams params =
                    gridView.getLayoutParams();

            // The grid is pinned to its current pixel size, and layout is suspended on the root
            // view, before the content is hidden.
            params.width = gridView.getWidth();
            params.height = gridView.getHeight();
            gridView.setLayoutParams(params);
            rootView.layoutSuspended = true;
            contentView.setVisibility(View.INVISIBLE);
            dragging = true;
        }
    }
}
