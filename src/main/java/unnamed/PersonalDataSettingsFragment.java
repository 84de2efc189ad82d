/*
 * Shows the personal data settings screen: an account header plus rows for sync and backup,
 * passwords, cards, addresses and contact info. The view binding and the PersonalDataViewModel are
 * both reached through delegates, and the view model also serves as the search listener. Once the
 * view exists, onViewCreated attaches a listener to each row and observes the view model's state.
 * showSaveCount fills a row's status text with a pluralized count.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.custom_views.StylingTextView;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.widget.MenuSettingsListItem;

public final class PersonalDataSettingsFragment extends BaseSettingsNewFragment {
    public final AvatarLoader settingsNavigator;
    public final ViewBindingProperty binding$delegate;
    public final SynchronizedLazy viewModel$delegate;
    /**
     * Holds the single KProperty for the binding property; getBinding passes element 0 to the
     * binding delegate.
     */
    public static final kotlin.reflect.KProperty<Object>[] $$delegatedProperties;

    static {
        kotlin.reflect.KProperty<Object>[] settableValueArr = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl mutablePropertyReference1Impl = new kotlin.jvm.internal.PropertyReference1Impl(PersonalDataSettingsFragment.class, "binding", "getBinding()Lcom/opera/android/databinding/FragmentPersonalDataSettingsBinding;", 0);
        PropertyReflection.factory.getClass();
        settableValueArr[0] = mutablePropertyReference1Impl;
        $$delegatedProperties = settableValueArr;
    }

    public PersonalDataSettingsFragment(AvatarLoader settingsNavigator) {
        super(R.string.settings_personal_data, null);
        this.settingsNavigator = settingsNavigator;
        PersonalDataSettingsBindingInflater bindingInflater = PersonalDataSettingsBindingInflater.INSTANCE;
        this.binding$delegate = new ViewBindingProperty(bindingInflater);
        ViewModelSupplier viewModelSupplier = new ViewModelSupplier(this);
        // The supplier is only stored here; getViewModel reads the value through this lazy holder,
        // and the supplier needs the fragment attached to a BrowserActivity.
        this.viewModel$delegate = new SynchronizedLazy(viewModelSupplier);
    }

    @Override
    public BaseSettingsNewFragment.SearchListener getSearchListener() {
        // Calling this resolves the view model through the lazy delegate.
        return getViewModel();
    }

    public final PersonalDataSettingsBinding getBinding() {
        kotlin.reflect.KProperty<Object> obj = $$delegatedProperties[0];
        return (PersonalDataSettingsBinding) this.binding$delegate.getValue(this, obj);
    }

    public final PersonalDataViewModel getViewModel() {
        return (PersonalDataViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each helper gets this fragment plus an integer passed through unchanged; the avatar edit
        // icon gets a theme applier, and the account header and each row get a click listener.
        ImageView settingsAccountAvatarEdit = getBinding().settingsAccountAvatarEdit;
        ThemeApplier themeApplier = new ThemeApplier(this, 7);
        ViewUtils.applyThemeAndNotify(settingsAccountAvatarEdit, themeApplier);
        ConstraintLayout settingsAccount = getBinding().settingsAccount;
        ClickListener clickListener = new ClickListener(this, 23);
        settingsAccount.setOnClickListener(clickListener);
        MenuSettingsListItem settingsSyncAndBackup = getBinding().settingsSyncAndBackup;
        ViewClickHandler2 handler2 = new ViewClickHandler2(this, 12);
        settingsSyncAndBackup.setOnClickListener(handler2);
        MenuSettingsListItem settingsPasswords = getBinding().settingsPasswords;
        ActionClickListener4 actionListener4 = new ActionClickListener4(this, 14);
        settingsPasswords.setOnClickListener(actionListener4);
        MenuSettingsListItem settingsCards = getBinding().settingsCards;
        ClickDispatcher2 clickDispatcher2 = new ClickDispatcher2(this, 16);
        settingsCards.setOnClickListener(clickDispatcher2);
        MenuSettingsListItem settingsAddresses = getBinding().settingsAddresses;
        ClickHandler clickHandler = new ClickHandler(this, 19);
        settingsAddresses.setOnClickListener(clickHandler);
        MenuSettingsListItem settingsContactInfo = getBinding().settingsContactInfo;
        ClickDispatcher clickDispatcher = new ClickDispatcher(this, 20);
        settingsContactInfo.setOnClickListener(clickDispatcher);
        LiveData<CacheKey2> state = getViewModel().stateHolder.getState();
        // The view lifecycle owner, not the fragment itself, ties the state observation to the
        // lifetime of this view.
        androidx.lifecycle.LifecycleOwner activityHost = getViewLifecycleOwner();
        LinearLayout root = getBinding().root;
        StateObserver stateObserver = new StateObserver(this, 9);
        DrawableUtils2.observe(state, activityHost, root, stateObserver);
    }

    public final void showSaveCount(MenuSettingsListItem menuSettingsListItem, int i) {
        // The count both selects the plural form and fills the format argument, so 1 and 5 may
        // pick different strings from save_count.
        String quantityString = getResources().getQuantityString(R.plurals.save_count, i, Integer.valueOf(i));
        // The item's status view is cast to StylingTextView; a different view type would throw
        // ClassCastException.
        StylingTextView stylingTextView = (StylingTextView) menuSettingsListItem.binding.statusView;
        stylingTextView.setText(quantityString);
    }
}
