/*
 * Settings screen for gestures and shortcuts, built with its heading string. The view binding
 * comes from a property delegate looked up by the Kotlin property reference in PROPERTIES. The
 * SwipeGestureViewModel is created on first use through a synchronized lazy wrapper. onViewCreated
 * attaches a listener to each setting row and observes the view model's state for as long as the
 * view lives. updateSwitch maps a Status2 onto a switch's visibility and checked state.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class GestureShortcutSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Holds the single reference to the binding property, passed to the delegate on every
     * getBinding call.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty;
    public final SynchronizedLazy viewModelLazy;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl binding = new PropertyReference1Impl(GestureShortcutSettingsFragment.class, "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentGestureShortcutSettingsBinding;", 0);
        properties[0] = binding;
        PROPERTIES = properties;
    }

    public GestureShortcutSettingsFragment() {
        super(com.browser.operb.R.string.settings_gestures_and_shortcuts_heading, null);
        GestureShortcutSettingsBindingInflater inflater = GestureShortcutSettingsBindingInflater.INSTANCE;
        this.bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(inflater);
        // ViewModelFactoryInit runs only on the first getViewModel call; later calls return the
        // same view model.
        this.viewModelLazy = new SynchronizedLazy<>(new ViewModelFactoryInit(this));
    }

    public final SwipeGestureViewModel getViewModel() {
        return (SwipeGestureViewModel) this.viewModelLazy.getValue();
    }

    public final FragmentGestureShortcutSettingsBinding getBinding() {
        return (FragmentGestureShortcutSettingsBinding) this.bindingProperty.getValue(this, PROPERTIES[0]);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The view model also serves as this screen's search listener, which creates it if it does
        // not exist yet.
        return getViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        // The base class runs first, before the binding's rows get their listeners.
        super.onViewCreated(view, bundle);
        getBinding().settingsOpenMenu.listener = new EditCardListener(this, 5);
        getBinding().settingsTabNavigation.listener = new SwitchChangeListener(this, 1);
        getBinding().settingsShowScrollHandleWebpages.listener = new ChangeDispatcher(this, 2);
        getBinding().settingsShortcutAddressBar.setOnClickListener(new ClickListener(this, 22));
        // The view lifecycle owner ties the observation to this view, so state updates stop when
        // the view is destroyed rather than the fragment.
        ConsensusUtils.observe(getViewModel().stateLiveData, getViewLifecycleOwner(), getBinding().root, new SwitchingListener(this, 6));
    }

    /**
     * Idle hides the switch, and Toggle shows it with its enabled value as the checked state. Any
     * other status leaves the switch as it is.
     */
    public static void updateSwitch(OperaSwitch operaSwitch, Status2 status) {
        if (Checks.equal(status, Status2.Idle.INSTANCE)) {
            operaSwitch.setVisibility(View.GONE);
        } else if (status instanceof Status2.Toggle) {
            operaSwitch.setVisibility(View.VISIBLE);
            operaSwitch.setChecked(((Status2.Toggle) status).enabled);
        }
    }
}
