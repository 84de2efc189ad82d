/*
 * Browser settings screen. Its view binding comes from a view binding property that uses
 * BrowserSettingsBindingInflater. Its view model is read through a SynchronizedLazy built on
 * ViewModelFactory, and that view model also serves as the search listener. After the view is
 * created, each settings row gets a click handler, and the view model's state is bound to the root
 * view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.opera.android.settings.BaseSettingsNewFragment;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class BrowserSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Entry 0 describes the binding property; getBinding passes it to the property's getValue.
     */
    public static final KProperty<Object>[] delegatedProperties = new KProperty[] {
        new PropertyReference1Impl(BrowserSettingsFragment.class, "binding", "getBinding()Lcom/opera/android/databinding/FragmentBrowserSettingsBinding;", 0)
    };
    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(BrowserSettingsBindingInflater.INSTANCE);
    public final SynchronizedLazy viewModelLazy = new SynchronizedLazy<>(new ViewModelFactory(this));

    public BrowserSettingsFragment() {
        // The title string resource goes to the base fragment; the second argument is null.
        super(com.browser.operb.R.string.settings_browser_title, null);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return getViewModel();
    }

    public final FragmentBrowserSettingsBinding getBinding() {
        return (FragmentBrowserSettingsBinding) this.bindingProperty.getValue(this, delegatedProperties[0]);
    }

    public final BrowserSettingsViewModel getViewModel() {
        return (BrowserSettingsViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Each row's listener receives this fragment, together with a kind number that picks its
        // action.
        getBinding().defaultBrowser.setOnClickListener(new ActionClickListener2(this, 17));
        getBinding().startup.setOnClickListener(new ViewClickHandler(this, 19));
        getBinding().newTabs.setOnClickListener(new ClickListenerE(this, 23));
        getBinding().language.setOnClickListener(new ScriptTagPlaceholder(this, 21));
        // The gestures and accessibility pages open from here, through the settings actions.
        getBinding().root.findViewById(com.browser.operb.R.id.settings_gestures_and_shortcuts)
                .setOnClickListener(v -> getViewModel().getHost().openGestureShortcuts());
        // This row is found by id on the root because the binding has no field for it; if the
        // layout lacked that id, findViewById would return null and the call would throw.
        getBinding().root.findViewById(com.browser.operb.R.id.settings_accessibility)
                .setOnClickListener(v -> getViewModel().getHost().openAccessibility());
        // The state is bound through the view's lifecycle owner rather than the fragment itself,
        // and StateCallback kind 5 receives this fragment.
        DrawableUtils2.bindState(getViewModel().stateHolder.getState(), getViewLifecycleOwner(), getBinding().root, new StateCallback(this, 5));
    }
}
