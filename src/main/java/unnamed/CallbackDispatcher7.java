/*
 * Runnable that hands a list to a callback when it runs.
 */
package unnamed;

import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.List;

public final class CallbackDispatcher7 implements Runnable {
	public final List items;
	public final Callback callback;
	public final int mode;

	public CallbackDispatcher7(int mode, Callback callback, ArrayList items) {
		this.mode = mode;
		this.callback = callback;
		this.items = items;
	}

	@Override
	public final void run() {
		int mode = this.mode;
		List items = this.items;
		Callback callback = this.callback;
		// Mode 0 passes the list itself, so the callback sees later changes to it; any other mode
		// passes a fresh ArrayList copy.
		switch (mode) {
			case 0:
				callback.onResult2(items);
				return;
			default:
				callback.onResult2(new ArrayList(items));
		}
	}
}
