package unnamed;

import androidx.lifecycle.ViewModelProvider;

import androidx.fragment.app.Fragment;

import com.opera.android.BrowserActivity;

public final class SearchSettingsViewModelSupplier extends LambdaBase implements Producer {

	public final Fragment fragment;

	public SearchSettingsViewModelSupplier(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public final Object invoke() {
		Fragment fragment = this.fragment;
		// The host activity must be a BrowserActivity. Any other host throws ClassCastException
		// here.
		BrowserActivity activity = (BrowserActivity) fragment.requireActivity();
		ViewModelProvider provider = new ViewModelProvider(fragment, activity.getViewModelFactory());
		return provider.get(SettingsItemPage.class);
	}
}
