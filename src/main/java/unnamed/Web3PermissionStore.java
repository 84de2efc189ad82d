package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.wallet2.PendingCallbacks;

import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A dapp session's web3 permission states: for each tab, the state each account was given
 * (0 when the request found no wallet). Tabs are held weakly, so a closed tab's states go with it.
 */
public final class Web3PermissionStore {
    public final PendingCallbacks pendingCallbacks;
    public final BrowserEventSink eventSink;
    public final Map<ChromiumContent, Map<String, Integer>> states = new WeakHashMap<>();

    public Web3PermissionStore(PendingCallbacks pendingCallbacks, BrowserEventSink eventSink) {
        this.pendingCallbacks = pendingCallbacks;
        this.eventSink = eventSink;
    }

    public final void setPermissionState(ChromiumContent tab, String account, int state) {
        Map<String, Integer> tabStates = states.get(tab);
        if (tabStates == null) {
            tabStates = new HashMap<>();
            states.put(tab, tabStates);
        }
        tabStates.put(account, state);
    }
}
