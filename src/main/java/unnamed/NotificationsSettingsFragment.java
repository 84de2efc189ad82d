/*
 * Shows the notifications settings screen under the site_settings_notifications title.
 * viewModelLazy gets its presenter from NotificationsViewModelInitializer on first use.
 * bindingDelegate builds the view binding with NotificationsBindingInflater, keyed by the property
 * reference in BINDING_PROPERTIES. onViewCreated attaches listeners to both switches and binds the
 * presenter's controller state to the root view for the view's lifecycle.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.settings.BaseSettingsNewFragment;

public final class NotificationsSettingsFragment extends BaseSettingsNewFragment {

    public final SynchronizedLazy viewModelLazy;
    public final ViewBindingProperty bindingDelegate;
    @Override
    public final SearchListener getSearchListener() {
        // Returns the presenter itself as the search listener, so calling this creates the
        // presenter if it does not exist yet.
        return (SettingsPresenter) viewModelLazy.getValue();
    }

    public NotificationsSettingsFragment() {
        super(R.string.site_settings_notifications, null);

        viewModelLazy = new SynchronizedLazy<>(new NotificationsViewModelInitializer(this));

        NotificationsBindingInflater inflater = NotificationsBindingInflater.INSTANCE;
        bindingDelegate = new ViewBindingProperty<>(inflater);
    }

    public final FragmentNotificationsSettingsBinding getBinding() {
        return (FragmentNotificationsSettingsBinding) bindingDelegate.getValue(this, BINDING_PROPERTIES[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        getBinding().newsNotifications.listener = new ChangeListenerB(4, this);
        getBinding().operaNotifications.listener = new SwitchListener(this, 3);
        CommonUtils.bindState(
                ((SettingsPresenter) viewModelLazy.getValue()).controller.getState(),
                getViewLifecycleOwner(),
                getBinding().root,
                new StateObserver(this, 11));
    }

    /**
     * Holds the single property reference passed to bindingDelegate.getValue. The static block
     * fills it at class initialization, before any instance can call getBinding.
     */
    public static final kotlin.reflect.KProperty<Object>[] BINDING_PROPERTIES;

    static {
        kotlin.reflect.KProperty[] properties = new kotlin.reflect.KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl bindingKey = new kotlin.jvm.internal.PropertyReference1Impl(
                NotificationsSettingsFragment.class,
                "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentNotificationsSettingsBinding;", 0);
        properties[0] = bindingKey;
        BINDING_PROPERTIES = properties;
    }
}
