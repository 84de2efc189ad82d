package unnamed;

import android.view.MotionEvent;
import android.view.View;

import com.opera.android.InputFilterFrameLayout;

public final class GenericMotionFilter implements View.OnGenericMotionListener {
	/**
	 * Consumes mouse scroll and button events, as InputFilterFrameLayout does. Every other generic
	 * motion is passed on.
	 */
	@Override
	public final boolean onGenericMotion(View v, MotionEvent event) {
		return InputFilterFrameLayout.isMouseScrollOrButton(event);
	}
}
