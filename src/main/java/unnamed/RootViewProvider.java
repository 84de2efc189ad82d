/*
 * Returns the held ViewGroup as the binding root. Type 0 expects a StatusButton and any other type
 * a LinearLayout, and a view of the other class fails the cast.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.opera.android.settings.StatusButton;

public final class RootViewProvider implements ViewBinding {
	public final int type;
	public final ViewGroup view;

	public RootViewProvider(int type, ViewGroup view) {
		this.type = type;
		this.view = view;
	}

	@Override
	public final View getRoot() {
		return type == 0 ? (StatusButton) view : (LinearLayout) view;
	}
}
