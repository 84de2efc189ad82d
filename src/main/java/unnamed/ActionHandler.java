package unnamed;

import com.opera.android.autofill.Address;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.settings.SettingsManager;
import com.opera.android.undo.UndoBar;

/**
 * The addresses settings screen's model: publishes the saved addresses as an AddressUpdate and
 * keeps the undo bar of deleted addresses. It follows the address list until cleared.
 */
public final class ActionHandler extends SettingsFragmentBase<AddressUpdate> implements AutofillBaseAdapter.Listener {
    public final AutofillListener store;
    public final AutofillBaseAdapter<Address> addresses;
    /** The native autofill side; the save switch writes its setting there. */
    public final AutofillManager nativeBridge;
    public final UndoBarFactory undoBarFactory;
    public final ValueLiveData<AddressUpdate> state = new ValueLiveData<>();
    public UndoBar<String> undoBar;

    public ActionHandler(AutofillListener store, DnsProvider host, SettingsManager settingsManager,
            AutofillBaseAdapter<Address> addresses, AutofillManager nativeBridge, UndoBarFactory undoBarFactory) {
        super(settingsManager, host);
        this.store = store;
        this.addresses = addresses;
        this.nativeBridge = nativeBridge;
        this.undoBarFactory = undoBarFactory;
        addresses.changes.addObserver(this);
        addresses.load();
    }

    @Override
    public final void onItemsChanged() {
        this.state.setValue(new AddressUpdate(this.addresses.get()));
    }

    @Override
    public final void reset() {
        this.addresses.changes.removeObserver(this);
        // A pending undo bar is dismissed and dropped.
        if (this.undoBar != null) {
            this.undoBar.dismiss(true);
        }
        this.undoBar = null;
    }
    /** The secure DNS screen's latest state (SecureDnsSettingsFragment's model); status reads it when the theme changes. */
    public final ValueLiveData<SecureDnsState> dnsState = new ValueLiveData<>();
    public final java.util.function.Supplier<SecureDnsState> status = this.dnsState::getValue;
    /** A callback of the address actions; its users call nothing through this type (ChangeDispatcher is one). */
    public interface Callback {
    }
    /** The application's secure DNS settings (OperaApplication.getDnsSettings), which the secure DNS screen writes; none before the app context is set. */
    public final SecureDnsManager dnsSettings = AppServices.appContext == null ? null
            : com.opera.android.OperaApplication.fromContext(AppServices.appContext).getDnsSettings();
    /** Handles a callback that CallbackForwarder hands on (it has no maker; nothing tells the work). */
    public void handle() {
    }
}
