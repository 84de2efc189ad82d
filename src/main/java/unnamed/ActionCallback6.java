/*
 * Runs one of three unrelated completions, chosen by kind, each reading target, data and listener
 * as different types. Kind 0 updates an edit-profile screen, signs out and syncs paired devices;
 * kind 1 stores the result list's size on a counter and runs it; any other kind reads a string
 * preference and hands it to the executor.
 */
package unnamed;

import android.content.SharedPreferences;
import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.opera.android.account.auth.EditProfileAuthActivity;
import com.opera.android.touch.TouchDevices;
import com.opera.api.Callback;

import java.util.List;

public final class ActionCallback6 implements Callback {
	public final int kind;
	public final Object target;
	public final Object data;
	/**
	 * The type expected in each of target, data and listener depends on kind, and result must
	 * match too: a String for 0, a List for 1 and SharedPreferences otherwise.
	 */
	public final Object listener;

	public ActionCallback6(int kind, Object target, Object data, Object listener) {
		this.kind = kind;
		this.target = target;
		this.data = data;
		this.listener = listener;
	}

	@Override
	public final void onResult2(Object result) {
		int kind = this.kind;
		Object listener = this.listener;
		Object data = this.data;
		Object target = this.target;
		switch (kind) {
			// Every kind other than 0 and 1 lands here, so a new kind needs its own case.
			default: {
				TokenStorage prefsStore = (TokenStorage) target;
				String string = (String) data;
				Callback callback = (Callback) listener;
				SharedPreferences preferences = (SharedPreferences) result;
				prefsStore.getClass();
				// data is the preference key; a missing key yields null, which is passed on as the
				// value.
				final String _string = preferences.getString(string, null);
				final Callback _callback = callback;
				// The constant 2 is handed to CompositeListener along with the callback and the
				// stored value.
				final CompositeListener compl = new CompositeListener(_callback, 2, _string);
				prefsStore.executor.submit(compl).buildAndRun(null);
			} break;
			case 1: {
				ClearCategory.Counter counter = (ClearCategory.Counter) target;
				ClearCategory.HistoryParams historyParams = (ClearCategory.HistoryParams) data;
				Callback callback = (Callback) listener;
				List<String> list = (List<String>) result;
				counter.getClass();
				// The count is set before run so that run sees the size of this result; an empty
				// list gives 0.
				counter.count = list.size();
				counter.run(historyParams, callback);
			} break;
			case 0: {
				EditProfileAuthActivity activity = (EditProfileAuthActivity) target;
				AccountManager2 accountManager = (AccountManager2) data;
				TouchDevices devices = (TouchDevices) listener;
				String string = (String) result;
				// A destroyed activity and a missing binding are both skipped, but sign-out and
				// device sync below still run.
				if (!activity.destroyed) {
					AuthEditProfileActivityBinding binding = activity.binding;
					if (binding != null) {
						((MaterialButton) binding.toolbar.title)
								.setVisibility(View.INVISIBLE);
					}
				}
				// Sign-out only happens when logged in, and device sync runs in either case.
				if (accountManager.isLoggedIn()) accountManager.signOut();
				devices.syncIfPaired();
			} break;
		}
	}
}
