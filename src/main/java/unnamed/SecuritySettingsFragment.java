/*
 * Settings screen for privacy and security that binds its layout through
 * PrivacySettingsBindingInflater and gets PrivacySettingsViewModel through ViewModelFactoryLambda
 * held in a lazy. Once the view exists it themes the illustration, fills in the message with the
 * app name, hooks a listener onto each switch and row, and observes the view model's live state.
 * The view model also serves as the search listener.
 */
package unnamed;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;
import android.os.Bundle;
import android.view.View;

import com.opera.android.settings.BaseSettingsNewFragment;

public final class SecuritySettingsFragment extends BaseSettingsNewFragment {
    /**
     * One entry, the reference to the binding property, which getBinding passes to
     * bindingProperty.getValue.
     */
    public static final KProperty<Object>[] delegatedProperties;
    public final SynchronizedLazy viewModelLazy;
    /**
     * Delegate built with the shared inflater; getBinding reads the binding from it.
     */
    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty;

    static {
        final KProperty[] properties = new KProperty[1];
        final PropertyReference1Impl bindingReference = new PropertyReference1Impl(SecuritySettingsFragment.class, "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentPrivacyAndSecuritySettingsBinding;", 0);
        // Null check on the reflection factory
        Reflection.property1(bindingReference);
        // Index 0 is the slot getBinding reads.
        properties[0] = bindingReference;
        delegatedProperties = properties;
    }

    public SecuritySettingsFragment() {
        // The screen's title is the privacy-and-security string.
        super(com.browser.operb.R.string.settings_privacy_security, null);
        final ViewModelFactoryLambda viewModelFactory = new ViewModelFactoryLambda(this);
        this.viewModelLazy = new SynchronizedLazy<>(viewModelFactory);
        final PrivacySettingsBindingInflater bindingInflater = PrivacySettingsBindingInflater.INSTANCE;
        this.bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(bindingInflater);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The view model doubles as the search listener, so this call goes through the lazy and
        // can be what first creates it.
        return this.getViewModel();
    }

    public final PrivacySettingsBinding getBinding() {
        final KProperty<Object> property = delegatedProperties[0];
        return (PrivacySettingsBinding) this.bindingProperty.getValue(this, property);
    }

    /** The cookies row opens the accept-cookies setting. */
    public final void openCookieSettings() {
        getViewModel().getHost().openAcceptCookies();
    }

    /** The illustration is drawn again from the theme now in place. */
    public final void onIllustrationThemed(android.widget.ImageView view) {
        view.setImageDrawable(ThemeAttributes2.resolveDrawable(view.getContext(), com.browser.operb.R.attr.privacySettingsIllustration));
    }

    public final PrivacySettingsViewModel getViewModel() {
        return (PrivacySettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(final View view, final Bundle bundle) {
        super.onViewCreated(view, bundle);
        final PrivacySettingsBinding binding = getBinding();
        final ActionDispatcher actionDispatcher = new ActionDispatcher(this, 7);
        // ActionDispatcher with code 7 is the callback handed over when the illustration is
        // themed.
        ViewUtils.applyTheme(binding.illustration, actionDispatcher);

        // The message string takes the app title as its format argument.
        getBinding().message.setText(getString(com.browser.operb.R.string.settings_privacy_screen_message,
                getString(com.browser.operb.R.string.app_name_title)));

        // Three switch rows (VPN, ad blocking, tracker blocking) get both an action listener and a
        // check listener in the listener field; StatusButton rows get only a click listener, and
        // safe browsing and block popups only a check listener.
        getBinding().settingsVpn.setActionListener(new PrivacyClickListener(this, 0));
        getBinding().settingsVpn.listener = new CheckListener(this, 0);
        getBinding().settingsAdBlocking.setActionListener(new SettingClickListener(this, 23));
        getBinding().settingsAdBlocking.listener = new SwitchCheckListener(5, this);
        getBinding().settingsTrackerBlocking.setActionListener(new SwitchClickListener(this, 15));
        getBinding().settingsTrackerBlocking.listener = new SwitchCheckedListener(this, 6);
        getBinding().settingsSiteSettings.setOnClickListener(new ViewClickHandler(this, 20));
        getBinding().settingsCookies.setOnClickListener(new ActionClickListener(this, 24));
        getBinding().settingsDataCollection.setOnClickListener(new PrivacyClickListener(this, 1));
        getBinding().settingsSecureDns.setOnClickListener(new ViewClickHandler2(this, 13));
        getBinding().settingsSafeBrowsing.listener = new SwitchChangeListener(this, 2);
        // No class holds the block-popups switch's job (ToggleListener is another one): it stores the setting here.
        getBinding().settingsBlockPopups.listener = operaSwitch -> getViewModel().settingsManager.setIntSetting(operaSwitch.isChecked() ? 1 : 0, "block_popups");
        getBinding().settingsClearDataOnExit.setOnClickListener(new ClickDispatcher(this, 17));
        getBinding().settingsClearBrowsingData.setOnClickListener(new ClickHandler(this, 20));

        // State updates go to StateObserver, tied to the view's lifecycle owner rather than the
        // fragment's, with the binding root also passed in.
        DrawableUtils2.observe(getViewModel().liveState, getViewLifecycleOwner(), getBinding().root, new StateObserver(this, 10));
    }
}
