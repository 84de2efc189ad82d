package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.opera.android.InputFilterFrameLayout;

public final class GenericMotionFilter implements View.OnGenericMotionListener {
	/**
	 * Consumes only stylus hover events. Every other generic motion is passed on.
	 */
	@Override
	public final boolean onGenericMotion(View v, MotionEvent event) {
		return InputFilterFrameLayout.isStylusHover(event);
	}
}
