/*
 * Lets the user pick one camera and one microphone from the offered lists and reports the choice
 * to native code through N.Mhlly_d7. onCreateDialog binds the inflated views and builds a spinner
 * for each non-empty list. Each spinner listener writes the chosen device id into selectedCamera
 * or selectedMicrophone, and the checkbox listener updates rememberChoice. The positive button
 * sends those three values to native code. A CANCELLED finish sends null ids and false instead.
 * For example, with cameras [A, B] and no microphones, picking B sends (B.id, null,
 * rememberChoice).
 */
package com.opera.android.browser.dialog;

import J.N;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.browser.operb.R;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.custom_views.CheckBox;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.media.DialogCallback;
import com.opera.android.ui.DialogDefinition;
import com.opera.android.ui.UiRequestCoordinator;

import java.util.List;

import unnamed.DrawableUtils;
import unnamed.DrawableUtils2;
import unnamed.Lists;
import unnamed.Mapper;
import unnamed.SpinnerBinding2;
import unnamed.SpinnerController;
import unnamed.ThemeColors;
import unnamed.ViewFinder;

public final class CaptureDevicesDialog extends DialogDefinition {
	public final List<DeviceInfo> cameraDevices;
	public final List<DeviceInfo> microphoneDevices;
	public final Listener delegate;
	/**
	 * Defaults to the first camera's id once its spinner is set up; it stays null when the camera
	 * list is empty.
	 */
	public String selectedCamera;
	public String selectedMicrophone;
	public boolean rememberChoice;

	public CaptureDevicesDialog(List cameraDevices, List microphoneDevices, DialogCallback delegate) {
		super(false);
		this.cameraDevices = cameraDevices;
		this.microphoneDevices = microphoneDevices;
		this.delegate = delegate;
	}

	/**
	 * Wraps the layout in a SpinnerController, shows device names, and preselects index 0. The
	 * list must be non-empty, because devices.get(0) throws on an empty list. Both callers check
	 * for this first.
	 */
	public static void setupSpinner(
			TextInputLayout textView,
			int icon,
			List<DeviceInfo> devices,
			SpinnerController.Listener actionHandler) {
		SpinnerController<DeviceInfo> spinner = new SpinnerController<>(
				textView,
				actionHandler);
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(textView.getContext(),
				R.layout.checkable_spinner_item, Lists.transform(devices, (Mapper<DeviceInfo, String>) device -> device.name)) {
			@Override
			public final View getView(int position, View view, ViewGroup parent) {
				TextView itemView = (TextView) super.getView(position, view, parent);
				// Only the row at the controller's selectedIndex gets the tinted check icon. Every
				// other row gets null, so a recycled view never keeps a stale check mark.
				boolean selected = position == spinner.selectedIndex;
				Drawable d = selected ? DrawableUtils2.getDrawable(getContext(), R.drawable.ic_material_check) : null;
				if (selected) {
					DrawableUtils.tintDrawable(d, ThemeColors.getPrimaryColor(getContext()));
				}
				itemView.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, d, null);
				return itemView;
			}
		};
		spinner.spinner.setAdapter(adapter);
		spinner.selectItem(0, devices.get(0).name);
		// An icon value of 0 means no start icon.
		Drawable iconDrawable = icon != 0 ? DrawableUtils2.getDrawable(textView.getContext(), icon) : null;
		textView.setStartIconDrawable(iconDrawable);
		// Only non-empty categories reach this line, so an empty category's layout is never made
		// visible here.
		textView.setVisibility(View.VISIBLE);
	}

	@Override
	public final String getPositiveButtonText(Context context) {
		return context.getString(R.string.done_button);
	}

	@Override
	public final void onCreateDialog(AlertDialog.Builder builder) {
		View view = LayoutInflater.from(builder.getContext()).inflate(R.layout.capture_devices_dialog, null, false);

		// Tracks the view being looked up, for the error message below.
		int i = R.id.camera_device;
		View view0 = ViewFinder.findChildViewById(view, i);
		if (view0 != null) {
			SpinnerBinding2 spinnerBinding0 = SpinnerBinding2.bind(view0);

			// Each lookup is nested in the previous one, so the first missing view leaves its id
			// in i. For example, a missing microphone_device makes the exception below name that
			// id.
			i = com.vellatec.R.id.message;
			TextView message = (TextView) ViewFinder.findChildViewById(view, i);
			if (message != null) {
				i = R.id.microphone_device;
				View view1 = ViewFinder.findChildViewById(view, i);
				if (view1 != null) {
					SpinnerBinding2 spinnerBinding1 = SpinnerBinding2.bind(view1);

					i = R.id.remember_choice;
					CheckBox checkBox = (CheckBox) ViewFinder.findChildViewById(view, i);
					if (checkBox != null) {
						// The inflated root must itself be a FadingScrollView, because it is cast
						// and used as the dialog view.
						FadingScrollView scrollView = (FadingScrollView) view;

						// When both lists are empty, the single-device message is shown and no
						// spinner is set up.
						boolean hasBothCategories = !cameraDevices.isEmpty() && !microphoneDevices.isEmpty();
						message.setText(hasBothCategories ? R.string.multiple_capture_device_dialog_message : R.string.single_capture_device_dialog_message);

						TextInputLayout cameraDevice = (TextInputLayout) spinnerBinding0.layout;
						if (!cameraDevices.isEmpty()) {
							setupSpinner(cameraDevice, R.drawable.ic_material_camera, cameraDevices, position -> selectedCamera = cameraDevices.get(position).id);
							// Sets the initial id to match the spinner's preselected index 0, so
							// accepting without touching the spinner still sends a device.
							selectedCamera = cameraDevices.get(0).id;
						}

						TextInputLayout microphoneDevice = (TextInputLayout) spinnerBinding1.layout;
						if (!microphoneDevices.isEmpty()) {
							setupSpinner(microphoneDevice, R.drawable.ic_material_mic, microphoneDevices, position -> selectedMicrophone = microphoneDevices.get(position).id);
							selectedMicrophone = microphoneDevices.get(0).id;
						}

						checkBox.listener = box -> rememberChoice = box.isChecked();
						// Reads the checkbox's initial state, because the listener fires only on
						// later changes.
						rememberChoice = checkBox.isChecked();
						builder.setView(scrollView);
						return;
					}
				}
			}
		}

		String resName = view.getResources().getResourceName(i);
		throw new NullPointerException("Missing required view with ID: ".concat(resName));
	}

	@Override
	public final void onDialogCreated(AlertDialog dialog) {
		dialog.setCanceledOnTouchOutside(false);
	}

	@Override
	public final void onFinished(UiRequestCoordinator.UiRequest.DismissReason reason) {
		if (reason == UiRequestCoordinator.UiRequest.DismissReason.CANCELLED) {
			// Cancelling reports no camera, no microphone, and no remembered choice.
			N.Mhlly_d7(((DialogCallback) delegate).owner.mNativePtr, null, null, false);
		}
	}

	@Override
	public final void onPositiveButtonClicked(AlertDialog dialog) {
		super.onPositiveButtonClicked(dialog);
		N.Mhlly_d7(((DialogCallback) delegate).owner.mNativePtr, selectedCamera, selectedMicrophone, rememberChoice);
	}

	public interface Listener {}

	public static final class DeviceInfo {
		public final String id;
		public final String name;

		public DeviceInfo(String id, String name) {
			this.id = id;
			this.name = name;
		}
	}
}
