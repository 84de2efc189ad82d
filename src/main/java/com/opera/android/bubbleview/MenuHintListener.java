/*
 * Records in general preferences that the main menu hint was closed, setting
 * main.menu.button.hint.closed to true only when the bubble is dismissed by user interaction;
 * other dismiss reasons leave it unchanged. The icon only supplies the context.
 */
package com.opera.android.bubbleview;

import android.widget.ImageView;

import com.opera.android.GeneralPrefs;
import com.opera.android.ui.UiRequestCoordinator;

public final class MenuHintListener implements BubbleController.BubbleListener {

	public final ImageView icon;

	public MenuHintListener(ImageView icon) {
		this.icon = icon;
	}

	@Override
	public final void onDismiss(UiRequestCoordinator.UiRequest.DismissReason reason) {
		if (reason == UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION) {
			GeneralPrefs.Editor editor = GeneralPrefs.getInstance(icon.getContext()).edit();
			editor.editor.putBoolean("main.menu.button.hint.closed", true);
			editor.apply();
		}
	}
}
