/*
 * Keeps per-site permission decisions in two stores, one for normal browsing and one for
 * incognito. Queries layer a site's stored value over the default from SettingsManager. The reset
 * and clear methods edit a store under its lock. They and setPermission write to disk through
 * saveToSettings only for normal browsing, and most of them then post the change through
 * notifyChanged. requestPermissions resolves a batch of types at once and creates a tracked
 * SitePermissionRequest only when some type still needs a prompt.
 */
package unnamed;

import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.settings.SettingsManager;
import com.opera.api.Callback;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class PermissionManager {
    public static PermissionManager instance;
    /**
     * Static counter shared by all instances; each request that needs a prompt takes the current
     * value as its ID and increments it.
     */
    public static int nextRequestId;
    /**
     * Requests that need a prompt, keyed by the ID that requestPermissions returns.
     */
    public final HashMap<Integer, SitePermissionRequest> requests = new HashMap<>();
    public final SettingsManager settings;
    public final PermissionSyncer syncer;
    public final BrowserEventSink notifier;
    public final PermissionMap normalStore;
    public final PermissionMap incognitoStore;

    public PermissionManager(SettingsManager settingsManager, PermissionSyncer permissionSyncer, BrowserEventSink badgeCounter) {
        settings = settingsManager;
        // Both stores share one listener, so changes in either reach the same callback.
        ListenerRunnable listener = new ListenerRunnable(this, 23);
        normalStore = new PermissionMap(listener);
        incognitoStore = new PermissionMap(listener);
        syncer = permissionSyncer;
        notifier = badgeCounter;
    }

    /**
     * Filter applied before any stored value is read; requestPermissions passes its versionAbove21
     * flag as the fourth argument. Types not listed in the switch, and all types when the flag is
     * set, go on to the notification check and otherwise pass.
     */
    public static boolean checkApi21Permissions(PermissionType permissionType, String originHost, String requestOrigin, boolean incognito) {
        if (!incognito) {
            // Without the flag these permission types are always denied.
            switch (permissionType.ordinal()) {
                case 1:
                case 2:
                case 3:
                case 4:
                case 5:
                case 6:
                case 7:
                case 8:
                case 9:
                case 12:
                case 13:
                case 14:
                case 15:
                case 16:
                case 17:
                case 18:
                case 19:
                case 20:
                case 21:
                case 28:
                case 29:
                case 30:
                    return false;
                default:
                    break;
            }
        }
        // Notifications pass only when requestOrigin equals originHost exactly; any difference
        // between the two strings gives false.
        if (permissionType == PermissionType.NOTIFICATIONS) {
            return originHost.equals(requestOrigin);
        }
        return true;
    }

    public final void resetPermission(PermissionType permissionType, String originHost, boolean incognito) {
        PermissionMap store = getStore(incognito);
        synchronized (store.lock) {
            EnumSettings entry = store.map.get(originHost);
            // Only an explicit value for this type is reset. It is read with a null default, so an
            // unset type is skipped and nothing is reported.
            if (entry != null && entry.getValue(permissionType, (Permission) null) != null) {
                // Report the default state as the site's new state.
                store.notifyListener(originHost, permissionType,
                        settings.getPermissionState(permissionType));
                entry.settings.remove(permissionType);
                // An entry with no types left is removed, so the host no longer appears in
                // getAllSites.
                if (entry.settings.isEmpty()) {
                    store.map.remove(originHost);
                }
            }
        }
        // Incognito changes are never written out, because saveToSettings copies only the normal
        // store.
        if (!incognito) {
            saveToSettings();
        }
        // The change is posted even when the site had nothing to reset.
        notifyChanged(originHost, incognito);
    }

    public final void clearSite(String host) {
        // Works on the normal store only. Each stored type is reported to the listener at its
        // default before the host is removed; the store is then saved and a change posted, even
        // when the host was absent.
        PermissionMap store = getStore(false);
        synchronized (store.lock) {
            EnumSettings entry = store.map.get(host);
            if (entry != null) {
                for (PermissionType type : entry.settings.keySet()) {
                    store.notifyListener(host, type,
                            settings.getPermissionState(type));
                }
                store.map.remove(host);
            }
        }
        saveToSettings();
        notifyChanged(host, false);
    }

    public final void clearAll(boolean incognito) {
        PermissionMap store = getStore(incognito);
        synchronized (store.lock) {
            // Every stored host and type is reported at its default before the whole map is
            // cleared in one step.
            for (Map.Entry<String, EnumSettings> entry : store.map.entrySet()) {
                String hostWithAuthority = entry.getKey();
                for (PermissionType type : entry.getValue().settings.keySet()) {
                    store.notifyListener(hostWithAuthority, type,
                            settings.getPermissionState(type));
                }
            }
            store.map.clear();
        }
        if (!incognito) {
            saveToSettings();
        }
    }

    public final void notifyChanged(String originHost, boolean incognito) {
        EventBus.post(new SitesChangedEvent(originHost));
        // Example: if two sites in the same mode have WEB3 granted, the notifier receives 2.
        int count = getSitesWithPermission(incognito, PermissionType.WEB3).size();
        notifier.onFrameProgress(count);
    }

    public final EnumSettings getSitePermissions(String originHost, boolean incognito) {
        PermissionMap normalStore = this.normalStore;
        // In incognito, a new EnumSettings is built from the incognito entry, or empty, and
        // denials from the normal entry are merged in. Null is returned only when neither store
        // has the host. In normal mode the stored entry is returned as is.
        if (incognito) {
            EnumSettings incognitoEntry = incognitoStore.get(originHost);
            EnumSettings normalEntry = normalStore.get(originHost);
            EnumSettings incognitoEntry2;
            if (incognitoEntry == null && normalEntry == null) {
                incognitoEntry2 = null;
            } else {
                if (incognitoEntry != null) {
                    incognitoEntry2 = new EnumSettings(incognitoEntry);
                } else {
                    incognitoEntry2 = new EnumSettings();
                }
                // Denials from normal browsing carry over unless set in incognito.
                if (normalEntry != null) {
                    // Example: incognito sets type A to ASK, and normal denies A and B; the result
                    // has A as ASK and B as DENIED, and a normal GRANTED never carries over.
                    for (Map.Entry<PermissionType, EnumSettings.SettingEntry> permMapEntry : normalEntry.settings.entrySet()) {
                        PermissionType typeKey = permMapEntry.getKey();
                        if (!incognitoEntry2.settings.containsKey(typeKey)
                                && permMapEntry.getValue().value == Permission.DENIED) {
                            incognitoEntry2.settings.put(permMapEntry.getKey(), permMapEntry.getValue());
                        }
                    }
                }
            }
            return incognitoEntry2;
        } else {
            return normalStore.get(originHost);
        }
    }

    public final Permission getPermission(PermissionType permissionType, String originHost, boolean incognito) {
        EnumSettings permMap = getSitePermissions(originHost, incognito);
        SettingsManager settingsManager = settings;
        Permission permissionDefault = settingsManager.getPermissionState(permissionType);
        // In incognito a GRANTED geolocation default drops to ASK, so a location grant there comes
        // only from an explicit incognito value.
        if (incognito && permissionType == PermissionType.GEOLOCATION) {
            if (permissionDefault == Permission.GRANTED) {
                permissionDefault = Permission.ASK;
            }
        }
        // A site's own value wins over the default.
        if (permMap != null) {
            return permMap.getValue(permissionType, permissionDefault);
        } else {
            return permissionDefault;
        }
    }

    public final Permission getEffectivePermission(PermissionType type, String originHost, boolean incognito) {
        Permission permission =  getPermission(type, originHost, incognito);
        // A granted result becomes ASK when PermissionHelper reports status 3 for the type; every
        // other result passes through unchanged.
        if(permission == Permission.GRANTED && PermissionHelper.getPermissionStatus(type) == 3) {
            return Permission.ASK;
        } else {
            return permission;
        }
    }

    public final HashSet<String> getSitesWithPermission(boolean incognito, PermissionType permissionType) {
        PermissionMap filterPermissionMap = getStore(incognito);
        HashSet<String> siteList = new HashSet<>();
        synchronized (filterPermissionMap.lock) {
            for(Map.Entry<String, EnumSettings> storeEntry : filterPermissionMap.map.entrySet()) {
                // Types with no stored value count as ASK, so only sites with an explicit grant
                // are collected into a fresh set built under the lock.
                Permission value = storeEntry.getValue().getValue(permissionType, Permission.ASK);
                if(value == Permission.GRANTED) {
                    String hostWithAuth = storeEntry.getKey();
                    siteList.add(hostWithAuth);
                }
            }
            return siteList;
        }
    }

    public final Set<String> getAllSites(boolean incognito) {
        PermissionMap store = getStore(incognito);
        synchronized (store.lock) {
            // Copied under the lock and wrapped read-only, so callers can iterate it while the
            // store changes.
            HashSet<String> sites = new HashSet<>(store.map.keySet());
            return Collections.unmodifiableSet(sites);
        }
    }

    public final PermissionMap getStore(boolean incognito) {
        return incognito ? incognitoStore : normalStore;
    }

    public final int requestPermissions(boolean incognito, ChromiumContent web, PermissionType[] permissionTypeArr, String originHost, String requestOrigin, boolean versionAbove21, Callback<Permission[]> callback) {
        PermissionType[] typeArray = permissionTypeArr;
        int length = typeArray.length;
        // Results run parallel to the types; types rejected by checkApi21Permissions become DENIED
        // and never cause a prompt.
        Permission[] results = new Permission[length];
        boolean needsPrompt = false;
        int index = 0;
        for (int typeIndex = 0; typeIndex < length; ++typeIndex) {
            if (!checkApi21Permissions(typeArray[typeIndex], originHost, requestOrigin, versionAbove21)) {
                results[typeIndex] = Permission.DENIED;
            } else {
                Permission perm = getEffectivePermission(typeArray[typeIndex], originHost, incognito);
                results[typeIndex] = perm;
                if (perm == Permission.ASK) {
                    needsPrompt = true;
                }
            }
        }
        // Example: with two types, one failing the pre-check and one GRANTED, the callback
        // receives [DENIED, GRANTED] before this method returns, and -1 comes back.
        if (!needsPrompt) {
            callback.onResult(results);
            index = -1;
        } else {
            // Otherwise the partly filled results and the negated incognito flag go into a
            // SitePermissionRequest stored under a new ID, and processNext starts it.
            PermissionOwner owner = new PermissionOwner(this, incognito);
            index = nextRequestId;
            nextRequestId = index + 1;
            SitePermissionRequest requestEntry = new SitePermissionRequest(owner, web, index, typeArray, results, originHost, !incognito, callback);
            requests.put(index, requestEntry);
            requestEntry.processNext();
        }
        return index;
    }

    public final void saveToSettings() {
        // Only the normal store is snapshot. The extra HashMap copy gives the background task its
        // own outer map, so hosts added or removed later do not affect it.
        HashMap<String, EnumSettings> sanitizedMap = normalStore.snapshot();
        PermissionSyncer perms = syncer;
        HashMap<String, EnumSettings> storeCopy = new HashMap<>(sanitizedMap);
        ActionRunnable2 task = new ActionRunnable2(perms, 16, storeCopy);
        // The write runs on the syncer's executor, not on the calling thread.
        perms.executor.execute(task);
    }

    public final void setPermission(boolean incognito, String hostWithAuth, PermissionType permissionType, Permission state, boolean saveToDisk) {
        if (incognito) {
            // Incognito values are put with the save flag false and never reach saveToSettings,
            // whatever saveToDisk says; a change is posted in both modes.
            incognitoStore.put(hostWithAuth, permissionType, state, false);
        } else {
            normalStore.put(hostWithAuth, permissionType, state, saveToDisk);
        }
        if (saveToDisk && !incognito) {
            saveToSettings();
        }
        notifyChanged(hostWithAuth, incognito);
    }

    public final void setDefaultPermission(PermissionType permissionType, Permission defaultGrant) {
        SettingsManager settingsManager = settings;
        // A GRANTED default drops to ASK for types that SettingsManager does not allow to be
        // granted by default.
        if (defaultGrant == Permission.GRANTED && !SettingsManager.allowsDefaultGrant(permissionType)) {
            defaultGrant = Permission.ASK;
        }
        // The state is stored as its enum ordinal under a per-type key; changing a key string
        // writes to a different setting.
        int stateOridinal = defaultGrant.ordinal();
        // Type ordinals without a case here store nothing.
        switch(permissionType.ordinal()) {
            case 2:
                settingsManager.setIntSetting(stateOridinal, "notifications_permission_defualt");
                break;
            case 3:
                settingsManager.setIntSetting(stateOridinal, "location_permission_defualt");
                break;
            case 4:
                settingsManager.setIntSetting(stateOridinal, "protected_media_identifier_permission_default");
                break;
            case 7:
                settingsManager.setIntSetting(stateOridinal, "permission_permission_defualt");
                break;
            case 8:
                settingsManager.setIntSetting(stateOridinal, "camera_permission_defualt");
                break;
            case 9:
                settingsManager.setIntSetting(stateOridinal, "background_sync_permission_defualt");
                break;
            case 17:
                settingsManager.setIntSetting(stateOridinal, "periodic_background_sync_permission_default");
                break;
            case 21:
                settingsManager.setIntSetting(stateOridinal, "web3_permission_default");
                break;
            case 22:
                settingsManager.setIntSetting(stateOridinal, "external_apps_permission_default");
                break;
            case 24:
                settingsManager.setIntSetting(stateOridinal, "camera_pan_tilt_zoom__permission_default");
                break;
            case 27:
                settingsManager.setIntSetting(stateOridinal, "automatic_downloads_permission_default");
                break;
        }
    }
}
