/*
 * Speed dial settings screen that joins a view binding with a view model in onViewCreated. The
 * binding comes from a binding property built on SpeedDialSettingsInflater, and the view model is
 * created lazily on first use through SpeedDialViewModelInitializer. Each of the four switches
 * gets a listener bound to the view model, and the view model's state LiveData is observed with an
 * action built from this fragment. The view model also serves as the screen's search listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.LiveData;

import com.browser.operb.R;
import com.opera.android.settings.BaseSettingsNewFragment;

public final class SpeedDialSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Property references handed to the binding delegate; index 0 names the binding getter.
     */
    public static final SettableValue<Object>[] BINDING_PROPERTIES;

    public final BaseSettingsNewFragment.ViewBindingProperty binding;
    public final SynchronizedLazy viewModel$delegate;

    static {
        SettableValue[] properties = new SettableValue[1];
        NamedReferenceKey bindingReference = new NamedReferenceKey(SpeedDialSettingsFragment.class, "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentSpeedDialSettingsBinding;");
        PropertyReflection.factory.getClass();
        properties[0] = bindingReference;
        BINDING_PROPERTIES = properties;
    }

    public SpeedDialSettingsFragment() {
        super(R.string.speed_dial_setting_list_item, null);
        // The shared inflater instance is what the binding property uses to build the binding.
        this.binding = new BaseSettingsNewFragment.ViewBindingProperty(SpeedDialSettingsInflater.INSTANCE);
        // The initializer runs on the first getViewModel call and needs the fragment attached to a
        // BrowserActivity at that point.
        this.viewModel$delegate = new SynchronizedLazy(new SpeedDialViewModelInitializer(this));
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // Calls getViewModel, so it needs the same attachment to a BrowserActivity.
        return getViewModel();
    }

    public final SpeedDialSettingsBinding getBinding() {
        return (SpeedDialSettingsBinding) this.binding.getValue(this, BINDING_PROPERTIES[0]);
    }

    public final SpeedDialSettingsViewModel getViewModel() {
        return (SpeedDialSettingsViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // The lazy delegate returns the same view model on every call, so all four switch
        // listeners point at one instance.
        SpeedDialSettingsBinding binding = getBinding();
        SpeedDialSettingsViewModel viewModel = getViewModel();
        binding.enabledSwitch.listener = new EnabledSwitchListener(viewModel);
        SpeedDialSettingsBinding binding2 = getBinding();
        SpeedDialSettingsViewModel viewModel2 = getViewModel();
        binding2.largeIconsSwitch.listener = new LargeIconsSwitchListener(viewModel2);
        SpeedDialSettingsBinding binding3 = getBinding();
        SpeedDialSettingsViewModel viewModel3 = getViewModel();
        binding3.addToSpeedDialSwitch.listener = new AddToSpeedDialSwitchListener(viewModel3);
        SpeedDialSettingsBinding binding4 = getBinding();
        SpeedDialSettingsViewModel viewModel4 = getViewModel();
        binding4.otherSpeedDialsSwitch.listener = new OtherSpeedDialsSwitchListener(viewModel4);
        LiveData<SpeedDialState> state = getViewModel().store.getState();
        // The state is observed against the view's lifecycle owner, not the fragment's, with the
        // root view passed along.
        DrawableUtils2.observe(state, getViewLifecycleOwner(), getBinding().root, new FragmentAction2(this, 12));
    }
}
