/*
 * Shows a form with a name field and a URL field and saves the pair as a favorite.
 * inflateContainer builds the form binding and inflateBottomContainer builds the save and cancel
 * buttons. onDestroyView clears both, so the validation and button methods only work between those
 * points. validateUrl checks the normalized text from getEnteredUrl and sets or clears the error
 * on the URL layout, and updateSaveButton shows the result on whichever save button is in use. A
 * FavoriteTextWatcher on the URL field checks again on focus loss, on Done or Enter, and on each
 * edit while an error is shown.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BaseBrowserFragment;
import com.opera.android.custom_views.OperaTextInputEditText;
import com.opera.android.ui.ViewRequest;
import com.opera.android.utilities.MainThread;

import org.chromium.url.GURL;

/**
 * Create Favorite popup for providing name and url
 */
public class AddFavoriteFragment extends BaseBrowserFragment implements BaseBrowserFragment.DialogFragmentMixin {

	public static final int FLAG_NONE = 0;

	public ButtonBinding buttonBinding;
	public FavoriteFormBinding binding;
	/**
	 * Set just before a save is stored; onPause reads it to choose between Level.LOW and
	 * Level.HIGH.
	 */
	public boolean favoriteSaved;

	public AddFavoriteFragment() {
		super(buildConfig());
	}

	@NonNull
	private static Config buildConfig() {
		Config.Builder builder = Config.Builder.forMenu(3);
		Config config = builder.config;
		config.titleRes = R.string.add_to_speed_dial;
		builder.setBottomContainer(1, false);
		return config;
	}

	@Override
	public final int onCreateOptions(@NonNull ViewRequest observer,
			@NonNull DelayedAction callback) {
		return 3;
	}

	@Override
	public final int getPositiveButtonText2() {
		return R.string.save;
	}

	@Override
	public final void onDialogShown() {
	}

	@Override
	public final void onDialogHidden() {
		onDismissRequested(false);
	}

	@Override
	public final void onDismissRequested(boolean cancelled) {
		// Only hides the keyboard when FragmentUtils.isUnavailable reports the fragment usable,
		// because it needs getView(); dismiss runs in every case.
		if (!FragmentUtils.isUnavailable(this)) {
			ViewUtils.hideKeyboard(getView());
		}
		dismiss();
	}

	/**
	 * The save button click calls this. An empty or invalid URL shows a message, disables save and
	 * keeps the form open. Otherwise favoriteSaved is set, the name text and normalized URL go to
	 * FavoritesStore.saveThumbnail as an ImageEntry, and the form closes.
	 */
	@Override
	public final void onDialogCancelled() {
		if (!validateUrl(false)) {
			updateSaveButton(false);
			return;
		}

		favoriteSaved = true;
		String title = binding.nameInput
				.getText().toString();
		String spec = getEnteredUrl();

		ImageEntry path = new ImageEntry(title, spec);
		com.opera.android.favorites.FavoritesStore.saveThumbnail(path);
		onDismissRequested(false);
	}

	@Override
	public final void inflateBottomContainer(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup viewGroup) {
		final ButtonBinding binding = ButtonBinding.inflate(inflater, viewGroup);
		// Kept so updateSaveButton can reach this save button when the fragment is not shown as a
		// dialog.
		this.buttonBinding = binding;

		((MaterialButton) binding.saveButton).setText(R.string.save);
		((MaterialButton) binding.saveButton).setOnClickListener(v -> onDialogCancelled());

		((MaterialButton) binding.cancelButton).setText(R.string.cancel_button);
		((MaterialButton) binding.cancelButton).setOnClickListener(v -> onDismissRequested(false));
	}

	@Override
	public final void inflateContainer(@NonNull LayoutInflater inflater,
			@NonNull ViewGroup viewGroup) {
		@SuppressLint("InflateParams")
		View view = inflater.inflate(R.layout.favorite_fragment_add, viewGroup, false);
		viewGroup.addView(view);
		// id always holds the ID looked up last, so the exception below names the first view that
		// is missing; a missing favorite_url leaves id at R.id.favorite_url.
		int id = R.id.favorite_name;
		OperaTextInputEditText nameInput =
				(OperaTextInputEditText) ViewFinder.findView(view, id);
		if (nameInput != null) {
			id = R.id.favorite_name_label;
			TextInputLayout nameLayout = (TextInputLayout)
					ViewFinder.findView(view, id);
			if (nameLayout != null) {
				id = R.id.favorite_url;
				OperaTextInputEditText urlInput = (OperaTextInputEditText)
						ViewFinder.findView(view, id);
				if (urlInput != null) {
					id = R.id.favorite_url_label;
					TextInputLayout urlLayout = (TextInputLayout)
							ViewFinder.findView(view, id);
					if (urlLayout != null) {
						binding = new FavoriteFormBinding((LinearLayout) view,
								nameInput, nameLayout, urlInput, urlLayout);

						// One watcher acts as focus, editor-action and text listener for the URL
						// field only, so name edits never change the save button.
						FavoriteTextWatcher textWatcher = new FavoriteTextWatcher() {

							@Override
							public void afterTextChanged(Editable text) {
								super.afterTextChanged(text);
							}
						};

						urlInput.setOnFocusChangeListener(textWatcher);
						binding.urlInput.setOnEditorActionListener(textWatcher);
						binding.urlInput.addTextChangedListener(textWatcher);
						return;
					}
				}
			}
		}
		String resourceName = view.getResources().getResourceName(id);
		throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
	}

	@Override
	public final void onViewCreated(View view, Bundle bundle) {
		super.onViewCreated(view, bundle);
		binding.nameInput.requestFocus();
		MainThread.post(new ViewTaskRunnable(this, 15));
		// validateUrl(true) hides messages, so the button starts disabled for an empty or invalid
		// URL without an error being shown yet.
		updateSaveButton(validateUrl(true));
	}

	@Override
	public final void onPause() {
		AppServices.getNotifications().onTabTitle(favoriteSaved
				? Level.LOW : Level.HIGH);
		super.onPause();
	}

	@Override
	public final void onDestroyView() {
		super.onDestroyView();
		binding = null;
		buttonBinding = null;
	}

	@NonNull
	public final String getEnteredUrl() {
		String url = binding.urlInput.getText().toString();
		if (TextUtils.isEmpty(url)) {
			return "";
		}
		return UrlUtils.normalize(url, null).f();
	}

	/**
	 * buttonBinding is only used when not shown as a dialog, so inflateBottomContainer must have
	 * run in that mode.
	 */
	public final void updateSaveButton(boolean enabled) {
		if (getShowsDialog()) {
			setPositiveEnabled(enabled);
		} else {
			((MaterialButton) buttonBinding.saveButton).setEnabled(enabled);
		}
	}

	/**
	 * FLAG_NONE turns the error off and clears its text; any other value is read as a string
	 * resource, e.g. R.string.input_is_empty turns the error on with that message.
	 */
	public final void setInputError(@NonNull TextInputLayout layout,
			@StringRes int value) {
		layout.setErrorEnabled(value != FLAG_NONE);
		layout.setError(value == FLAG_NONE ? null : getString(value));
	}

	/**
	 * The URL is valid when it is non-empty and new GURL(url) gives h() false and b true. A valid
	 * URL always clears the error. fieldOnly true hides the message even for a bad URL, while
	 * false shows input_is_empty or input_invalid_url.
	 */
	public final boolean validateUrl(boolean fieldOnly) {
		String url = getEnteredUrl();
		// Check if field is empty.
		if (TextUtils.isEmpty(url)) {
			setInputError(binding.urlLayout, fieldOnly ? FLAG_NONE : R.string.input_is_empty);
			return false;
		}

		GURL gurl = new GURL(url);
		// Check if the url is a valid url.
		if (!gurl.h() && gurl.b) {
			setInputError(binding.urlLayout, FLAG_NONE);
			return true;
		}

		setInputError(binding.urlLayout, fieldOnly ? FLAG_NONE :
				R.string.input_invalid_url);
		return false;
	}

	public class FavoriteTextWatcher extends EmptyTextWatcher
			implements View.OnFocusChangeListener,
			TextView.OnEditorActionListener {

		@Override
		public void afterTextChanged(Editable text) {
			// With no error showing, non-empty text enables save without any check and empty text
			// leaves the button as it was. Once an error shows, each edit checks again, so the
			// error clears as soon as the URL is valid.
			if (TextUtils.isEmpty(
					binding.urlLayout.getError())) {
				if (!TextUtils.isEmpty(text)) {
					updateSaveButton(true);
				}
			} else {
				updateSaveButton(validateUrl(false));
			}
		}

		@Override
		public final boolean onEditorAction(TextView view, int actionId,
				KeyEvent event) {
			// && binds tighter than ||, so the key event is only checked when the action is not
			// IME_ACTION_DONE; a handled action is consumed after validating and hiding the
			// keyboard.
			if (actionId == EditorInfo.IME_ACTION_DONE
					|| event != null
					&& event.getAction() == KeyEvent.ACTION_DOWN
					&& event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {

				updateSaveButton(validateUrl(false));
				ViewUtils.hideKeyboard(getView());
				return true;
			}
			return false;
		}

		@Override
		public final void onFocusChange(View view, boolean hasFocus) {
			if (!hasFocus) {
				updateSaveButton(validateUrl(false));
			}
		}
	}
}
