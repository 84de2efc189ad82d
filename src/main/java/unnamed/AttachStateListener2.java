/*
 * Clears the shared DialogHelper.toastShown flag when the watched view leaves its window;
 * attaching does nothing.
 */
package unnamed;

import android.view.View;

import com.opera.android.utilities.DialogHelper;

public final class AttachStateListener2 implements View.OnAttachStateChangeListener {

	@Override
	public final void onViewAttachedToWindow(View view) {
	}

	@Override
	public final void onViewDetachedFromWindow(View view) {
		DialogHelper.toastShown = false;
	}
}
