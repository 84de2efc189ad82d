/*
 * Settings screen with two folder rows, downloads and offline pages. The layout is bound through a
 * ViewBindingProperty that inflates with FileStorageSettingsInflater. The view model comes lazily
 * from SettingsViewModelFactory and also serves as the search listener. onViewCreated wires a
 * click listener to each row and observes the view model's stateLiveData against the view's
 * lifecycle owner and root view.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.browser.operb.R;
import com.opera.android.settings.BaseSettingsNewFragment;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class FileStorageSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Holds a single property reference. Index 0 is the "binding" property read by getBinding.
     */
    public static final KProperty<Object>[] BINDING_PROPERTIES;
    public final SynchronizedLazy viewModel;
    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty;

    static {
        PropertyReference1Impl bindingReference = new PropertyReference1Impl(FileStorageSettingsFragment.class, "binding", "getBinding()Lcom/opera/android/databinding/FragmentFileStorageSettingsBinding;", 0);
        BINDING_PROPERTIES = new KProperty[]{bindingReference};
    }

    public FileStorageSettingsFragment() {
        super(R.string.settings_file_storage, null);
        // The first getValue runs the factory, which calls requireActivity, so the view model can
        // be read only while the fragment is attached; later reads return the same instance.
        this.viewModel = new SynchronizedLazy(new SettingsViewModelFactory(this));
        this.bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(FileStorageSettingsInflater.INSTANCE);
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return (SettingsBackedState) this.viewModel.getValue();
    }

    public final FragmentFileStorageSettingsBinding getBinding() {
        return (FragmentFileStorageSettingsBinding) this.bindingProperty.getValue(this, BINDING_PROPERTIES[0]);
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        FragmentFileStorageSettingsBinding binding = getBinding();
        int i = 18;
        binding.downloadsFolder.setOnClickListener(new ClickDispatcher(this, i));
        getBinding().offlinePagesFolder.setOnClickListener(new ClickListenerC(this, 22));
        DrawableUtils2.observeWithView(((SettingsBackedState) this.viewModel.getValue()).stateLiveData, getViewLifecycleOwner(), getBinding().root, new MultiCallback(this, 11));
    }
}
