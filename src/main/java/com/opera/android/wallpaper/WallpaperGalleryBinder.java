/*
 * Wires a wallpaper RecyclerView as a single horizontal row backed by a WallpaperAdapter, then
 * stacks four item decorations over it. These are a preview overlay, a loading border and a failed
 * border (each of the last two drawn on the one item whose key a SelectionHandler holds), and a
 * selection outline. The outline follows selectionState.selectedName while it is set, and
 * otherwise the manager's current wallpaper id. Changing that name invalidates the decorations
 * through the state's listener. Decorations are added in a fixed order, which is the order
 * RecyclerView draws them in, and the adapter is attached only after all of them are in place.
 */
package com.opera.android.wallpaper;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.browser.operb.R;

import unnamed.CallbackBinder;
import unnamed.GridDecoration;
import unnamed.GridHelper;
import unnamed.NoChangeItemAnimator;
import unnamed.ResourceDrawable;
import unnamed.TaggedCallback2;

public final class WallpaperGalleryBinder {

    public final RecyclerView recyclerView;
    public final WallpaperAdapter adapter;
    public final BorderDecoration overlayDecoration;
    /**
     * Draws its drawable on the single item whose key equals loadingHelper.selectedId; a null id
     * shows it nowhere.
     */
    public final SelectionHandler loadingHelper;
    /**
     * Same mechanism as loadingHelper, with the failed-preview drawable, on the item keyed by
     * failedHelper.selectedId.
     */
    public final SelectionHandler failedHelper;
    public final SelectedOutlineDecoration selectionDecoration;
    /** The wallpaper the gallery shows as selected while a pick is pending (null: the current wallpaper). */
    public final SelectionState selectionState;

    /** The gallery's selected wallpaper by name; listener is told when it changes (WallpaperChangeListener sets it back). */
    public static final class SelectionState {
        public String selectedName;
        public final Listener listener;

        public SelectionState(Listener listener) {
            this.listener = listener;
        }

        public interface Listener {
            void onSelectionChanged();
        }
    }

    /**
     * Owns one BorderDecoration and acts as its predicate, so the border is drawn only on
     * positions whose item key equals selectedId. The field is read at draw time and nothing here
     * redraws when it changes, so a new value shows on the next decoration pass.
     */
    public static final class SelectionHandler implements BorderDecoration.PositionPredicate {

        public final BorderDecoration decoration;
        public final WallpaperAdapter adapter;

        public String selectedId;
        public final RecyclerView recyclerView;

        public SelectionHandler(RecyclerView recyclerView, WallpaperAdapter adapter,
                                BorderDecoration.DrawableProvider drawableProvider) {
            this.recyclerView = recyclerView;
            // This object is passed as the predicate before adapter is assigned;
            // isPositionSelected reads adapter only when the decoration draws, after construction
            // has finished.
            decoration = new BorderDecoration(drawableProvider, 0, this);
            recyclerView.addItemDecoration(decoration);
            this.adapter = adapter;
        }

        @Override
        public boolean isPositionSelected(int position) {
            // equals is called on selectedId, so an item whose key is null simply fails to match.
            return selectedId != null && selectedId
                    .equals(adapter.getItem(position).getKey());
        }

    }

    public WallpaperGalleryBinder(WallpaperManager wallpaperManager, RecyclerView recyclerView,
                                  WallpaperAdapter.Config config, int edgeSpacing,
                                  int spacing, WallpaperAdapter.Listener listener) {
        this.recyclerView = recyclerView;
        // A change of the selected name redraws the selection outline.
        this.selectionState = new SelectionState(recyclerView::invalidateItemDecorations);

        this.adapter = new WallpaperAdapter(config,
                wallpaperManager.storage, listener);

        recyclerView.getContext();
        // Span count 1, orientation 0 (horizontal), not reversed: every item sits in one row that
        // scrolls sideways.
        GridLayoutManager layoutManager = new GridLayoutManager(recyclerView.getContext(), 1, 0, false);

        GridHelper gridHelper = new GridHelper(recyclerView,
                layoutManager, spacing, edgeSpacing, 1);

        SimpleItemAnimator noChangeItemAnimator = new NoChangeItemAnimator();
        // With change animations off, rebinding an item redraws it in place rather than
        // cross-fading.
        noChangeItemAnimator.setSupportsChangeAnimations(false);

        recyclerView.setItemAnimator(noChangeItemAnimator);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new GridDecoration(gridHelper));

        Context context1 = recyclerView.getContext();
        ResourceDrawable overlayDrawable =
                new ResourceDrawable(R.drawable.wallpaper_gallery_preview_overlay, 2, context1);
        int strokeWidth = recyclerView.getResources()
                .getDimensionPixelSize(R.dimen.wallpaper_gallery_default_stroke_width);

        CallbackBinder positionPredicate = new CallbackBinder(this, wallpaperManager);

        this.overlayDecoration = new BorderDecoration(
                overlayDrawable, strokeWidth, positionPredicate);

        recyclerView.addItemDecoration(this.overlayDecoration);

        TaggedCallback2 loadingDrawable = new TaggedCallback2(recyclerView, 22);

        this.loadingHelper = new SelectionHandler(recyclerView,
                this.adapter, loadingDrawable);

        Context context2 = recyclerView.getContext();
        ResourceDrawable failedDrawable =
                new ResourceDrawable(R.drawable.wallpaper_gallery_preview_failed_40, 2, context2);

        this.failedHelper = new SelectionHandler(recyclerView,
                this.adapter, failedDrawable);

        Context context4 = recyclerView.getContext();
        final int selectionStrokeWidth = recyclerView.getResources()
                .getDimensionPixelSize(R.dimen.wallpaper_gallery_selection_stroke_width);
        // The outline goes to the pending selectedName if set, else to the current wallpaper id;
        // findPosition maps that to one adapter position. For example, with selectedName null and
        // the current wallpaper at position 3, only isVisible(3) is true.
        SelectedOutlineDecoration.SelectionState selectionState =
                new SelectedOutlineDecoration.SelectionState() {
                    @Override
                    public boolean isVisible(int position) {
                        String selectedName = WallpaperGalleryBinder.this.selectionState.selectedName;
                        int selectedPosition = adapter.findPosition(
                                selectedName != null ? selectedName : wallpaperManager.getCurrentWallpaperId());

                        return selectedPosition == position;
                    }

                    @Override
                    public boolean isChecked(int position) {
                        // True only for GalleryItem entries, whether or not the outline is visible
                        // at that position.
                        return adapter.getItem(position) instanceof WallpaperAdapter.GalleryItem;
                    }
                };

        this.selectionDecoration = new SelectedOutlineDecoration(
                context4, R.drawable.wallpaper_gallery_preview_selected_40, selectionStrokeWidth, selectionState
        );

        recyclerView.addItemDecoration(this.selectionDecoration);

        // The adapter is set last, so the first layout pass already has the layout manager,
        // animator and all decorations.
        recyclerView.setAdapter(this.adapter);

    }

}
