/*
 * Reduces several conditions to one boolean held in stateData. update sets it true only when
 * isPageReady and isForeground are set, isLocked is clear and the selected tab is not private. It
 * writes the value only when it changes. The private-tab input comes from the nested TabStateData,
 * which the constructor adds to stateData as a source next to the ShakeWin status. TabStateData
 * listens to the tab manager only between onActive and onInactive. The public boolean fields are
 * read only when update runs.
 */
package unnamed;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.Tab2;
import com.opera.android.browser.TabManager;
import com.opera.android.shakewin.ShakeWinStatus;

public final class NavigationStateMonitor {
    public final TabStateData tabState;
    public final MutableState<Boolean> stateData;
    public boolean isLocked;
    public boolean isPageReady;
    public boolean isForeground;

    public NavigationStateMonitor(ShakeWinStatus shakeWinStatus, TabManager browser) {
        stateData = new MutableState<>(Boolean.FALSE);
        tabState = new TabStateData(browser);
        stateData.setValue(Boolean.FALSE);
        stateData.addSource(shakeWinStatus.getState(), new CallbackDispatcher4(this, 8));
        SwitchingCallbackAdapter observer = new SwitchingCallbackAdapter(this, 7);
        stateData.mediator.addSource(tabState, observer);
    }

    public final void update() {
        boolean enabled;
        if (isPageReady) {
            if (isForeground) {
                if (isLocked == false) {
                    // A private tab turns the state off. For example, ready, foreground and
                    // unlocked with a private tab gives false.
                    if (tabState.getValue().booleanValue() == false) {
                        enabled = true;
                    } else {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
            } else {
                enabled = false;
            }
        } else {
            enabled = false;
        }
        MutableState<Boolean> state = stateData;
        // Comparing first avoids a redundant setValue when the result is unchanged.
        if (state.getValue().booleanValue() != enabled) {
            state.setValue(enabled);
        }
    }

    public static final class TabStateData extends NonNullLiveData<Boolean> {
        public final TabManager browser;

        public TabStateData(TabManager browser) {
            super(Boolean.FALSE);
            this.browser = browser;
        }

        public final EmptyTabObserver observer =
                new EmptyTabObserver() {
                    @Override // EmptyTabObserver
                    public final void onTabSelected(Tab tab) {
                        if (tab == null) {
                            return;
                        }
                        boolean isPrivate = tab.isPrivate();
                        // Tracks whether the selected tab is private; a null selection keeps the
                        // previous value.
                        updateLoaded(isPrivate);
                    }

                    @Override // EmptyTabObserver
                    public final void onTabClosed(BrowserTab tab) {
                        // Closing any tab resets the value to false, and the next selection or
                        // theme change of the active tab sets it again.
                        updateLoaded(false);
                    }

                    @Override // EmptyTabObserver
                    public final void onThemeChanged(BrowserTab tab) {
                        // A theme change reaches every tab; only the active one's privacy counts.
                        if (tab == browser.activeTab) {
                            updateLoaded(tab.isPrivate());
                        }
                    }
                };

        @Override // NonNullLiveData
        public final void onActive() {
            TabManager browser = this.browser;
            Tab2 activeTab = browser.activeTab;
            // Refreshes from the active tab before listening, since selections made while inactive
            // were not observed; with no active tab the old value stays.
            if (activeTab != null) {
                updateLoaded(activeTab.isPrivate());
            }
            browser.addTabObserver(observer);
        }

        @Override // NonNullLiveData
        public final void onInactive() {
            EmptyTabObserver observer = this.observer;
            // Removes the same observer instance that onActive added, so the listener is detached
            // while inactive.
            browser.removeTabObserver(observer);
        }

        public final void updateLoaded(boolean isIncognito) {
            // Skips setValue when the value is unchanged.
            if (isIncognito == getValue().booleanValue()) {
                return;
            }
            setValue(isIncognito);
        }
    }
}
