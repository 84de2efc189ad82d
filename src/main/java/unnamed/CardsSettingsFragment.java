/*
 * Settings screen for saved payment cards. Both the view binding and the view model are created
 * lazily on first access. Once the view exists, onViewCreated wires the save switch, the add-card
 * header and an undo bar for deleted cards, then observes the cards state. The view model also
 * serves as the search listener.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import com.opera.android.autofill.CreditCard;
import com.opera.android.custom_views.LayoutDirectionLinearLayout;
import com.opera.android.settings.BaseSettingsNewFragment;
import com.opera.android.ui.DialogContainer;
import com.opera.android.undo.UndoBar;
import kotlin.reflect.KProperty;

public final class CardsSettingsFragment extends BaseSettingsNewFragment {

    /**
     * Creates the binding through the shared inflater when first read, using the property key from
     * PROPERTIES.
     */
    public final BaseSettingsNewFragment.ViewBindingProperty bindingProperty;

    /**
     * Cleared in onDestroyView so it does not outlive the view.
     */
    public CardsController cardsController;

    /**
     * One-element array whose entry is the property reference for "binding", passed as the key
     * whenever the binding is read.
     */
    public static final KProperty<Object>[] PROPERTIES;

    public final SynchronizedLazy viewModelLazy;

    public CardsSettingsFragment() {
        super(com.browser.operb.R.string.autofill_cards_settings_title, null);
        CardsBindingInflater binding = CardsBindingInflater.INSTANCE;
        bindingProperty = new BaseSettingsNewFragment.ViewBindingProperty<>(binding);
        CardsViewModelFactory viewModelFactory = new CardsViewModelFactory(this);
        viewModelLazy = new SynchronizedLazy<>(viewModelFactory);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        cardsController = null;
    }

    public final CardsSettingsBinding getBinding7() {
        KProperty<Object> property = PROPERTIES[0];
        return (CardsSettingsBinding) bindingProperty.getValue(this, property);
    }

    public final CreditCardSettingsViewModel getViewModel() {
        return (CreditCardSettingsViewModel) viewModelLazy.getValue();
    }

    @Override
    public final BaseSettingsNewFragment.SearchListener getSearchListener() {
        return getViewModel();
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Switches off focus-in-touch-mode on the list before the rest of the wiring.
        getBinding7().cardsRecyclerView.setFocusableInTouchMode(false);
        CardsSettingsBinding settingsBinding = getBinding7();
        SaveSwitchListener switchListener = new SaveSwitchListener(this, 0);
        settingsBinding.saveSwitch.listener = switchListener;
        ((LayoutDirectionLinearLayout) getBinding7().header.view).setOnClickListener(new ClickHandler(this, 1));
        CreditCardSettingsViewModel viewModel = getViewModel();
        DialogContainer container = insetsHelper;
        AutofillBaseAdapter<CreditCard> cardsAdapter = viewModel.cards;
        // The undo bar is built from the dialog container and the view model's cards adapter,
        // passed twice, and stored on the view model. The null check covers a factory that returns
        // none.
        UndoBar undoBar = viewModel.undoFactory.create(container, cardsAdapter, cardsAdapter);
        viewModel.undoBar = undoBar;
        if (undoBar != null) {
            undoBar.setMessage(com.browser.operb.R.plurals.autofill_cards_deleted);
        }
        androidx.lifecycle.LiveData<CardsState> cards = getViewModel().cardsLive;
        androidx.lifecycle.LifecycleOwner owner = getViewLifecycleOwner();
        CardsSettingsBinding rootBinding = getBinding7();
        RouteHandler routeHandler = new RouteHandler(this, 1);
        // Passing the view lifecycle owner ties the observation to the view rather than to the
        // fragment.
        DrawableUtils2.observeWithLifecycle(cards, owner, rootBinding.root, routeHandler);
    }

    static {
        KProperty[] properties = new KProperty[1];
        kotlin.jvm.internal.PropertyReference1Impl property = new kotlin.jvm.internal.PropertyReference1Impl(CardsSettingsFragment.class, "binding",
                "getBinding()Lcom/opera/android/databinding/FragmentCardsSettingsBinding;", 0);
        properties[0] = property;
        PROPERTIES = properties;
    }
}
