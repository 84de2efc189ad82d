/*
 * Draws thin vertical lines over the list that join the rows of each expanded history group. For
 * each visible entry row whose group is expanded, it anchors on the row's timestamp view, or its
 * icon when the timestamp is not visible, and calls drawConnector for a line above the anchor and,
 * unless the row is the group's last child, one below. The first child also draws a line below the
 * icon of the group header just above it, so the chain starts at the header. drawConnector takes
 * the line's horizontal position from groupRect, so groupRect must hold the anchor before each
 * call.
 */
package com.opera.android.history;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

import java.util.ArrayList;

import unnamed.ArrayUtils;
import unnamed.ThemeColors;

public final class HistoryTimelineDecoration extends RecyclerView.ItemDecoration {
    /**
     * Scratch rect for a row's bounds in list coordinates, reused on every draw.
     */
    public final Rect childRect;
    public final int gap;
    /**
     * Scratch rect for the anchor view in its row's coordinates; both the vertical and the
     * horizontal placement read it.
     */
    public final Rect groupRect;
    public final int lineWidth;
    public final Paint paint = new Paint();
    public final int verticalPadding;

    public HistoryTimelineDecoration(Context context) {
        this.childRect = new Rect();
        this.groupRect = new Rect();
        // With 1dp line, 16dp padding and 4dp gap, a 3x density screen gives 3, 48 and 12 pixels.
        this.lineWidth = ArrayUtils.dpToPixels(1.0f, context.getResources());
        this.verticalPadding = ArrayUtils.dpToPixels(16.0f, context.getResources());
        this.gap = ArrayUtils.dpToPixels(4.0f, context.getResources());
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView recyclerView, RecyclerView.State state) {
        // The separator color is read from the theme on every draw, so a theme change needs no new
        // decoration.
        int separatorColor = ThemeColors.getSeparatorColor(recyclerView.getContext());
        this.paint.setColor(separatorColor);
        for (int i = 0; i < recyclerView.getChildCount(); i++) {
            View childAt = recyclerView.getChildAt(i);
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) childAt.getLayoutParams();
            RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(childAt);
            // Only entry rows draw lines; the header's line is drawn on behalf of the first child.
            if (holder instanceof HistoryItemViewHolder) {
                HistoryAdapter.HistoryEntryItem entry = (HistoryAdapter.HistoryEntryItem) ((HistoryItemViewHolder) holder).item;
                if (entry != null) {
                    HistoryAdapter.HistoryGroupItem group = entry.group;
                    if (group != null && group.expanded) {
                        // The row's alpha scales the color's alpha, so fading rows fade their
                        // lines: alpha 0.5 with color alpha 255 gives 127 after the int cast.
                        this.paint.setAlpha((int) (childAt.getAlpha() * Color.alpha(separatorColor)));
                        ArrayList<HistoryAdapter.HistoryListItem> list = group.children;
                        // Whether this entry is the first or last child decides which lines it
                        // gets.
                        boolean equals = list.get(0).equals(entry);
                        boolean equals2 = list.get(list.size() - 1).equals(entry);
                        View findViewById = childAt.findViewById(R.id.history_item_timestamp);
                        // A hidden timestamp leaves the icon as the anchor.
                        if (findViewById.getVisibility() != View.VISIBLE) {
                            findViewById = childAt.findViewById(R.id.item_icon);
                        }
                        // getDrawingRect is in the anchor's own coordinates; the next call shifts
                        // it into the row's coordinates.
                        findViewById.getDrawingRect(this.groupRect);
                        ((ViewGroup) childAt).offsetDescendantRectToMyCoords(findViewById, this.groupRect);
                        // Edge flags: the last child passes 1 (line above only), every other child
                        // passes 3 (above and below).
                        drawConnector(canvas, recyclerView, childAt, this.groupRect, (equals2 ? 0 : 2) | 1);
                        if (equals) {
                            // The first child also connects upwards to its group header.
                            RecyclerView.ViewHolder previous = recyclerView.findViewHolderForAdapterPosition(recyclerView.getChildViewHolder(childAt).getBindingAdapterPosition() - 1);
                            // findViewHolderForAdapterPosition returns null when the previous row
                            // is not laid out, and then no header line is drawn.
                            if (previous != null && previous instanceof HistoryGroupViewHolder) {
                                View findViewById3 = previous.itemView.findViewById(R.id.item_icon);
                                findViewById3.getDrawingRect(this.groupRect);
                                ((ViewGroup) previous.itemView).offsetDescendantRectToMyCoords(findViewById3, this.groupRect);
                                // Insetting lifts the rect's bottom by verticalPadding, so the
                                // header's line starts verticalPadding minus gap (12dp) above the
                                // icon's drawing-rect bottom.
                                this.groupRect.inset(0, this.verticalPadding);
                                // Flag 2 draws only the line below the header's icon, down to the
                                // header row's bottom.
                                drawConnector(canvas, recyclerView, previous.itemView, this.groupRect, 2);
                            }
                        }
                    }
                }
            }
        }
    }

    // Bit 1 draws the line above the anchor rect, bit 2 the line below it.
    public final void drawConnector(Canvas canvas, RecyclerView recyclerView, View view, Rect rect, int edges) {
        recyclerView.getClass();
        Rect childRect = this.childRect;
        // Decorated bounds include decoration insets and margins; adding the translation keeps the
        // lines on rows that are moving in an animation.
        recyclerView.getDecoratedBoundsWithMargins(view, childRect);
        childRect.offset((int) view.getTranslationX(), (int) view.getTranslationY());
        // Centers the line on the anchor: with the row left at 0, anchor left 40, anchor width 24
        // and lineWidth 2, left is 40 + 11 = 51 and right 53.
        float left = ((float) (childRect.left + this.groupRect.left)) + (this.groupRect.width() - this.lineWidth) / 2.0f;
        float right = ((float) this.lineWidth) + left;
        Paint paint = this.paint;
        int gap = this.gap;
        if ((edges & 1) == 1) {
            float top = (float) childRect.top;
            // Runs from the row's top to gap pixels above the anchor; rect is in row coordinates,
            // so childRect.top shifts it into the list.
            canvas.drawRect(left, top, right, rect.top + top - gap, paint);
        }
        if ((edges & 2) == 2) {
            // Runs from gap pixels below the anchor down to the row's bottom.
            canvas.drawRect(left, (float) (childRect.top + rect.bottom + gap), right, (float) childRect.bottom, paint);
        }
    }
}
