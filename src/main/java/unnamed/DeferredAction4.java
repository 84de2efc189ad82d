/*
 * Runnable that carries a kind code and two objects and, when run, performs one of many unrelated
 * deferred actions chosen by the kind. The first object is the receiver and the second the
 * argument. Each case casts them to the types it expects, so a maker must pair the kind with
 * matching objects or run throws ClassCastException. Kinds outside 0 to 16 fall to the default
 * case, which hands a binder to a wrapper's delegate.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;

import com.opera.android.BrowserActivity;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.NavigationStats;
import com.opera.android.media.MediaSession2;
import com.opera.android.media.MiniPlayerController;
import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.HostPairingSession;
import com.opera.android.touch.PairingChannel;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchApi;
import com.opera.android.vpn.VpnFreeTooltip;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class DeferredAction4 implements Runnable {

    /**
     * Selects the case in run and never changes after construction.
     */
    public final int kind;

    public final Object first;

    public final Object second;

    public DeferredAction4(Object first, int kind, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        Object argument = this.second;
        Object target = this.first;
        switch (kind) {
            case 0:
            case 1:
            case 2:
                // Kinds 0-2 were library internals with no maker in the app: the social SDK's kit-initialization
                // event and its on-device app-event processing, and ExoPlayer's DRM event dispatch.
                return;
            case 3:
                ((MediaSourceHolder.ItemHolder) target).getClass();
                throw null;
            case 4:
                ContentLoader.Task loaderTask = (ContentLoader.Task) target;
                Uri newVpn = (Uri) argument;
                // The pending flag is cleared before the load of the new URI starts.
                loaderTask.pending = false;
                loaderTask.load(newVpn);
                return;
            case 5:
                BrowserActivity.RegularTabHandler tabHandler = (BrowserActivity.RegularTabHandler) target;
                Tab regularTab = (Tab) argument;
                tabHandler.getClass();
                // Incognito tabs are ignored; a regular tab switches the activity to mode 1 and
                // then becomes the active tab.
                if (!regularTab.isIncognito()) {
                    int activeCount = BrowserActivity.ACTIVE_COUNT;
                    BrowserActivity browserActivity = tabHandler.outer;
                    browserActivity.switchMode(1);
                    browserActivity.tabManager.activateTab(regularTab);
                    return;
                }
                return;
            case 6:
                AppsFlyerAttributionListener appsFlyerAttributionListener = (AppsFlyerAttributionListener) target;
                AttributionApi.AttributionData attributionData = (AttributionApi.AttributionData) argument;
                // The whole conversion runs only when has(262144) is true for the loader's current
                // value; otherwise nothing is stored.
                if (appsFlyerAttributionListener.loader.get().has(262144)) {
                    try {
                        Map map = attributionData.values;
                        if (map != null) {
                            // Copies the attribution values, turning each value into its string
                            // and keeping null values as null; the initial capacity comes from
                            // ViewFinder.mapCapacity for the entry count.
                            Map linkedHashMap = new LinkedHashMap(ViewFinder.mapCapacity(map.size()));
                            Iterator it = map.entrySet().iterator();
                            while (it.hasNext()) {
                                Object next = it.next();
                                Object key = ((Map.Entry) next).getKey();
                                Object value = ((Map.Entry) next).getValue();
                                linkedHashMap.put(key, value != null ? value.toString() : null);
                            }
                            JsonObjectWrapper jsonObject = new JsonObjectWrapper();
                            // Each copied entry goes into putObject with the value as the first
                            // argument and the key as the second.
                            for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
                                jsonObject.putObject((String) entry.getValue(), (String) entry.getKey());
                            }
                            String jsonString = jsonObject.toString();
                            // A JSON string is stored only when it is non-null, and a null values
                            // map stores nothing at all.
                            if (jsonString != null) {
                                appsFlyerAttributionListener.sessionStore.setAttributionJson(jsonString);
                                return;
                            }
                            return;
                        }
                        return;
                    } catch (IllegalArgumentException ignored) {
                        return;
                    }
                }
                return;
            case 7:
                ((com.opera.android.browser.chromium.CallbackRequest) target).start((Callback) argument);
                return;
            case 8:
                ((AdVisibilityTracker) target).state = (BooleanState) argument;
                return;
            case 9:
                Provider4 changeSyncCallback = (Provider4) target;
                String groupId = (String) argument;
                SyncManager sync = (SyncManager) changeSyncCallback.get();
                // A refresh happens only when the pairing state is at least 2 and the given group
                // id equals the group of the first stored device; with no devices the current id
                // stays null, groupId.equals(null) is false, and nothing is refreshed.
                if (sync.getPairingState() >= 2) {
                    String currentGroupId = null;
                    if (sync.getPairingState() >= 2) {
                        List<TouchApi.Device> devices = sync.deviceStore.getDevices();
                        if (!devices.isEmpty()) {
                            currentGroupId = devices.get(0).getGroupId();
                        }
                    }
                    if (groupId.equals(currentGroupId)) {
                        FlowMessenger flowMessenger = sync.getMessenger();
                        // A missing messenger skips the refresh silently.
                        if (flowMessenger != null) {
                            flowMessenger.refresh();
                            return;
                        }
                        return;
                    }
                    return;
                }
                return;
            case 10:
                MiniPlayerController.SessionListener sessionListener = (MiniPlayerController.SessionListener) target;
                MediaSession2.TrackItem trackItem = (MediaSession2.TrackItem) argument;
                MiniPlayerController miniPlayerController = sessionListener.outer;
                MediaSession2.TrackItem currentTrack = miniPlayerController.currentTrack;
                // Only the exact track object the controller holds is handled; removing and
                // re-adding it moves it to the end of the session's item list before listeners are
                // notified.
                if (trackItem == currentTrack) {
                    MediaSession2 mediaSession = miniPlayerController.host.session;
                    ArrayList items = mediaSession.items;
                    items.remove(currentTrack);
                    items.add(currentTrack);
                    mediaSession.notifyItemsChanged();
                    return;
                }
                return;
            case 11:
                OfflinePageManager imageCache = (OfflinePageManager) target;
                Collection collection = (Collection) argument;
                // Removed ids leave the inaccessible set before observers are told, so observers
                // already see the updated set.
                imageCache.inaccessiblePageIds.removeAll(collection);
                Iterator<ItemEventSource.ItemListener> iterator = imageCache.observers.iterator();
                while (iterator.hasNext()) {
                    iterator.next().onItemsRemoved(collection);
                }
                return;
            case 12:
                HostPairingSession hostPairingSession = (HostPairingSession) target;
                PairingChannel.AccountInfo response = (PairingChannel.AccountInfo) argument;
                // The completed call is cleared first; an anonymous account starts a new wait for
                // sign-in, stored as the pending call, while a signed-in account ends the pairing
                // at once.
                hostPairingSession.pendingCall = null;
                if (response.anonymous) {
                    TaskRunnable taskRunnable = new TaskRunnable(hostPairingSession, 24);
                    hostPairingSession.pendingCall = hostPairingSession.awaitSignIn(new LoadListener(hostPairingSession, 1), taskRunnable);
                    return;
                } else {
                    hostPairingSession.succeed();
                    return;
                }
            case 13:
                SyncManager syncManager = (SyncManager) target;
                Callback callback = (Callback) argument;
                FlowMessenger syncClient = syncManager.getMessenger();
                if (syncClient != null) {
                    syncClient.refresh();
                }
                // The callback is optional and receives true after the refresh attempt, even when
                // there was no messenger to refresh.
                if (callback != null) {
                    callback.onResult2(true);
                    return;
                }
                return;
            case 14:
                ((Callback) target).onResult2((String) argument);
                return;
            case 15:
                ((Callback) target).onResult2((DeviceRepository.EncryptedMessage) argument);
                return;
            case 16:
                VpnFreeTooltip.NavigationListener navigationListener = (VpnFreeTooltip.NavigationListener) target;
                Tab tab = (Tab) argument;
                // The stored hide task is dropped before deciding whether to show the tooltip.
                navigationListener.hideTask = null;
                NavigationStats pageLoadStatistics = tab.getChromiumView();
                // Missing stats count as zero blocked trackers. The count is narrowed to int.
                int visits = pageLoadStatistics != null ? (int) pageLoadStatistics.trackerBlockCount : 0;
                VpnFreeTooltip vpnFreeTooltip = navigationListener.outer;
                vpnFreeTooltip.getClass();
                // The tooltip needs at least 5 blocked trackers, a tab the VPN is off for, and an
                // unpinned tab.
                if (visits >= 5 && !vpnFreeTooltip.isVpnEnabledForTab(tab) && !tab.isPinned2()) {
                    // Example: 7 blocked trackers on an unpinned tab with the VPN off builds the
                    // tooltip with 7 and false; 4 trackers shows nothing.
                    vpnFreeTooltip.showTooltip(vpnFreeTooltip.new TooltipViewFactory(visits, false));
                    return;
                }
                return;
            default:
                ((DelegatingWrapper) target).delegate.setBinder((IBinder) argument);
                return;
        }
    }
}
