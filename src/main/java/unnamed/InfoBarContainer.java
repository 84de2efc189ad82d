/*
 * Frame that hosts an infobar's layout pinned at the top, at full width and content height, and
 * keeps touches from it while the infobar is not interactive.
 */
package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import com.opera.android.infobar.Infobar;
import com.opera.android.infobar.InfoBarLayout;

public final class InfoBarContainer extends FrameLayout {

	public final int gravity;
	public final Infobar infoBar;
	public View iconView;
	public View messageView;

	public InfoBarContainer(Context context, Infobar infoBar, InfoBarLayout layout) {
		super(context);
		this.infoBar = infoBar;
		// The layout is pinned to the top at full width and wrapped height.
		this.gravity = Gravity.TOP;
		setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
		addView(layout, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// Returning true intercepts every touch, so the child layout gets none until the infobar's
		// interactive flag is set.
		return !infoBar.interactive;
	}
}
