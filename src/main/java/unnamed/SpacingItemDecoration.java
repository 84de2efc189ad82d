/*
 * Puts a fixed gap before every list item except the first: on the left, or on the right in
 * right-to-left layouts.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The adapter's first item gets empty offsets, so no gap appears before it.
        if (parent.getChildViewHolder(view).getBindingAdapterPosition() == 0) {
            outRect.setEmpty();
            return;
        }
        if (LayoutDirectionUtil.isRtl(parent)) {
            outRect.right = spacing;
        }
        else {
            outRect.left = spacing;
        }
    }

}
