/*
 * Builds the wallpaper grid screen from several parts: a WallpaperAdapter fed by the manager's
 * storage, a vertical grid whose span layout comes from setColumnCount, an overlay on wallpaper
 * items other than the current one, and a selection outline on the current one. Both decorations
 * look up the current wallpaper id at draw time, so after the items change, update() only has to
 * invalidate them and scroll again. The adapter's listener sizes cells from gridHelper, reports
 * the current id as selected, and opens WallpaperPreviewFragment with the chosen id. The
 * constructor scrolls to the current wallpaper and, as its last step, registers settingsListener
 * with the SettingsManager.
 */
package com.opera.android.wallpaper;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.browser.operb.R;
import com.opera.android.FragmentRequest;
import com.opera.android.navigationpanel.NavigationPanelState;
import com.opera.android.settings.SettingsManager;

import java.security.InvalidParameterException;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

import unnamed.ImagePicker;
import unnamed.ConstantNames;
import unnamed.DisplayUtils;
import unnamed.DispatchCallback5;
import unnamed.FaqItemStyleable;
import unnamed.GalleryItemObserver;
import unnamed.GridDecoration;
import unnamed.GridHelper;
import unnamed.NoChangeItemAnimator;
import unnamed.ResourceDrawable;

public final class WallpaperGalleryController {

    public final WallpaperManager wallpaperManager;
    public final SettingsManager settingsManager;

    public final RecyclerView recyclerView;
    public final WallpaperAdapter adapter;
    public final BorderDecoration overlayDecoration;
    public final SelectedOutlineDecoration selectionDecoration;

    /**
     * Replaced on every setColumnCount call; getSize reads it, so cell sizes follow the latest
     * column count and spacing.
     */
    public GridHelper gridHelper;
    /**
     * Kept so that the next setColumnCount can remove it before adding its replacement.
     */
    public GridDecoration decoration;
    public boolean needsRefresh;
    /** Set by the owning fragment once it has removed this controller's listener and decorations. */
    public boolean released;

    /**
     * Built around this controller and added to the SettingsManager at the end of the constructor.
     */
    public final GalleryItemObserver settingsListener = new GalleryItemObserver(this);

    public WallpaperGalleryController(WallpaperManager wallpaperManager,
                                      SettingsManager settingsManager, RecyclerView recyclerView) {
        this.wallpaperManager = wallpaperManager;
        this.settingsManager = settingsManager;
        this.recyclerView = recyclerView;

        SimpleItemAnimator itemAnimator = new NoChangeItemAnimator();
        // With change animations off, rebinding an item redraws it in place rather than
        // cross-fading.
        itemAnimator.setSupportsChangeAnimations(false);
        int outlineCornerRadius = recyclerView.getContext().getResources()
                .getDimensionPixelSize(R.dimen.wallpaper_gallery_corner_radius);

        WallpaperAdapter.Config config = new WallpaperAdapter.Config(
                true, false, false, true,
                false, false, outlineCornerRadius);

        // Adapter callbacks; this anonymous subclass reaches back into the controller for
        // gridHelper, the manager and launch.
        WallpaperAdapter.Listener listener = new GalleryImageCallback(this) {
            // Cell size: the extent available per column minus its share of the spacing.
            @Override
            public int getSize() {
                GridHelper helper = WallpaperGalleryController.this.gridHelper;
                int size = 0;
                // Before the first setColumnCount there is no gridHelper and the size stays 0.
                if (helper != null) {
                    // Orientation 1 is vertical, so cells divide the width; otherwise they divide
                    // the height. The grid made in setColumnCount uses the default vertical
                    // orientation.
                    boolean vertical = helper.layoutManager.getOrientation() == 1;
                    View view = helper.view;
                    int available;
                    int trailingPadding;
                    if (vertical) {
                        available = view.getMeasuredWidth() - view.getPaddingLeft();
                        trailingPadding = view.getPaddingRight();
                    } else {
                        available = view.getMeasuredHeight() - view.getPaddingTop();
                        trailingPadding = view.getPaddingBottom();
                    }
                    int columns = helper.columnCount;
                    int cellSpace = (available - trailingPadding) / columns;
                    int edges = helper.edgeSpacing * 2;
                    // Example: a vertical grid 1080 px wide with no padding, 3 columns, and 48 px
                    // for both edge and item spacing gives cellSpace 360. The spacing share is
                    // (2*48 + 96) / 3 = 64, so each cell is 296, and 3*296 + 2*48 + 96 = 1080.
                    // Both divisions truncate.
                    size = cellSpace - ((columns - 1) * helper.itemSpacing + edges) / columns;
                }
                return size;
            }

            @Override
            public String getSelectedId() {
                return WallpaperGalleryController.this.wallpaperManager.getCurrentWallpaperId();
            }

            @Override
            public void onViewAttached(View view) {
                // Each attach of this view starts an image pick on the recycler's context, handing
                // ImagePicker this listener wrapped in a DispatchCallback5.
                ImagePicker.pickImage(recyclerView.getContext(), new DispatchCallback5(this, 22));
            }

            @Override
            public void onViewDetached(View view) {

            }

            @Override
            public void onSelect(String id) {
                int noFlags = WallpaperPreviewFragment.NO_FLAGS;
                // The chosen id travels under the key "id" in the fragment arguments that launch
                // passes to the preview.
                Bundle args = ConstantNames.bundleOf("id", id);

                WallpaperGalleryController.launch(WallpaperGalleryController.this, args);
            }
        };

        WallpaperValidator directoryStore = wallpaperManager.storage;
        adapter = new WallpaperAdapter(config, directoryStore, listener);

        // The column count comes from one of two integer resources, picked by
        // NavigationPanelState.FEATURE_ENABLED.
        int gridSize = recyclerView.getResources().getInteger(NavigationPanelState.FEATURE_ENABLED
                ? R.integer.wallpaper_gallery_grid_size_chromebook
                : R.integer.wallpaper_gallery_grid_size);
        // Creates the layout manager, gridHelper and GridDecoration; until this runs, getSize
        // returns 0.
        setColumnCount(gridSize);

        recyclerView.setItemAnimator(itemAnimator);
        recyclerView.setAdapter(adapter);

        Context context = recyclerView.getContext();
        BorderDecoration.DrawableProvider overlayDrawableProvider =
                new ResourceDrawable(R.drawable.wallpaper_gallery_preview_overlay, 2, context);
        int strokeWidth = recyclerView.getResources()
                .getDimensionPixelSize(R.dimen.wallpaper_gallery_default_stroke_width);
        // The overlay goes on positions that neither show the current wallpaper nor hold an item
        // without a wallpaper.
        BorderDecoration.PositionPredicate isVisible = position ->
                !(WallpaperGalleryController.this.adapter.findPosition(
                        WallpaperGalleryController.this.wallpaperManager.getCurrentWallpaperId()) == position
                        || !(WallpaperGalleryController.this.adapter.getItem(position) instanceof WallpaperAdapter.WallpaperItem));
        overlayDecoration = new BorderDecoration(
                overlayDrawableProvider, strokeWidth, isVisible);

        recyclerView.addItemDecoration(overlayDecoration);

        Context context2 = recyclerView.getContext();
        int selectionStrokeWidth = recyclerView.getResources()
                .getDimensionPixelSize(R.dimen.wallpaper_gallery_selection_stroke_width);
        // Unlike the outline in WallpaperGalleryBinder, this one has no pending selection. It
        // follows the current wallpaper id, at the position findPosition returns for it.
        SelectedOutlineDecoration.SelectionState state = new SelectedOutlineDecoration.SelectionState() {
            @Override
            public boolean isVisible(int position) {
                int selectedPosition = WallpaperGalleryController.this.adapter.findPosition(
                        WallpaperGalleryController.this.wallpaperManager
                                .getCurrentWallpaperId()
                );

                return selectedPosition == position;
            }

            @Override
            public boolean isChecked(int position) {
                // True only for GalleryItem entries.
                return WallpaperGalleryController.this.adapter.getItem(position)
                        instanceof WallpaperAdapter.GalleryItem;
            }
        };

        selectionDecoration = new SelectedOutlineDecoration(context2,
                R.drawable.wallpaper_gallery_preview_selected_48, selectionStrokeWidth, state);
        recyclerView.addItemDecoration(selectionDecoration);

        // The layout manager, adapter and decorations all exist by now, so the scroll applies to
        // the finished grid.
        scrollToSelected();

        // Registered last, once the grid is fully built.
        settingsManager.addListener(settingsListener);
    }

    /**
     * Shows WallpaperPreviewFragment with the given arguments; the remaining FragmentRequest
     * arguments are fixed, and showOn receives the gallery's recycler context.
     */
    public static void launch(WallpaperGalleryController galleryController, Bundle bundle) {
        FragmentRequest fragmentRequest = new FragmentRequest(
                new FragmentRequest.FragmentTarget(null, WallpaperPreviewFragment.class),
                bundle, 2, 4099, null, false, Arrays.asList(new FragmentRequest.Option[0]), false);

        Context context = galleryController.recyclerView.getContext();
        fragmentRequest.showOn(context);
    }

    /**
     * Replaces the grid layout for a new column count. It makes the span count a multiple of both
     * columns and 2, installs a new GridLayoutManager and a GridHelper with 16 dp spacing, swaps
     * the old GridDecoration for a new one, and sets a span lookup that gives headers the full
     * row.
     */
    public final void setColumnCount(int columns) {
        int spanCount;
        this.recyclerView.getContext();

        // The span count is the least common multiple of the column count and 2.
        int[] values = {columns, 2};
        // Duplicates are dropped first, so a column count of 2 yields the single value 2 and the
        // reduction below is skipped.
        Collection distinct = new LinkedHashSet(kotlin.collections.MapsKt.mapCapacity(values.length));
        for (int i = 0; i < values.length; i++) {
            distinct.add(Integer.valueOf(values[i]));
        }
        List list = kotlin.collections.CollectionsKt.toList(distinct);
        if (list.isEmpty()) {
            throw new InvalidParameterException("Empty arguments");
        }
        if (list.size() == 1) {
            int single = ((Number) kotlin.collections.CollectionsKt.single(list)).intValue();
            // For a single value the span count is its absolute value; for 2 columns that is 2,
            // one span per item.
            spanCount = Math.abs(single);
        } else {
            Iterator iterator = ((Iterable) list).iterator();
            if (!iterator.hasNext()) {
                throw new UnsupportedOperationException("Empty collection can't be reduced.");
            }
            // Folds the list pairwise into an lcm, which is a single step for two values. Example:
            // 3 columns gives [3, 2], gcd 1, lcm 6.
            Object acc = iterator.next();
            while (iterator.hasNext()) {
                int next = ((Number) iterator.next()).intValue();
                int current = ((Number) acc).intValue();
                int lcm;
                // A zero operand gives an lcm of 0.
                if (current != 0 && next != 0) {
                    String gcdOverflow = "overflow: gcd(%d, %d) is 2^31";
                    int gcd;
                    computeGcd:
                    {
                        if (current != 0 && next != 0) {
                            // Operands are widened to long so that Integer.MIN_VALUE, whose
                            // absolute value has no int form, can still be negated.
                            long longA = current;
                            long longB = next;
                            boolean useLong;
                            int a;
                            if (current < 0) {
                                if (Integer.MIN_VALUE == current) {
                                    useLong = true;
                                    a = current;
                                } else {
                                    a = -current;
                                    useLong = false;
                                }
                                longA = -longA;
                            } else {
                                useLong = false;
                                a = current;
                            }
                            if (next < 0) {
                                if (Integer.MIN_VALUE == next) {
                                    gcd = next;
                                    useLong = true;
                                } else {
                                    gcd = -next;
                                }
                                longB = -longB;
                            } else {
                                gcd = next;
                            }
                            // When an operand is MIN_VALUE, one Euclid step in long (longB %
                            // longA) brings both values into int range before the int algorithm
                            // runs. Equal operands, or a gcd of 2^31, throw instead.
                            if (useLong) {
                                if (longA == longB) {
                                    Object[] args = {current, next};
                                    throw new ArithmeticException(String.format(gcdOverflow, args));
                                }
                                long remainder = longB % longA;
                                if (remainder == 0L) {
                                    if (longA > 2147483647L) {
                                        Object[] args = {current, next};
                                        throw new ArithmeticException(String.format(gcdOverflow, args));
                                    }
                                    gcd = (int) longA;
                                    break computeGcd;
                                }
                                gcd = (int) remainder;
                                a = (int) (longA % remainder);
                            }
                            // Binary gcd: the common power of two is the smaller trailing-zero
                            // count, and the odd parts are reduced until equal, then shifted back.
                            // For 4 and 2: shifts 2 and 1, odd parts 1 and 1, so the result is 1
                            // << 1 = 2.
                            if (a != 0) {
                                if (gcd == 0) {
                                    gcd = a;
                                } else {
                                    int shift = Integer.numberOfTrailingZeros(a);
                                    int oddA = a >> shift;
                                    int shiftB = Integer.numberOfTrailingZeros(gcd);
                                    int oddB = gcd >> shiftB;
                                    if (shift > shiftB) {
                                        shift = shiftB;
                                    }
                                    int difference;
                                    // Each step keeps the smaller odd part and replaces the other
                                    // with the difference stripped of trailing zeros, which is odd
                                    // again. For 3 and 1, the difference 2 becomes 1, so both
                                    // parts are 1 and the gcd is 1.
                                    for (; oddA != oddB; oddA = difference >> Integer.numberOfTrailingZeros(difference)) {
                                        int delta = oddA - oddB;
                                        oddB = Math.min(oddA, oddB);
                                        difference = Math.abs(delta);
                                    }
                                    gcd = oddA << shift;
                                }
                            }
                        } else {
                            if (current == Integer.MIN_VALUE || next == Integer.MIN_VALUE) {
                                Object[] args = {current, next};
                                throw new ArithmeticException(String.format(gcdOverflow, args));
                            }
                            int sum = current + next;
                            int sign = sum >>> 31;
                            gcd = (sum ^ ~sign + 1) + sign;
                        }
                    }
                    // Dividing by the gcd before multiplying keeps the product small; it is
                    // computed in long and checked against int range. For 3 and 2: (3 / 1) * 2 =
                    // 6.
                    long product = (long) (current / gcd) * next;
                    if (product < -2147483648L || product > 2147483647L) {
                        throw new ArithmeticException("overflow in multiplication");
                    }
                    int lcmValue = (int) product;
                    // Branch-free absolute value: sign is 1 for a negative value, and (x ^ -sign)
                    // + sign negates it. The absolute value of MIN_VALUE is still MIN_VALUE, which
                    // the next check rejects.
                    int sign = lcmValue >>> 31;
                    lcm = (lcmValue ^ ~sign + 1) + sign;
                    if (lcm == Integer.MIN_VALUE) {
                        String lcmOverflow = "overflow: lcm(%d, %d) is 2^31";
                        Object[] args = {current, next};
                        throw new ArithmeticException(String.format(lcmOverflow, args));
                    }
                } else {
                    lcm = 0;
                }
                acc = lcm;
            }
            spanCount = ((Number) acc).intValue();
        }
        // A new manager with the default vertical orientation replaces the previous one on every
        // call.
        GridLayoutManager layoutManager = new GridLayoutManager(this.recyclerView.getContext(), spanCount);
        this.recyclerView.setLayoutManager(layoutManager);
        // The previous GridDecoration is removed so that repeated calls don't stack spacing
        // decorations.
        if (this.decoration != null) {
            this.recyclerView.removeItemDecoration(this.decoration);
        }
        Resources resources = this.recyclerView.getResources();

        // Both spacing values are 16 dp; getSize reads them together with columns to size each
        // cell.
        this.gridHelper = new GridHelper(this.recyclerView, layoutManager,
                DisplayUtils.dpToPixels(16.0f, resources),
                DisplayUtils.dpToPixels(16.0f, resources), columns);

        this.recyclerView.addItemDecoration(
                this.decoration = new GridDecoration(this.gridHelper));
        GridLayoutManager layoutManager2 = layoutManager;
        WallpaperAdapter adapter2 = this.adapter;
        final int spans = spanCount;
        // spans is a multiple of columns, so spans / columns is exact. With 3 columns and 6 spans,
        // a header takes 6 and each other item 2, giving 3 items per row; with 4 columns and 4
        // spans, each item takes 1.
        GridLayoutManager.SpanSizeLookup lookup = new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // A header takes the whole row, any other item one column.
                return adapter2.getItem(position) instanceof WallpaperAdapter.HeaderItem ? spans : spans / columns;
            }
        };
        // Span index and group index results are cached, so the lookup has to return the same size
        // for a position until the adapter reports a change.
        lookup.setSpanIndexCacheEnabled(true);
        lookup.setSpanGroupIndexCacheEnabled(true);
        layoutManager2.setSpanSizeLookup(lookup);
    }

    /**
     * The adapter's items were replaced: the overlay and selection outlines are drawn again for
     * the new positions, and the current wallpaper is scrolled to.
     */
    public final void update() {
        recyclerView.invalidateItemDecorations();
        scrollToSelected();
    }

    public final void scrollToSelected() {
        String currentWallpaperId = this.wallpaperManager.getCurrentWallpaperId();

        // findPosition returns -1 when the id is not found. In that case, or when
        // FaqItemStyleable.ENABLED is null, nothing scrolls.
        int itemPosition = this.adapter.findPosition(currentWallpaperId);
        if (FaqItemStyleable.ENABLED != null && itemPosition != -1) {
            // The THEME_WALLPAPER item is shown by scrolling to the very top rather than with an
            // offset.
            if ("THEME_WALLPAPER".equals(this.adapter.getItem(itemPosition).getKey())) {
                this.recyclerView.scrollToPosition(0);
            } else {
                // Other items are placed 64 dp below the top edge. The GridLayoutManager from
                // setColumnCount is a LinearLayoutManager, so it takes the first branch.
                int paddingTop = DisplayUtils.dpToPixels(64.0f,
                        this.recyclerView.getResources());
                RecyclerView.LayoutManager layoutManager = this.recyclerView.getLayoutManager();
                if (layoutManager instanceof LinearLayoutManager) {
                    LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
                    linearLayoutManager.scrollToPositionWithOffset(itemPosition, paddingTop);
                } else if (layoutManager instanceof StaggeredGridLayoutManager) {
                    StaggeredGridLayoutManager staggeredGridLayoutManager = (StaggeredGridLayoutManager) layoutManager;
                    staggeredGridLayoutManager.scrollToPositionWithOffset(itemPosition, paddingTop);
                } else {
                    this.recyclerView.scrollToPosition(itemPosition);
                }
            }
            // Redraws the view so the decorations are drawn again after the scroll request.
            this.recyclerView.invalidate();
        }
    }

}
