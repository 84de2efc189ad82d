package unnamed;

import android.content.SharedPreferences;

import com.opera.android.shakewin.ShakeWinFcmRegistrar;

// An action applied to the FCM token state kept by the registrar.
public abstract class FcmTokenAction {
	/**
	 * Records the token as the last one sent.
	 */
	public static final class SaveFcmTokenAction extends FcmTokenAction {
		public final String token;

		public SaveFcmTokenAction(String token) {
			this.token = token;
		}

		@Override
		public final void apply(ShakeWinFcmRegistrar.Scope scope) {
			// Store the token as the last sent one and drop the pending token if it is the same one.
			SharedPreferences.Editor editor =
					scope.registrar.prefsProvider.get()
							.edit()
							.putString("last_sent_fcm_token", token);
			// Reads the stored pending token before the edit is committed, so it sees the saved
			// state. A null token throws here. A missing pending entry gives false and removes
			// nothing.
			boolean isCurrentToken =
					token.equals(
							scope.registrar.prefsProvider.get()
									.getString("unsent_fcm_token", null));
			if (isCurrentToken) {
				editor = editor.remove("unsent_fcm_token");
			}
			// The put and the optional remove are written together in this one apply call.
			editor.apply();
		}
	}

	/**
	 * Does nothing.
	 */
	public static final class NoOpAction extends FcmTokenAction {
		public static final NoOpAction INSTANCE = new NoOpAction();

		@Override
		public final void apply(ShakeWinFcmRegistrar.Scope scope) {}
	}

	public abstract void apply(ShakeWinFcmRegistrar.Scope scope);
}
