/*
 * Shows the accessibility settings screen, wiring the controls of an inflated binding to listeners
 * and following a view model's state. The binding is reached through a view binding property keyed
 * by the single reference in PROPERTIES. The view model is built once, through SynchronizedLazy,
 * by a factory that is given this fragment. onViewCreated runs the base setup first, then attaches
 * listeners to textWrap, textSizeSeekbar, forceAllowZoom and defaultUserAgent, and finally
 * observes the state.
 */
package unnamed;

import kotlin.reflect.KProperty;

import android.os.Bundle;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.settings.BaseSettingsNewFragment;

public final class AccessibilitySettingsFragment extends BaseSettingsNewFragment {
    /**
     * Holds exactly one property reference, filled in the static block, which getBinding hands to
     * the binding delegate.
     */
    public static final KProperty<Object>[] PROPERTIES;
    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(
            AccessibilitySettingsBindingInflater.INSTANCE);
    public final SynchronizedLazy viewModelLazy = new SynchronizedLazy<>(new AccessibilitySettingsViewModelFactory(this));

    static {
        KProperty[] properties = new KProperty[1];
        // Describes the "binding" property together with its getter signature; getBinding looks it
        // up at index 0.
        kotlin.jvm.internal.PropertyReference1Impl reference = new kotlin.jvm.internal.PropertyReference1Impl(AccessibilitySettingsFragment.class, "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentAccessibilitySettingsBinding;", 0);
        // (Kotlin's own reflection-factory touch here is a private library field; the reference above is all that is kept.)
        properties[0] = reference;
        PROPERTIES = properties;
    }

    public final AccessibilitySettingsBinding getBinding() {
        return (AccessibilitySettingsBinding) bindingProperty
                .getValue(this, PROPERTIES[0]);
    }

    public final AccessibilitySettingsViewModel getViewModel() {
        return (AccessibilitySettingsViewModel) viewModelLazy
                .getValue();
    }

    public AccessibilitySettingsFragment() {
        super(R.string.settings_accessibility, null);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The view model also serves as the search listener, so a call here creates it if it does
        // not yet exist.
        return getViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        ViewUtils.applyThemeAndNotify(
                getBinding().textSizeSeekbar,
                new ActionClickListener3(this, 4));
        getBinding().textWrap.listener = new SwitchListener(this, 1);
        getBinding().textSizeSeekbar.setOnSeekBarChangeListener(new TextSizeSeekBarListener(this));
        getBinding().forceAllowZoom.listener = new SwitchCheckedListener(this, 4);
        getBinding().defaultUserAgent.setOnClickListener(new ViewClickHandler(this, 17));
        // Comes after every listener is attached, and is tied to getViewLifecycleOwner together
        // with the binding's root view.
        ConsensusUtils.observe(getViewModel().state,
                getViewLifecycleOwner(),
                getBinding().root,
                new MultiTaskListener(this, 10));
    }
}
