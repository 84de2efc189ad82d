package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

/**
 * Interaction behavior plugin for a child view of {@link CoordinatorLayout}.
 */
public class HeaderBehavior<V extends View> extends CoordinatorLayout.Behavior<V> {
	public ViewOffsetHelper offsetHelper;
	public int pendingOffset = 0;

	public HeaderBehavior() {
	}

	public HeaderBehavior(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean onLayoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		// The parent lays the child out first, so the helper records the plain layout position
		// before offsets are reapplied.
		layoutChild(parent, child, layoutDirection);

		// The helper is created on the first layout; until then getOffset returns 0.
		if (offsetHelper == null) {
			offsetHelper = new ViewOffsetHelper(child);
		}
		ViewOffsetHelper helper = offsetHelper;
		View helperView = helper.view;
		// Remember where the parent laid the view out
		helper.layoutTop = helperView.getTop();
		helper.layoutLeft = helperView.getLeft();
		// Reapplies the stored offsets so they survive each layout pass.
		offsetHelper.applyOffsets();

		int offset = pendingOffset;
		if (offset != 0) {
			// If we have an offset then apply it now
			offsetHelper.setTopOffset(offset);
			// A pending offset is applied once and then cleared.
			pendingOffset = 0;
		}

		// Returning true tells CoordinatorLayout that this behavior laid out the child.
		return true;
	}

	public void layoutChild(CoordinatorLayout parent, V child, int layoutDirection) {
		// Let the parent lay it out by default
		parent.onLayoutChild(child, layoutDirection);
	}

	/**
	 * Returns the current top offset, or 0 before the first layout.
	 */
	public final int getOffset() {
		return offsetHelper != null ? offsetHelper.targetTopOffset : 0;
	}
}
