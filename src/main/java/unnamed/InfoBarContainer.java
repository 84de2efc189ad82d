package unnamed;

import android.content.Context;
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
		// 48 is Gravity.TOP; the layout is pinned to the top at full width and wrapped height.
		this.gravity = 48;
		setLayoutParams(new LayoutParams(-1, -2));
		addView(layout, 0, new LayoutParams(-1, -2, 48));
	}

	@Override
	public final boolean onInterceptTouchEvent(MotionEvent event) {
		// While the info bar is not interactive, touches are swallowed before children see them.
		return !infoBar.interactive;
	}
}
