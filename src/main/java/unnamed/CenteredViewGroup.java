/*
 * Places its first child, at the child's measured size, in the middle of the group. onMeasure
 * sizes the group to that child, but no smaller than the suggested minimum, and resolves the size
 * against the parent's specs. onLayout then splits the free space evenly on each side.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class CenteredViewGroup extends ViewGroup {
    protected CenteredViewGroup() {
        super(null);
    }

    @Override
    public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
        final View virtualChildAt = this.getChildAt(0);
        if (virtualChildAt != null && virtualChildAt.getVisibility() != View.GONE) {
            final int measuredWidth = virtualChildAt.getMeasuredWidth();
            final int measuredHeight = virtualChildAt.getMeasuredHeight();
            final int width = right - left;
            final int freeWidth = width - measuredWidth;
            // Child positions are relative to this group, so left and top do not enter the offset.
            // Integer halving puts an odd leftover pixel on the right: width 101 and child 50 give
            // free 51 and left 25. A child larger than the group gets a negative offset and
            // overflows both sides equally.
            final int childLeft = freeWidth / 2;
            final int height = bottom - top;
            final int freeHeight = height - measuredHeight;
            final int childTop = freeHeight / 2;
            virtualChildAt.layout(childLeft, childTop, childLeft + measuredWidth, childTop + measuredHeight);
        }
    }

    @Override
    public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        int measuredWidth = 0;
        final View childAt = this.getChildAt(0);
        int measuredHeight;
        if (childAt != null && childAt.getVisibility() != View.GONE) {
            this.measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            measuredWidth = childAt.getMeasuredWidth();
            measuredHeight = childAt.getMeasuredHeight();
        }
        else {
            // With no visible child the content size is zero, and the error is logged with a
            // NullPointerException as its cause.
            try {
                throw null;
            }
            catch (NullPointerException ex) {
                LogHelper.logErrorWithCause("Unable to retrieve ad size.", ex);
                measuredHeight = 0;
            }
        }
        final int max = Math.max(measuredWidth, this.getSuggestedMinimumWidth());
        final int max2 = Math.max(measuredHeight, this.getSuggestedMinimumHeight());
        this.setMeasuredDimension(View.resolveSize(max, widthMeasureSpec), View.resolveSize(max2, heightMeasureSpec));
    }
}
