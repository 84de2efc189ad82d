/*
 * Publishes the downloads location and the offline pages location as one SettingsState in
 * stateLiveData, both shown as display names prefixed with "~/" and recomputed in refreshState.
 * settingsObserver is built with this instance, registered with the settings manager in the
 * constructor and removed again by reset.
 */
package unnamed;

import android.content.Context;

import com.opera.android.settings.SettingsManager;

public final class SettingsBackedState extends SettingsFragmentBase<SettingsState> {
    public final PayloadHolder pathResolver;
    public final ValueLiveData<SettingsState> stateLiveData;
    public final SettingsObserver2 settingsObserver;

    public SettingsBackedState(PayloadHolder pathResolver, SettingsManager settingsManager, DnsProvider dnsProvider) {
        super(settingsManager, dnsProvider);
        this.pathResolver = pathResolver;
        this.stateLiveData = new ValueLiveData<>();
        this.settingsObserver = new SettingsObserver2(this, 1);
        // Filled before the listener is added so the live data holds a value from construction on.
        // reset() must be called to stop updates.
        refreshState();
        settingsManager.addListener(this.settingsObserver);
    }

    @Override
    public final void reset() {
        this.settingsManager.removeListener(this.settingsObserver);
    }

    public final void refreshState() {
        SettingsManager settingsManager = this.settingsManager;
        PayloadHolder payloadHolder = this.pathResolver;
        // Display names come from PayloadHolder.getDisplayName applied to each location together
        // with the resolver's value.
        String prefixed = MessageDecoders.prefixed("~/", PayloadHolder.getDisplayName(
                settingsManager.getDownloadsLocation(), payloadHolder.value));
        Selection2 selection;
        // An empty offline pages location yields Selection2.None instead of a prefixed name.
        if (settingsManager.isOfflinePagesLocationEmpty()) {
            selection = Selection2.None.INSTANCE;
        } else {
            selection = new Selection2.Value(MessageDecoders.prefixed("~/", PayloadHolder.getDisplayName(
                    settingsManager.getOfflinePagesLocation(false), payloadHolder.value)));
        }
        this.stateLiveData.setValue(new SettingsState(prefixed, selection));
    }
}
