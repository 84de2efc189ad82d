/*
 * Settings screen for saved autofill addresses. The view binding is read from bindingDelegate,
 * which inflates through BindingInflater and uses the single entry of properties as its key. The
 * view model is built once, on first use, by AddressesViewModelInitializer inside a
 * SynchronizedLazy. onViewCreated wires the save switch, the add button, the undo bar and the
 * state observer, so the binding is needed only once the view exists. The same view model object
 * also answers search through getSearchListener.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.opera.android.autofill.Address;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.ui.DialogContainer;
import com.opera.android.undo.UndoBar;

public final class AddressesSettingsFragment extends BaseSettingsNewFragment {
    /**
     * Holds one property reference named "binding"; getBinding5 passes it as the key when reading
     * bindingDelegate.
     */
    public static final kotlin.reflect.KProperty<Object>[] properties;

    static {
        kotlin.reflect.KProperty[] delegatedProperties = new kotlin.reflect.KProperty[1];
        delegatedProperties[0] = new kotlin.jvm.internal.PropertyReference1Impl(AddressesSettingsFragment.class, "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentAddressesSettingsBinding;", 0);
        properties = delegatedProperties;
    }

    public final BaseSettingsNewFragment.ViewBindingProperty<AddressesSettingsBinding> bindingDelegate = new BaseSettingsNewFragment.ViewBindingProperty<>(BindingInflater.INSTANCE);
    public AddressesAdapter adapter;

    public final SynchronizedLazy viewModel$delegate = new SynchronizedLazy<>(new AddressesViewModelInitializer(this));

    public AddressesSettingsFragment() {
        // Hands the screen's title string resource to the base class, with null as the second
        // argument.
        super(com.browser.operb.R.string.autofill_addresses_settings_title, null);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The adapter is cleared after the base onDestroyView runs and must be created again before reuse.
        adapter = null;
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        // The view model doubles as the search listener, so searches reach the same instance that
        // holds the address list.
        return getViewModel();
    }

    public final AddressesSettingsBinding getBinding5() {
        // Valid only between view creation and destruction, since the delegate reads the inflated
        // view.
        return (AddressesSettingsBinding) bindingDelegate.getValue(this, properties[0]);
    }

    public final ActionHandler getViewModel() {
        return (ActionHandler)viewModel$delegate.getValue();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Keeps the list from taking focus when touched.
        getBinding5().recyclerView.setFocusableInTouchMode(false);

        AddressesSettingsBinding setting = getBinding5();
        OperaSwitch operaSwitch = setting.saveSwitch;
        SwitchCheckedListener listener = new SwitchCheckedListener(this, 0);
        operaSwitch.listener = listener;

        // The add button's view is the LayoutDirectionLinearLayout that BindingInflater wrapped in
        // a RootViewHolder, so this cast depends on that inflater.
        LayoutDirectionLinearLayout linear = (LayoutDirectionLinearLayout)getBinding5().addButton.view;
        ViewClickHandler handler = new ViewClickHandler(this, 2);
        linear.setOnClickListener(handler);

        {
            ActionHandler astats = getViewModel();
            // The inherited insetsHelper field serves as the dialog container the undo bar is
            // created in.
            DialogContainer container = insetsHelper;
            UndoBarFactory controller = astats.undoBarFactory;
            AutofillBaseAdapter<Address> list = astats.addresses;

            // The view model's address adapter is passed for both list arguments, and the
            // resulting bar, possibly null, is stored back on the view model.
            UndoBar undoBar = controller.create(container, list, list);
            astats.undoBar = undoBar;
            // create may return null; the plural message is set only when a bar exists.
            if(undoBar != null) {
                undoBar.setMessage(com.browser.operb.R.plurals.autofill_addresses_deleted);
            }
        }

        ValueLiveData<AddressUpdate> liveData = getViewModel().state;
        LifecycleOwner helper = getViewLifecycleOwner();
        ViewGroup group = getBinding5().root;
        SwitchingListener action = new SwitchingListener(this, 0);
        // State updates go to a SwitchingListener, observed with getViewLifecycleOwner() and the root view.
        DrawableUtils2.observe(liveData, helper, group, action);
    }
}
