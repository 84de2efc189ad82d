/*
 * Spaces out list section titles in a RecyclerView and draws a full-width divider above every
 * title except the one at adapter position 0. getItemOffsets reserves the room and onDraw paints
 * into it. Both use the same two dp-based sizes and the same test for which rows qualify.
 */
package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.browser.operb.R;

public final class SectionTitleDecoration extends RecyclerView.ItemDecoration {

    /**
     * Reused by onDraw to hold each child's bounds, so drawing allocates no new Rect.
     */
    public final Rect tempRect = new Rect();

    public final Paint dividerPaint = new Paint();

    public final int sectionTitleId;
    public final int headerPadding;
    public final int dividerHeight;

    public SectionTitleDecoration(Context context) {
        headerPadding = DisplayUtils.dpToPx(8.0F, context.getResources());
        dividerHeight = DisplayUtils.dpToPx(1.0F, context.getResources());
        sectionTitleId = R.id.list_section_title;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);

        // getBindingAdapterPosition returns NO_POSITION (-1) for an unbound holder, so such a view
        // is treated like the first row.
        boolean notFirstPosition = parent.getChildViewHolder(view).getBindingAdapterPosition() > 0;
        boolean isSectionTitle = view.getId() == sectionTitleId;

        // Section titles get padding; all but the first also leave room for a divider above
        int topPadding =
                isSectionTitle ? headerPadding + (notFirstPosition ? dividerHeight + headerPadding : 0)
                        : 0;

        // With 8 dp padding and a 1 dp divider, the first title gets 8 dp on top, later titles get
        // 8 + 1 + 8 = 17 dp, and other rows get none.
        outRect.top = topPadding;
    }

    @Override
    public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        dividerPaint.setColor(ThemeColors.getDividerColor(parent.getContext()));

        canvas.save();
        int viewWidth = parent.getWidth();

        int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View view = parent.getChildAt(i);

            boolean notFirstPosition = parent.getChildViewHolder(view).getBindingAdapterPosition() > 0;
            boolean isSectionTitle = view.getId() == sectionTitleId;
            if (notFirstPosition && isSectionTitle) {

                parent.getDecoratedBoundsWithMargins(view, tempRect);
                // The divider starts one headerPadding below the decorated top, filling the middle
                // of the 17 dp gap. It follows the view's translation, so it moves with item
                // animations.
                int top = tempRect.top + headerPadding + Math.round(view.getTranslationY());

                canvas.drawRect(0, top, viewWidth, top + dividerHeight, dividerPaint);
            }
        }
        canvas.restore();
    }
}
