package unnamed;

import androidx.lifecycle.ViewModel;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.opera.android.BaseBrowserFragment;
import com.opera.android.SettingsSupplier;
import com.opera.android.BrowserActivity.AutofillSupplier;
import com.opera.android.BrowserActivity.PasswordSupplier;
import com.opera.android.BrowserActivity.SyncSupplier;
import com.opera.android.BrowserActivity.YaSupplier;
import com.opera.android.ValueSupplier;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.PasswordManager;
import com.opera.android.settings.NeverSavedPasswordsFragment;
import com.opera.android.settings.SettingsManager;

/**
 * Builds view models and fragments by requested class. An unmatched class returns null.
 */
public final class AutofillViewModelFactory implements FragmentFactoryBase {

	@NonNull
	public final Provider4<AutofillListener> browserProvider;

	@NonNull
	public final Provider4<DnsProvider> tabsProvider;

	@NonNull
	public final Provider4<SettingsManager> settingsProvider;

	@NonNull
	public final Provider4<PasswordManager> passwordProvider;

	@NonNull
	public final Provider4<AutofillManager> autofillProvider;

	@NonNull
	public final Provider4<ProfileProvider> yaProvider;

	@NonNull
	public final Provider4<BrowserEventSink> eventSinkProvider;

	@NonNull
	public final Provider4<UndoBarFactory> syncProvider;

	public AutofillViewModelFactory(@NonNull ValueSupplier browserSupplier,
			@NonNull ProviderSupplier2 tabsSupplier,
			@NonNull SettingsSupplier settingsSupplier,
			@NonNull PasswordSupplier passwordSupplier,
			@NonNull AutofillSupplier autofillSupplier,
			@NonNull YaSupplier yaSupplier,
			@NonNull EventSinkSupplier eventSinkSupplier,
			@NonNull SyncSupplier syncSupplier) {
		// Only the suppliers are stored. Values are fetched through get() each time something is
		// created, never at construction.
		this.browserProvider = browserSupplier;
		this.tabsProvider = tabsSupplier;
		this.settingsProvider = settingsSupplier;
		this.passwordProvider = passwordSupplier;
		this.autofillProvider = autofillSupplier;
		this.yaProvider = yaSupplier;
		this.eventSinkProvider = eventSinkSupplier;
		this.syncProvider = syncSupplier;
	}

	@Override
	public final ViewModel createViewModel(
			@NonNull Class<? extends ViewModel> modelClass) {
		ViewModel ret = null;
		// Checks run in order and the first match wins. A class matching several checks gets the
		// earlier branch.
		if (ObjectUtils.isSubclass(modelClass, PasswordsViewModel.class)) {
			// passwordProvider.get() is called twice, once for the model and once for its
			// controller.
			ret = new PasswordsViewModel(
					this.browserProvider.get(),
					this.tabsProvider.get(),
					this.settingsProvider.get(),
					this.passwordProvider.get(),
					new PasswordController(passwordProvider.get()));
		} else if (ObjectUtils.isSubclass(modelClass, CreditCardSettingsViewModel.class)) {
			ret = new CreditCardSettingsViewModel(
					this.browserProvider.get(),
					this.tabsProvider.get(),
					this.settingsProvider.get(),
					new CreditCardStore(this.autofillProvider.get()),
					this.syncProvider.get());
		} else if (ObjectUtils.isSubclass(modelClass, ActionHandler.class)) {
			// The autofill value is fetched twice: once wrapped in the address adapter and once
			// passed directly.
			ret = new ActionHandler(
					this.browserProvider.get(),
					this.tabsProvider.get(),
					this.settingsProvider.get(),
					new AddressAutofillAdapter(this.autofillProvider.get()),
					this.autofillProvider.get(),
					this.syncProvider.get());
		}
		// Null when modelClass matches none of the checks; callers must handle it.
		return ret;
	}

	@Override
	public final Fragment createFragment(@NonNull Class<? extends Fragment> fragmentClass) {
		BaseBrowserFragment f = null;
		if (ObjectUtils.isSubclass(fragmentClass, PasswordsSettingsFragment.class)) {
			// These fragments take no constructor arguments and use no providers.
			f = new PasswordsSettingsFragment();
		} else if (ObjectUtils.isSubclass(fragmentClass, CardsSettingsFragment.class)) {
			f = new CardsSettingsFragment();
		} else if (ObjectUtils.isSubclass(fragmentClass, AddCreditCardFragment.class)) {
			f = new AddCreditCardFragment(
					this.eventSinkProvider.get(),
					this.autofillProvider.get(),
					this.yaProvider.get());
		} else if (ObjectUtils.isSubclass(fragmentClass, AddressesSettingsFragment.class)) {
			f = new AddressesSettingsFragment();
		} else if (ObjectUtils.isSubclass(fragmentClass, AutofillAddressSaver.class)) {
			// Starts from AddressFactory.createAddress(null) rather than a supplied address.
			f = new AutofillAddressSaver(
					this.eventSinkProvider.get(),
					this.autofillProvider.get(),
					this.yaProvider.get(),
					AddressFactory.createAddress(null));
		} else if (ObjectUtils.isSubclass(fragmentClass, AddressSettingsFragment.class)) {
			f = new AddressSettingsFragment(autofillProvider.get(),
					eventSinkProvider.get(),
					tabsProvider.get());
		} else if (ObjectUtils.isSubclass(fragmentClass, NeverSavedPasswordsFragment.class)) {
			f = new NeverSavedPasswordsFragment(passwordProvider.get());
		}
		return f;
	}
}
