/*
 * Tells whether an intent carries the protected-intent action, returning false for a null intent
 * or an empty action.
 */
package com.opera.android;

import android.content.Intent;
import android.text.TextUtils;

public final class ProtectedIntentChecker {

	public static boolean isProtectedIntent(Intent intent) {
		if (intent == null) {
			return false;
		}

		String action = intent.getAction();
		return !TextUtils.isEmpty(action)
				&& "com.opera.android.action.PROTECTED_INTENT".equals(action);
	}

	/**
	 * The marker classes have no members.
	 */
	public static final class LaunchMarker {
	}

	public static final class ActionMarker {
	}

	public static final class ExtraMarker {
	}

	public static final class IntentMarker {
	}
}
