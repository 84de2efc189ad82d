/*
 * Connects the sign-out dialog to the edit-profile activity: fragment requests go onto the event
 * bus, and a confirmed sign-out finishes the activity.
 */
package com.opera.android.account.auth;

import com.opera.android.FragmentRequest;

import unnamed.EventBus;

public final class EditProfileAuthListener implements SignOutDialog.SignOutListener {
	public final EditProfileAuthActivity activity;

	public EditProfileAuthListener(EditProfileAuthActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onMessage(FragmentRequest request) {
		EventBus.post(request);
	}

	@Override
	public final void onSignedOut(boolean clearUserData) {
		if (clearUserData) {
			activity.finish();
		}
	}
}
