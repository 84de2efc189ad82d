/*
 * Shows one saved login entry as a screen of views whose show, copy, edit and delete buttons all
 * route to the fragment's own click handler. onCreateView inflates the content into the base
 * layout and builds the binding, onViewCreated wires listeners and fills the fields, and
 * onDestroyView drops the binding, so the binding is usable only between those two calls.
 * Revealing or copying the password goes through the inherited authSettingsController and a
 * biometric check. Editing opens an EditPasswordFragment with the nested callback as its host, and
 * deleting asks for confirmation first.
 */
package com.opera.android.settings;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.FragmentRequest;
import com.opera.android.custom_views.StylingImageButton;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.utilities.ClipboardHelper;

import unnamed.AuthRunnable;
import unnamed.BiometricChecker;
import androidx.fragment.app.FragmentActivity;
import unnamed.DispatchRunnable8;
import unnamed.FilterItem;
import unnamed.PasswordInfoBinding;
import unnamed.PasswordSource;
import unnamed.PasswordVisibilityToggle;
import unnamed.SwitchingCallbackAdapter;
import unnamed.AddressListObserver;
import unnamed.ViewFinder;

public final class PasswordInfoFragment extends BaseAuthPasswordsFragment implements View.OnClickListener {

	public static final int NONE = 0;

	/**
	 * Receives notice when the shown entry is edited or removed; it is set from the constructor
	 * and may be replaced later.
	 */
	public PasswordInfoListener listener;

	public final PasswordInfoCallback callback = new PasswordInfoCallback();

	public final PasswordSource passwordSource;
	public final FilterItem passwordInfo;

	public final int titleResId;
	public final int messageResId;
	/**
	 * When true, the username and password rows and the show, copy and edit buttons are hidden,
	 * and the delete button reads "remove".
	 */
	public final boolean readOnly;

	/**
	 * Non-null only from onCreateView until onDestroyView.
	 */
	public PasswordInfoBinding binding;

	/**
	 * @param readOnly   sets readonly state of the fragment, showing only limited functionality
	 * @param titleResId will be used in confirmation dialog
	 */
	public PasswordInfoFragment(PasswordSource passwordSource, FilterItem passwordInfo, boolean readOnly,
						 int authMode, PasswordInfoListener listener, int titleResId,
						 int messageResId) {
		super(authMode);
		this.passwordSource = passwordSource;
		this.passwordInfo = passwordInfo;
		this.readOnly = readOnly;

		this.listener = listener;

		this.titleResId = titleResId;
		this.messageResId = messageResId;
	}

	@Override
	public final void onCreateView(LayoutInflater inflater, ViewGroup root) {
		super.onCreateView(inflater, root);

		View contentView = inflater.inflate(R.layout.password_info_content, root, false);

		// Add the custom content to the parent base of this fragment
		root.addView(contentView);

		// Holds the ID of the view being looked up, so if any lookup returns null the exception
		// below names the first missing view.
		int id = R.id.delete_button;
		MaterialButton deleteButton = (MaterialButton) ViewFinder.findChildViewById(contentView, R.id.delete_button);
		if (deleteButton != null) {
			id = R.id.edit_button;
			MaterialButton editButton = (MaterialButton) ViewFinder.findChildViewById(contentView, R.id.edit_button);
			if (editButton != null) {
				id = R.id.password;
				StylingTextView password = (StylingTextView) ViewFinder.findChildViewById(contentView, R.id.password);
				if (password != null) {
					id = R.id.password_copy;
					StylingImageButton passwordCopy =
							(StylingImageButton) ViewFinder.findChildViewById(contentView, R.id.password_copy);
					if (passwordCopy != null) {
						id = R.id.password_label;
						StylingTextView passwordLabel =
								(StylingTextView) ViewFinder.findChildViewById(contentView, R.id.password_label);
						if (passwordLabel != null) {
							id = R.id.show_password;
							StylingImageButton showPassword =
									(StylingImageButton) ViewFinder.findChildViewById(contentView, R.id.show_password);
							if (showPassword != null) {
								id = R.id.site;
								StylingTextView site = (StylingTextView) ViewFinder.findChildViewById(contentView, R.id.site);
								if (site != null) {
									id = R.id.site_label;
									StylingTextView siteLabel =
											(StylingTextView) ViewFinder.findChildViewById(contentView, R.id.site_label);
									if (siteLabel != null) {
										id = R.id.username;
										StylingTextView username =
												(StylingTextView) ViewFinder.findChildViewById(contentView, R.id.username);
										if (username != null) {
											id = R.id.username_copy;
											StylingImageButton usernameCopy = (StylingImageButton) ViewFinder
													.findChildViewById(contentView, R.id.username_copy);
											if (usernameCopy != null) {
												id = R.id.username_label;
												StylingTextView usernameLabel = (StylingTextView) ViewFinder
														.findChildViewById(contentView, R.id.username_label);
												if (usernameLabel != null) {
													// Built only when all eleven child views are found;
													// the root itself is cast to ScrollView.
													binding = new PasswordInfoBinding((ScrollView) contentView,
															deleteButton, editButton, password, passwordCopy,
															passwordLabel, showPassword, site, siteLabel, username,
															usernameCopy, usernameLabel);
													return;
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		String resourceName = contentView.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		// Released so the fragment keeps no references to a destroyed view tree.
		binding = null;
	}

	/**
	 * Returns whether the password is set to visible, without checking the authentication state
	 */
	public final boolean isPasswordVisible() {
		// Both Android variation constants are masked together, so this is true only when every
		// bit of the visible-password variation is set. For example, a text field with the plain
		// password variation gives 0x81, and 0x81 masked with 0x90 is 0x80, so the result is
		// false; the visible variation gives 0x91, which masks to 0x90, so the result is true.
		return (binding.password.getInputType() &
				(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD)) ==
				(InputType.TYPE_TEXT_VARIATION_PASSWORD | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
	}

	@Override
	public final void onClick(View v) {
		if (v.getId() == R.id.username_copy) {
			// The username is copied directly without authentication, unlike the password.
			CharSequence text = binding.username.getText();
			if (text != null)
				ClipboardHelper.copy(requireContext(), text.toString(), false);
		} else if (v.getId() == R.id.password_copy) {
			DispatchRunnable8 copyPassword = new DispatchRunnable8(this, 7);

			// The copy runs only when biometrics are available and the controller's state is 1;
			// otherwise the click does nothing.
			if (BiometricChecker.isAvailable(requireContext()))
				if (authSettingsController.state == 1 && BiometricChecker.isAvailable(requireContext()))
					copyPassword.run();
		} else if (v.getId() == R.id.show_password) {
			// Hiding needs no authentication: the icon switches back to "visibility on", the field
			// is masked and its text is reset to a fixed string, so the real password is no longer
			// held in the view.
			if (isPasswordVisible()) {
				binding.showPassword.setImageResource(R.drawable.ic_material_visibility_on);
				PasswordVisibilityToggle.setPasswordVisible(binding.password, false);
				binding.password.setText("fakepass");
			} else {
				AuthRunnable showPassword = new AuthRunnable(this, 28);

				if (BiometricChecker.isAvailable(requireContext()))
					if (authSettingsController.state == 1 && BiometricChecker.isAvailable(requireContext()))
						showPassword.run();
			}
		} else if (v.getId() == R.id.edit_button) {
			// The edit screen opens in the same reveal state as this one, and through the callback
			// it can reach this fragment as its host.
			EditPasswordFragment fragment = new EditPasswordFragment(isPasswordVisible());
			fragment.host = callback;

			Context ctx = fragment.getContext();
			if (ctx != null) {
				fragment.bindPasswordFields(authSettingsController.state == 1 && BiometricChecker.isAvailable(ctx));
			}

			FragmentRequest.forFragmentWithId(fragment, 4099).showOn(requireContext());
		} else if (v.getId() == R.id.delete_button) {
			FragmentActivity host = getActivity();
			if (host != null) {
				// The title resource is formatted with the entry's name; the dialog callback
				// handles the confirmed deletion.
				ConfirmDialog.show(host, getString(titleResId, passwordInfo.name), getString(messageResId),
						new SwitchingCallbackAdapter(this, 21));
			}
		}
	}

	@Override
	public final void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		binding.showPassword.setOnClickListener(this);
		binding.usernameCopy.setOnClickListener(this);
		binding.passwordCopy.setOnClickListener(this);
		binding.editButton.setOnClickListener(this);
		binding.deleteButton.setOnClickListener(this);

		// Busy-state changes are observed only while the view lifecycle is active, so updates stop
		// once the view is destroyed.
		authSettingsController.busyState.observe(getViewLifecycleOwner(), new AddressListObserver(this, 4));

		// Initialize views and content
		if (binding != null) {
			binding.site.setVisibility(View.VISIBLE);
			binding.siteLabel.setVisibility(View.VISIBLE);

			binding.username.setVisibility(readOnly ? View.GONE : View.VISIBLE);
			binding.usernameLabel.setVisibility(readOnly ? View.GONE : View.VISIBLE);
			binding.usernameCopy.setVisibility(readOnly ? View.GONE : View.VISIBLE);
			binding.password.setVisibility(readOnly ? View.GONE : View.VISIBLE);
			binding.passwordLabel.setVisibility(readOnly ? View.GONE : View.VISIBLE);

			// The reveal, copy and edit buttons need both an editable entry and biometric support,
			// because each of those actions depends on authentication.
			boolean showButtons = !readOnly && BiometricChecker.isAvailable(requireContext());
			binding.showPassword.setVisibility(showButtons ? View.VISIBLE : View.GONE);
			binding.passwordCopy.setVisibility(showButtons ? View.VISIBLE : View.GONE);
			binding.editButton.setVisibility(showButtons ? View.VISIBLE : View.GONE);

			binding.deleteButton.setText(readOnly ? R.string.remove_button : R.string.delete_button);

			binding.site.setText(passwordInfo.name);

			if (!readOnly) {
				binding.username.setText(passwordInfo.subtitle);
				// The real password is never set here; the field starts with fixed masked text
				// until the user reveals it.
				binding.password.setText("fakepass");
			}

			// In read-only mode the copy button is gone, so this check is skipped; otherwise an
			// empty username leaves the button disabled.
			if (binding.usernameCopy.getVisibility() == View.VISIBLE) {
				binding.usernameCopy.setEnabled(!binding.username.getText().toString().isEmpty());
			}
		}
	}

	public final class PasswordInfoCallback implements EditPasswordFragment.EditPasswordHost {
		/**
		 * Gives the edit screen a handle to this fragment.
		 */
		public final PasswordInfoFragment outer = PasswordInfoFragment.this;
	}

	/** Told when the shown entry was edited (the passwords changed) or removed. */
	public interface PasswordInfoListener {
		void onPasswordsChanged();

		void onItemRemoved(FilterItem passwordInfo);
	}

}
