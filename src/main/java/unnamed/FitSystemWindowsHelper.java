/*
 * Looks up the hidden View.computeFitSystemWindows(Rect, Rect) once by reflection and offers a
 * right-to-left layout check.
 */
package unnamed;

import android.graphics.Rect;
import android.os.Build;
import android.view.View;

import androidx.annotation.NonNull;

import java.lang.reflect.Method;

/**
 * Holds a reflective handle to {@code View#computeFitSystemWindows} and a layout direction check.
 */
public final class FitSystemWindowsHelper {

	public static final boolean isApi27OrLater = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1;

	public static final Method computeFitSystemWindowsMethod;

	static {
		// Stays null when View does not declare the method, so callers must check
		// computeFitSystemWindowsMethod before invoking it.
		Method method = null;
		try {
			method = View.class.getDeclaredMethod("computeFitSystemWindows", Rect.class, Rect.class);
			if (!method.isAccessible()) {
				method.setAccessible(true);
			}
		} catch (NoSuchMethodException ignored) {
		}
		computeFitSystemWindowsMethod = method;
	}

	public static boolean isRtl(@NonNull View view) {
		return ViewSupport.LayoutApi.getLayoutDirection(view) == View.LAYOUT_DIRECTION_RTL;
	}
}
