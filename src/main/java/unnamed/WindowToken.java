/*
 * Identifies a view's window by its WindowId, so tokens from views in the same window are equal
 * and hash alike.
 */
package unnamed;

import android.view.View;
import android.view.WindowId;

public final class WindowToken implements WindowTokenSource {

	public final WindowId windowId;

	public WindowToken(View view) {
		// The view must be attached, since getWindowId returns null otherwise.
		windowId = view.getWindowId();
	}

	@Override
	public final boolean equals(Object other) {
		return other instanceof WindowToken && ((WindowToken) other).windowId.equals(windowId);
	}

	@Override
	public final int hashCode() {
		return windowId.hashCode();
	}
}
