/*
 * Lays out suggestion chips in wrapping rows, at most two rows in portrait and one in landscape.
 * When the width has changed, onMeasure first lets updateChipLayout reorder the chips with a
 * knapsack packing. It then places them greedily, hides those that don't fit in the last row and
 * sizes the view from the row count. onLayout repeats the same greedy wrap to position the chips,
 * mirrored in right-to-left layouts. Each ChipHolder pairs a chip with its suggestion and with a
 * packing item whose weight is the chip width in 4 dp units.
 */
package com.opera.android.suggestion;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.browser.operb.R;
import com.google.android.material.chip.ChipDrawable;
import com.opera.android.utilities.DisplayUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import unnamed.DeferredTaskRunner;
import unnamed.LayoutDirectionUtil;
import unnamed.RowPacker;
import unnamed.SuggestionListener;
import unnamed.ThemeAttributes2;
import unnamed.ViewClickDispatcher;
import unnamed.ViewUtils;

public class CompactSuggestionView extends ViewGroup {
    /**
     * Used as the height spec, so chips are measured with no height constraint.
     */
    public static final int UNSPECIFIED_SPEC = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    public SuggestionListener selectionListener;
    /**
     * Row width the chips were last packed for; packing is skipped while it stays unchanged.
     */
    public int lastWidth;
    public final Point padding;
    public final ArrayList chips;
    /**
     * Tallest chip plus the vertical gap, recomputed in each onMeasure and reused by onLayout to
     * step down rows.
     */
    public int rowHeight;
    public final LayoutCache cache;
    public final Section content;
    /**
     * updateChipLayout does nothing until this is true.
     */
    public boolean measured;

    public final class Section {
        public String title;
        public List<Suggestion> suggestions;

        public Section() {
            this.suggestions = Collections.emptyList();
        }
    }

    public final class ChipHolder implements OnClickListener {
        public final CompactSuggestionView view = CompactSuggestionView.this;
        public final CompactSuggestionChip chip;
        /**
         * The chip's entry for RowPacker; measureWidth sets its weight, and its payload is this
         * holder.
         */
        public final RowPacker.Item<ChipHolder> layoutItem;
        public Suggestion suggestion;
        /**
         * Starts at 0, so the first measureWidth with a nonzero width always measures.
         */
        public int cachedWidth;

        public ChipHolder(CompactSuggestionView compactSuggestionView) {
            this.layoutItem = new RowPacker.Item<>(this);
            View inflate = LayoutInflater.from(compactSuggestionView.getContext()).inflate(R.layout.compact_suggestion_chip, (ViewGroup) null, false);
            if (inflate == null) {
                throw new NullPointerException("rootfusrodah");
            } else {
                this.chip = (CompactSuggestionChip) inflate;
                this.chip.clickAction = new DeferredTaskRunner(this, 28);
                this.chip.setOnClickListener(this);
                // New chips start hidden; updateChipLayout makes a chip visible once it holds a
                // suggestion.
                this.chip.setVisibility(View.GONE);
                this.updateTheme();
                ViewUtils.applyTheme((View) this.chip, new ViewClickDispatcher(this, 10));
            }
        }

        /**
         * Caches the packing weight for a given width and remeasures only when width changes.
         */
        public final void measureWidth(int width) {
            if (this.cachedWidth != width) {
                // Integer.MIN_VALUE is the AT_MOST mode, so the chip may be narrower than width but
                // never wider.
                int widthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST);
                this.chip.measure(widthSpec, CompactSuggestionView.UNSPECIFIED_SPEC);
                // The weight is the chip width plus the horizontal gap, converted to dp and
                // rounded up to whole 4 dp units; for example, 100 px plus 8 px at density 2 is 54
                // dp, which gives (54 + 3) / 4 = 14.
                this.layoutItem.weight = ((((int) (((float) (this.chip.getMeasuredWidth() + padding.x)) / getResources().getDisplayMetrics().density)) + 4) - 1) / 4;
                this.cachedWidth = width;
            }
        }

        @Override
        public final void onClick(View view) {
            SuggestionListener suggestionListener = selectionListener;
            // Clicks are ignored when the chip has no suggestion or no listener is attached.
            if (suggestionListener != null && this.suggestion != null) {
                selectSuggestion(this.suggestion, suggestionListener, false);
            }
        }

        public final void updateTheme() {
            CompactSuggestionChip compactSuggestionChip = this.chip;
            compactSuggestionChip.setTextColor(compactSuggestionChip.getContext().getColorStateList(R.color.suggestion_chip_text_color));
            ColorStateList resolveColorStateListWithDefault = ThemeAttributes2.resolveColorStateListWithDefault(compactSuggestionChip.getContext(), R.attr.suggestionChipBackgroundColor);
            ChipDrawable chipDrawable = (ChipDrawable) compactSuggestionChip.getChipDrawable();
            // If the chip has no ChipDrawable, the text colour is still set but the background is
            // left as it is.
            if (chipDrawable != null) {
                chipDrawable.setChipBackgroundColor(resolveColorStateListWithDefault);
            }
        }
    }

    public static final class LayoutCache {
        public final Resources resources;
        public RowPacker packer;
        /**
         * Static scratch list shared by every view; it is filled for one packing pass and cleared
         * after it, and its size of 20 matches the item count the packer is built for.
         */
        public static final ArrayList sharedPool = new ArrayList(20);

        public LayoutCache(Resources resources) {
            this.resources = resources;
        }
    }

    public CompactSuggestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.content = new Section();
        this.chips = new ArrayList();
        this.cache = new LayoutCache(this.getResources());
        this.padding = new Point();
        Resources res = this.getResources();
        this.padding.x = res.getDimensionPixelSize(R.dimen.compact_suggestion_item_padding_h);
        this.padding.y = res.getDimensionPixelSize(R.dimen.compact_suggestion_item_padding_v);
    }

    public void selectSuggestion(Suggestion suggestion, SuggestionListener listener, boolean z) {
        // The second argument is true when the caller forces it or when the suggestion's resolved
        // URL equals the section title.
        listener.onSuggestionUpdated(suggestion, z || suggestion.resolveUrl().equals(this.content.title));
    }

    @Override
    public final void onLayout(boolean flag, int l, int t, int r, int b) {
        // Holds the view's width, which is used for the wrap test and for mirroring x positions in
        // RTL.
        int paddingH = r - l;
        boolean rtl = LayoutDirectionUtil.isRtl(this);
        int paddingX = this.getPaddingLeft();
        int paddingY = this.getPaddingTop();
        ArrayList chips = this.chips;
        int chipsSize = chips.size();

        for (int i = 0; i < chipsSize; ++i) {
            View chip = ((ChipHolder)chips.get(i)).chip;
            if (chip.getVisibility() != GONE) {
                int w = chip.getMeasuredWidth();
                int h = chip.getMeasuredHeight();
                // Wraps to a new row when the chip would cross the right padding; onMeasure has
                // already hidden the chips beyond the allowed rows.
                if (paddingX + w > paddingH - this.getPaddingRight()) {
                    paddingX = this.getPaddingLeft();
                    paddingY += this.rowHeight;
                }

                if (!rtl) {
                    chip.layout(paddingX, paddingY, paddingX + w, paddingY + h);
                } else {
                    // Mirrors the left-to-right position: a chip x pixels from the left edge is
                    // placed x pixels from the right edge.
                    chip.layout(paddingH - paddingX - w, paddingY, paddingH - paddingX, paddingY + h);
                }

                // Each chip is followed by the horizontal gap before the next one.
                paddingX += w + this.padding.x;
            }
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int displayWidth = MeasureSpec.getSize(widthMeasureSpec);
        int contentWidth = displayWidth -this.getPaddingLeft() -this.getPaddingRight();
        DisplayUtil.ensureDisplayInfo();
        int screenW = DisplayUtil.getScreenWidth();
        int screenH = DisplayUtil.getScreenHeight();
        int maxRows;
        // Portrait allows two rows and landscape one; updateChipLayout uses the same rule for
        // desiredRows.
        if (screenW < screenH) {
            maxRows = 2;
        } else {
            maxRows = 1;
        }

        // Packing must come before measuring, because it reorders the chips and makes chips with
        // suggestions visible again.
        this.updateChipLayout(displayWidth);
        ArrayList chips = this.chips;
        int chipsSize = chips.size();
        int rows = 1;
        int offset = this.getPaddingLeft();
        this.rowHeight = 0;

        for (int si = 0; si < chipsSize; ++si) {
            ChipHolder chipHolder = (ChipHolder)chips.get(si);
            if (chipHolder.chip.getVisibility() != GONE) {
                chipHolder.measureWidth(contentWidth);
                View chip = chipHolder.chip;
                int chipW = chip.getMeasuredWidth();
                int rowW = displayWidth -this.getPaddingRight() -offset -chipW;
                this.rowHeight = Math.max(this.rowHeight, chip.getMeasuredHeight() + this.padding.y);
                // The chip fits in the current row, or else starts a new row, or is hidden when
                // the last allowed row is full; a hidden chip stays hidden until the next
                // repacking.
                if (rowW >= 0) {
                    offset += chipW + this.padding.x;
                } else if (rows == maxRows) {
                    chip.setVisibility(GONE);
                } else {
                    offset = this.getPaddingLeft() + chipW + this.padding.x;
                    ++rows;
                }
            }
        }

        // The last row needs no trailing gap, so one padding.y is subtracted; for example, two
        // rows of 32 px chips with padding.y 8 give rowHeight 40 and 2 * 40 - 8 = 72 px, plus top
        // and bottom padding.
        int measuredH = this.getPaddingTop() + rows * this.rowHeight - (this.rowHeight > 0 ? this.padding.y : 0) + this.getPaddingBottom();
        this.setMeasuredDimension(displayWidth, View.resolveSize(measuredH, heightMeasureSpec));
    }

    // Reorders the chips so that each row is filled as fully as possible (knapsack packing).
    public final void updateChipLayout(int width) {
        if (width > 0) {
            if (this.measured) {
                // Each chip weight includes one trailing gap, so the row budget gets one extra gap
                // for the last chip in a row.
                int rowWidth = width -this.getPaddingLeft() -this.getPaddingRight() + this.padding.x;
                if (this.lastWidth != rowWidth) {
                    ArrayList chips = this.chips;

                    Iterator iter;
                    for (iter = chips.iterator(); iter.hasNext(); ) {
                        ChipHolder holder = (ChipHolder)iter.next();
                        if (holder.suggestion != null) {
                            holder.chip.setVisibility(View.VISIBLE);
                            // Remeasuring here gives fresh weights before packing.
                            holder.measureWidth(width - this.getPaddingLeft() - this.getPaddingRight());
                        }
                    }

                    LayoutCache cache = this.cache;
                    int desiredRows = 1;
                    DisplayUtil.ensureDisplayInfo();
                    boolean portrait = DisplayUtil.getScreenWidth() < DisplayUtil.getScreenHeight();
                    if (portrait) {
                        ++desiredRows;
                    }

                    if (chips.size() > desiredRows) {
                        long start = System.currentTimeMillis();
                        // Row capacity in the same 4 dp units as the chip weights, rounded up.
                        int spc = ((int)((float)rowWidth / cache.resources.getDisplayMetrics().density) + 4 - 1) / 4;
                        RowPacker packer = cache.packer;
                        // A cached packer built for another capacity or item count is dropped and
                        // rebuilt.
                        if (packer != null && (packer.capacity != spc || packer.maxItems != 20)) {
                            cache.packer = null;
                        }

                        if (cache.packer == null) {
                            cache.packer = new RowPacker(spc);
                        }

                        packer = cache.packer;
                        ArrayList rows = new ArrayList(desiredRows);

                        for (int i = 0; i < desiredRows; ++i) {
                            ArrayList pool = LayoutCache.sharedPool;

                            ChipHolder linesi;
                            // The pool holds every chip not yet placed in a row, padded with EMPTY
                            // items up to 20.
                            for (iter = chips.iterator(); iter.hasNext(); pool.add(linesi.layoutItem)) {
                                linesi = (ChipHolder)iter.next();
                            }

                            for (int sz = chips.size(); sz < 20; ++sz) {
                                pool.add(RowPacker.Item.EMPTY);
                            }

                            int pSize = pool.size();
                            float[][] tab = packer.values;

                            int j;
                            // The value and taken tables are reused between passes, so they are
                            // cleared first.
                            for (j = 0; j < tab.length; ++j) {
                                Arrays.fill(tab[j], 0.0F);
                            }

                            boolean[][] flag = packer.taken;
                            int k;
                            for (k = 0; k < flag.length; ++k) {
                                Arrays.fill(flag[k], false);
                            }

                            // This is a 0/1 knapsack: tab[k][j] is the best total value of the
                            // first k items within capacity j, and flag[k][j] records whether item
                            // k is taken to reach it.
                            for (k = 1; k <= pSize; ++k) {
                                for (j = 1; j <= packer.capacity; ++j) {
                                    RowPacker.Item ki = (RowPacker.Item)pool.get(k - 1);
                                    int ai = ki.weight;
                                    if (ai <= j) {
                                        float val = ki.value + tab[k - 1][j - ai];
                                        tab[k][j] = Math.max(val, tab[k - 1][j]);
                                        // On a tie the item is left out, because taken needs a
                                        // strictly larger value.
                                        flag[k][j] = val > tab[k - 1][j];
                                    } else {
                                        tab[k][j] = tab[k - 1][j];
                                        flag[k][j] = false;
                                    }
                                }
                            }

                            ArrayList chunk = new ArrayList();

                            // Walks back from full capacity and collects the taken items in their
                            // pool order.
                            for (k = packer.capacity; pSize >= 1; --pSize) {
                                if (flag[pSize][k]) {
                                    RowPacker.Item pSizei = (RowPacker.Item)pool.get(pSize - 1);
                                    int ai = pSizei.weight;
                                    k -= ai;
                                    chunk.add(0, pSizei);
                                }
                            }

                            pool.clear();
                            if (chunk.isEmpty()) {
                                // No item fits in a row, so no further rows are packed.
                                break;
                            }

                            rows.add(chunk);
                            iter = chunk.iterator();

                            while (iter.hasNext()) {
                                RowPacker.Item item = (RowPacker.Item)iter.next();
                                // Placed chips leave the list, so the next row is packed from the
                                // remaining chips.
                                chips.remove(item.payload);
                            }

                            if (chips.isEmpty()) {
                                break;
                            }
                        }

                        int row;
                        // Packed rows are put back at the front in row order, and the chips that
                        // were left out follow them.
                        for (row = rows.size() - 1; row >= 0; --row) {
                            List rowi = (List)rows.get(row);
                            for (int ci = rowi.size() - 1; ci >= 0; --ci) {
                                ChipHolder holder = (ChipHolder)((RowPacker.Item)rowi.get(ci)).payload;
                                chips.add(0, holder);
                            }
                        }

                        long l = System.currentTimeMillis() - start;
                    }

                    // Recorded even when no packing ran, so the same width is not processed again.
                    this.lastWidth = rowWidth;
                }
            }
        }
    }
}
