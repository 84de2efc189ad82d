/*
 * Keeps the state of the swipe-gesture settings screen up to date. The constructor registers a
 * gesture-change listener and this model as a settings listener, then builds the first state.
 * Later changes to the watched keys rebuild it, and reset() removes both registrations. Each
 * rebuild reads three gesture preferences, the app layout, the address bar position and the
 * pending gestures, and sets a new SwipeGestureState on the live data that stateFlow is built
 * from.
 */
package unnamed;

import kotlin.collections.SetsKt;
import com.opera.android.settings.SettingsManager;

import java.util.Set;

public final class SwipeGestureViewModel
extends SettingsFragmentBase<SwipeGestureState>
implements SettingsListener {
    public final GestureSource gestureSource;
    public final GestureConfig gestureConfig;
    public final LiveDataState<SwipeGestureState> stateLiveData;
    public final PrivacyPresenter stateFlow;
    /**
     * Includes app_layout and addressbar_position because gesture availability depends on them,
     * not only the three gesture flags.
     */
    public final Set<String> swipeSettingKeys;
    public final GestureChangeListener gestureListener;

    @Override
    public final void reset() {
        // Undoes the constructor's two registrations. Without this call, the settings manager and
        // the gesture registry keep references to this model.
        this.settingsManager.removeListener(this);
        this.gestureSource.registry.unregister(this.gestureListener);
    }

    @Override
    public final void onSettingChanged(String key) {
        // Other keys are ignored, so unrelated setting changes don't publish a new state.
        if (this.swipeSettingKeys.contains(key)) {
            this.refreshState();
        }
    }

    public final void refreshState() {
        GestureConfig config = this.gestureConfig;
        GestureAvailability mainMenuAvailability = config.mainMenuAvailability;
        SettingsManager manager = this.settingsManager;
        boolean mainMenuEnabled = manager.getBooleanPref("main_menu_swipe_gesture_enabled");
        // A gesture reports its stored flag only when it is available for the current display and
        // layout modes. Otherwise it is Idle (switch hidden), whatever the setting says.
        Status2 mainMenuStatus = mainMenuAvailability.isAvailable(manager.getAppLayout(), manager.getAddressBarPosition())
                ? new Status2.Toggle(mainMenuEnabled) : Status2.Idle.INSTANCE;
        boolean tabSwitchEnabled = manager.getBooleanPref("tab_switch_swipe_gesture_enabled");
        SettingsManager.AppLayout displayMode = manager.getAppLayout();
        SettingsManager.AddressBarPosition layoutMode = manager.getAddressBarPosition();
        Status2 tabSwitchStatus = config.tabSwitchAvailability.isAvailable(displayMode, layoutMode)
                ? new Status2.Toggle(tabSwitchEnabled) : Status2.Idle.INSTANCE;
        boolean thumbScrollerEnabled = manager.getBooleanPref("thumb_scroller_enabled");
        // The pending gestures are copied into a list when the state is rebuilt.
        PendingGestures pending = PendingGestures.of(ListUtils.toList(this.gestureSource.getPendingGestures()));
        SwipeGestureState swipeGestureState = new SwipeGestureState(mainMenuStatus, tabSwitchStatus, thumbScrollerEnabled, pending);
        this.stateLiveData.setValue(swipeGestureState);
    }

    public SwipeGestureViewModel(SettingsManager settingsManager, DnsProvider settingsHost, GestureSource gestureSource, GestureConfig gestureConfig) {
        super(settingsManager, settingsHost);
        this.gestureSource = gestureSource;
        this.gestureConfig = gestureConfig;
        this.stateLiveData = new LiveDataState<>();
        this.stateFlow = ViewFinder.observe(this.stateLiveData);
        // The keys that trigger a rebuild through onSettingChanged.
        this.swipeSettingKeys = SetsKt.setOf(new String[]{"main_menu_swipe_gesture_enabled", "tab_switch_swipe_gesture_enabled", "thumb_scroller_enabled", "app_layout", "addressbar_position"});
        this.gestureListener = new GestureChangeListener(this);
        gestureSource.registry.register(this.gestureListener);
        settingsManager.addListener(this);
        // The first refresh gives observers a value before any change arrives.
        this.refreshState();
    }
}
