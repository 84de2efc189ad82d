/*
 * Routes one result to one of fourteen behaviours picked by selector: cases 0 to 12 each serve a
 * specific target, and any other selector falls to the code after the switch. The target is the
 * object acted upon, and the argument is an extra value fixed at construction, often the Callback
 * that receives the outcome. Each branch casts the target, the argument and the result to the
 * types it expects. A handler built with a selector that does not match its objects throws
 * ClassCastException only when the result arrives.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android._ads.AdsManager2;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.defaultbrowser.DefaultBrowserHelper;
import com.opera.android.media.MediaSessionManager;
import com.opera.android.oauth2.OperaAccessToken;
import com.opera.android.suggested_sites.SuggestedSitesConfig;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.touch.SyncManager;
import com.opera.android.touch.TouchDevices;
import com.opera.android.utilities.ImageFetcher;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;

public final class ResultHandler implements Callback {
    public final int selector;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order is target, selector, argument. The selector must name the case whose
     * casts fit the target and argument, because nothing is checked until onResult2 runs.
     */
    public ResultHandler(Object target, int selector, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onResult2(Object result) {
        switch (this.selector) {
            case 0: {
                OfflinePageSaver offlinePageSaver = (OfflinePageSaver)this.target;
                String string2 = (String)this.argument;
                Bitmap bitmap = (Bitmap)result;
                // A null bitmap does nothing beyond the getClass() call, which throws
                // NullPointerException if the saver is null. A non-null bitmap goes, with the
                // string argument, into a MultiTaskRunnable of mode 3 that runs on the page
                // store's dispatcher.
                if (bitmap != null) {
                    OfflinePageManager imageCache = (OfflinePageManager)offlinePageSaver.pageStore;
                    MultiTaskRunnable multiTaskRunnable = new MultiTaskRunnable(3, imageCache, string2, bitmap);
                    ChainedTask.ChainBuilder<Void, Void> step = imageCache.dispatcher.submit(v -> { multiTaskRunnable.run(); return null; });
                    ChainedTask chainedTask = Iterators.chain(step, step);
                    // The chained task is added to the store's tasks list, so the store keeps a
                    // reference to the pending work.
                    imageCache.tasks.add(chainedTask);
                    return;
                }
                offlinePageSaver.getClass();
                return;
            }
            case 1: {
                TokenHandler tokenHandler = (TokenHandler)this.target;
                Callback callback = (Callback)this.argument;
                OperaAccessToken operaAccessToken = (OperaAccessToken)result;
                tokenHandler.getClass();
                // A null token short-circuits and the callback receives null at once. Otherwise a
                // TokenFetcher takes the token and the callback, and fetch() starts the work.
                if (operaAccessToken != null) {
                    new TokenFetcher(operaAccessToken, callback).fetch();
                    return;
                }
                callback.onResult2(null);
                return;
            }
            case 2: {
                // The result is a JSON object. This branch fills it with the stored controller
                // config details and the per-provider fetch records, then passes that same object
                // to the callback.
                AdsManager2 adsManager2 = (AdsManager2)this.target;
                Callback callback = (Callback)this.argument;
                JsonObjectWrapper afterCacheResult = (JsonObjectWrapper)result;
                AdsManager2.ConfigReader configReader = adsManager2.configReader;
                // The last IP address may be null and is stored unchanged as externalIpAddress.
                String string3 = configReader.preferences.get().getString("ads_config_last_ip_address", null);
                ArrayList<KeyValuePair> entries = new ArrayList<>();
                SharedPreferences readerPreferences = configReader.preferences.get();
                long receivingTime = readerPreferences.getLong("controller_config_timestamp", 0L);
                // The settings read from the stored controller config.
                AdsSettings adRequest2 = new AdsSettings();
                // A missing or non-positive timestamp means no controller config was ever
                // received. The settings then stay empty and no timing entries are added.
                if (receivingTime > 0L) {
                    long requestTime = readerPreferences.getLong("controller_config_request_time", 0L);
                    if (requestTime > 0L) {
                        entries.add(new KeyValuePair("requestTime", TimeFormatter.format(requestTime)));
                    }
                    entries.add(new KeyValuePair("receivingTime", TimeFormatter.format(receivingTime)));
                    // Expiry is the receiving time plus ConfigReader.lifetime. A config received
                    // at 1000 with a lifetime of 500 gives 1500 before formatting.
                    entries.add(new KeyValuePair("expirationTime",
                            TimeFormatter.format(receivingTime + AdsManager2.ConfigReader.lifetime)));
                    String configUrl = readerPreferences.getString("controller_config_full_url", null);
                    entries.add(new KeyValuePair("configRequest", configUrl));
                    String config = configReader.currentConfig();
                    // A missing config and one that fails to parse are both recorded as a null
                    // configResponse. Only a config that parses is normalized first.
                    try {
                        JsonObjectWrapper configResponse;
                        if (config == null) {
                            configResponse = null;
                        } else {
                            configResponse = new JsonObjectWrapper(config);
                            AdsManager2.ConfigReader.normalize(configResponse);
                        }
                        entries.add(new KeyValuePair("configResponse", configResponse));
                    } catch (JSONException jSONException) {
                        entries.add(new KeyValuePair("configResponse", null));
                    }
                    // The check is on the raw string, so the settings are updated from it even
                    // when it failed to parse above.
                    if (config != null) {
                        adRequest2.update(config, null);
                    }
                }
                Set<String> set = adRequest2.providers;
                // premiumEnabled is true only when provider id "0" is in the providers of the
                // settings. With no stored config, that set is whatever a fresh AdsSettings holds.
                afterCacheResult.putBoolean("premiumEnabled", set.contains("0"));
                afterCacheResult.putObject(string3, "externalIpAddress");
                afterCacheResult.putObject(TimeFormatter.format(System.currentTimeMillis()), "generationTime");
                // putObject takes the value first and the key second. The timing entries are
                // written after the fixed keys, in the order they were collected.
                for (KeyValuePair entry : entries) {
                    String name = entry.key;
                    afterCacheResult.putObject(entry.value, name);
                }
                AdsManager2.ConfigStore configStore = adsManager2.configStore;
                configStore.getClass();
                JsonArrayWrapper jsonArrayWrapper = new JsonArrayWrapper();
                SharedPreferences sharedPreferences = configStore.preferences.get();
                Set<String> keys = sharedPreferences.getAll().keySet();
                long currentTime = System.currentTimeMillis();
                long l3 = AdsManager2.ConfigStore.lifetime;
                // This is the cutoff for provider records: a provider timestamp must be later than
                // now minus ConfigStore.lifetime to be reported.
                long l = currentTime - l3;
                for (String key : keys) {
                    String prefix = "providers_config_";
                    String sfx = "_timestamp";
                    // Keys look like providers_config_<pid>_<origin>_timestamp, where 17 is the
                    // prefix length and 10 the suffix length. For
                    // providers_config_7_a,b_timestamp, n is 18, pid is "7" and the origin is
                    // "a,b".
                    if (key.startsWith(prefix) && key.endsWith(sfx)) {
                        // the provider id runs from the end of the prefix to the next '_'
                        int n = key.indexOf(95, 17);
                        if (n != -1) {
                            String pid = key.substring(17, n);
                            // Only providers enabled in the current settings are listed.
                            if (set.contains(pid)) {
                                String substring = key.substring(n + 1, key.length() - 10);
                                long lp = sharedPreferences.getLong(key, 0L);
                                // A zero timestamp is skipped. For example, now 10000 and lifetime
                                // 3000 give a cutoff of 7000: a timestamp of 6500 is skipped,
                                // while 8000 is listed with expiration 11000.
                                if (lp != 0L && lp > l) {
                                    JsonObjectWrapper jsonObjectReader = new JsonObjectWrapper();
                                    jsonObjectReader.putObject(pid, "pid");
                                    // The origin "null,null" is left out of the record.
                                    if (!substring.equals("null,null")) {
                                        String k = "origin";
                                        jsonObjectReader.putObject(substring, k);
                                    }
                                    // The sibling keys swap the _timestamp suffix for
                                    // _request_time or _data and keep the same pid and origin
                                    // part.
                                    String s = key.substring(0, key.length() - 10) + "_request_time";
                                    long l2 = sharedPreferences.getLong(s, 0L);
                                    if (l2 > 0L) {
                                        jsonObjectReader.putObject(TimeFormatter.format(l2), "requestTime");
                                    }
                                    jsonObjectReader.putObject(TimeFormatter.format(lp), "receivingTime");
                                    jsonObjectReader.putObject(TimeFormatter.format(lp + l3), "expirationTime");
                                    String s2 = key.substring(0, key.length() - 10) + "_data";
                                    String dataJson = sharedPreferences.getString(s2, null);
                                    // Missing or unparsable data is recorded as a null response,
                                    // and the record is still added.
                                    try {
                                        JsonObjectWrapper r = 
                                                (dataJson == null)?null:new JsonObjectWrapper(dataJson);
                                        jsonObjectReader.putObject(r, "response");
                                    } catch (JSONException jSONException) {
                                        jsonObjectReader.putObject(null, "response");
                                    }
                                    jsonArrayWrapper.add(jsonObjectReader);
                                }
                            }
                        }
                    }
                }
                afterCacheResult.putObject(jsonArrayWrapper, "fetches");
                callback.onResult2(afterCacheResult);
                return;
            }
            case 3: {
                ProfileLoader profileLoader = (ProfileLoader)this.target;
                Callback callback = (Callback)this.argument;
                Boolean bl = (Boolean)result;
                profileLoader.getClass();
                // The callback gets the Boolean before a DefaultBrowserListener of mode 10 is
                // scheduled and started with a null input.
                callback.onResult2(bl);
                ChainedTask chainedTask = profileLoader.scheduler.schedule(new DefaultBrowserListener(profileLoader, 10));
                chainedTask.start(null);
                return;
            }
            case 4: {
                ContextMenuSheet contextMenuBuilder = (ContextMenuSheet)this.target;
                ImageView imageView = (ImageView)this.argument;
                ShareOption contextMenuOption = (ShareOption)result;
                contextMenuBuilder.getClass();
                // Turns the image view into a button for the resolved share option. The title
                // becomes the content description and tooltip, the view shows the option's icon
                // and is made visible, and a click listener of mode 2 is bound to that option.
                Context context = imageView.getContext();
                CharSequence charSequence = contextMenuOption.getTitle(context);
                imageView.setContentDescription(charSequence);
                TooltipHelper.applyTooltip(0, imageView, charSequence);
                imageView.setImageDrawable(contextMenuOption.getIcon(context));
                imageView.setVisibility(View.VISIBLE);
                imageView.setOnClickListener(new OptionClickListener(contextMenuBuilder, 2, contextMenuOption));
                return;
            }
            case 5: {
                MediaSessionManager mediaSessionManager = (MediaSessionManager)this.target;
                CastSession castSession = (CastSession)this.argument;
                CastSessionInfo castSessionInfo = (CastSessionInfo)result;
                HashMap<CastSession, MediaSessionManager.SessionEntry> map = mediaSessionManager.sessions;
                // A null info means the session is gone. The entry is dropped, and a
                // RemoveSessionTask is posted to the main thread only when an entry existed, so a
                // repeat posts nothing.
                if (castSessionInfo == null) {
                    if (map.remove(castSession) != null) {
                        MainThread.post(new RemoveSessionTask(mediaSessionManager, 8, castSession));
                    }
                } else {
                    MediaSessionManager.SessionEntry sessionEntry = map.get(castSession);
                    // With no entry to hold the new info, the info is closed here. Otherwise the
                    // entry takes the info and the manager is told to update that session.
                    if (sessionEntry == null) {
                        castSessionInfo.close();
                    } else {
                        sessionEntry.session = castSessionInfo;
                        mediaSessionManager.updateSession(castSession, sessionEntry);
                    }
                }
                return;
            }
            case 6: {
                OfflinePageListAdapter offlinePageListAdapter = (OfflinePageListAdapter)this.target;
                Runnable runnable = (Runnable)this.argument;
                List list = (List)result;
                HashMap<Long, OfflinePageListAdapter.SortEntry> hashMap = offlinePageListAdapter.itemsById;
                // itemsById is rebuilt from the loaded list, and each item first gets its load
                // order as its position.
                hashMap.clear();
                List orderedIds = offlinePageListAdapter.orderedIds;
                // This copy of the saved order loses each loaded id in turn, so it ends with the
                // saved ids that are no longer loaded. Loaded ids not found in it collect in
                // arrayList2 as new.
                ArrayList arrayList = new ArrayList<Long>(orderedIds);
                ArrayList arrayList2 = new ArrayList<Long>(list.size());
                Iterator iterator = list.iterator();
                boolean bl = false;
                while (iterator.hasNext()) {
                    BrowsableItem browsableItem = (BrowsableItem)iterator.next();
                    OfflinePageListAdapter.SortEntry sortEntry = new OfflinePageListAdapter.SortEntry(browsableItem);
                    sortEntry.position = hashMap.size();
                    hashMap.put(browsableItem.getId(), sortEntry);
                    if (arrayList.remove(Long.valueOf(browsableItem.getId()))) continue;
                    arrayList2.add(Long.valueOf(browsableItem.getId()));
                }
                // The non-short-circuit | makes both calls run: stale ids are dropped, new ids go
                // to the front in load order, and the flag records any change. For example, saved
                // [5,3,9] and loaded 3,7,5 give stale [9] and new [7], so the order becomes
                // [7,5,3] with positions 7:0, 5:1 and 3:2.
                bl |= orderedIds.removeAll(arrayList) | orderedIds.addAll(0, arrayList2);
                // The sizes differ when an id occurs twice in either list. In that case the
                // load-order positions stay and the order is saved anyway.
                if (hashMap.size() == orderedIds.size()) {
                    for (int n = 0; n < orderedIds.size(); ++n) {
                        hashMap.get(orderedIds.get(n)).position = n;
                    }
                } else {
                    bl = true;
                }
                // The listener must be a ReadingListFragment. The changed order is saved before
                // the sorted list is refilled.
                if (bl) {
                    ((ReadingListFragment)offlinePageListAdapter.listener).saveItemOrder(orderedIds);
                }
                androidx.recyclerview.widget.SortedList<OfflinePageListAdapter.SortEntry> k0Var = offlinePageListAdapter.sortedItems;
                // The sorted list is rebuilt from itemsById, then the observer is told if one is
                // set, and the optional runnable runs last.
                k0Var.clear();
                k0Var.addAll(hashMap.values());
                DataSetObserver dataSetObserver = offlinePageListAdapter.observer;
                if (dataSetObserver != null) {
                    dataSetObserver.onChanged();
                }
                if (runnable != null) {
                    runnable.run();
                }
                return;
            }
            case 7: {
                SyncSettingsFragment emailSetupPresenter = (SyncSettingsFragment)this.target;
                TouchDevices touchDevices = (SyncManager)this.argument;
                Boolean bl = (Boolean)result;
                int n = SyncSettingsFragment.DEFAULT_FLAGS;
                emailSetupPresenter.getClass();
                // On failure only the failure snackbar shows and nothing is cleared. On success
                // the pending changes and the stored credentials are cleared before the
                // confirmation snackbar.
                if (!bl.booleanValue()) {
                    emailSetupPresenter.showSnackbar(R.string.generic_failure_dialog_title, 5000);
                    return;
                }
                emailSetupPresenter.pendingChanges.clear();
                touchDevices.clearCredentials();
                emailSetupPresenter.showSnackbar(R.string.sync_toast_deleted_account, 2500);
                return;
            }
            case 8: {
                DeviceManager deviceManager = (DeviceManager)this.target;
                Callback callback = (Callback)this.argument;
                String string2 = (String)result;
                // The string result is sent as the request, with the given callback and a false
                // flag.
                deviceManager.client.request(callback, string2, false);
                return;
            }
            case 9: {
                PendingCallback2 pendingCallback2 = (PendingCallback2)this.target;
                Callback callback = (Callback)this.argument;
                String string2 = (String)result;
                // The string result is not used; the callback is only queued on the target's
                // callbacks list.
                pendingCallback2.callbacks.add(callback);
                return;
            }
            case 10: {
                DefaultBrowserOnboardingFragment onboardingFragment = (DefaultBrowserOnboardingFragment)this.target;
                DefaultBrowserHelper helper = (DefaultBrowserHelper)this.argument;
                // The page action is stored before the default-browser request is made.
                // requireActivity() throws IllegalStateException if the fragment is not attached.
                onboardingFragment.finishCallback = (OnboardingFragment2.PageAction)result;
                helper.requestDefaultBrowser(DefaultBrowserRequest.forContext(onboardingFragment.requireActivity()));
                return;
            }
            case 11: {
                SuggestedSitesLoader suggestedSitesLoader = (SuggestedSitesLoader)this.target;
                Callback callback = (Callback)this.argument;
                List list = (List)result;
                suggestedSitesLoader.getClass();
                // An empty list completes at once with an empty list. Otherwise every endpoint
                // gets a DispatchCallback2 that shares a copy of the list and a counter starting
                // at the list size.
                if (list.size() == 0) {
                    callback.onResult2(Collections.emptyList());
                } else {
                    ArrayList arrayList = new ArrayList(list);
                    AtomicInteger atomicInteger = new AtomicInteger(list.size());
                    for (CachedEndpoint cachedEndpoint:(List<CachedEndpoint>)list) {
                        String string3 = cachedEndpoint.url;
                        DispatchCallback2 callback2 = new DispatchCallback2(arrayList, cachedEndpoint, atomicInteger, callback, 1);
                        SuggestedSitesConfig suggestedSitesConfig = suggestedSitesLoader.config;
                        suggestedSitesConfig.getClass();
                        // An endpoint whose url is null or empty reports FALSE at once without
                        // fetching. The others fetch an icon of iconSize by iconSize.
                        if (TextUtils.isEmpty(string3)) {
                            callback2.onResult2(Boolean.FALSE);
                            continue;
                        }
                        ImageFetcher.fetch(suggestedSitesConfig.iconSize, suggestedSitesConfig.iconSize, 16384, 10, new DispatchTask4(callback2), string3);
                    }
                }
                return;
            }
            case 12: {
                TouchDevices touchDevices = (SyncManager)this.target;
                Callback callback = (Callback)this.argument;
                CodedError codedError = (CodedError)result;
                touchDevices.getClass();
                // The callback is optional and gets false. A 401 code then triggers resync, and
                // the error result itself must not be null.
                if (callback != null) {
                    callback.onResult2(Boolean.valueOf(false));
                }
                if (codedError.getCode() == 401) {
                    touchDevices.resync();
                }
                return;
            }
            default:break;
        }
        // Reached for any selector outside 0 to 12. joinCall is cleared first, the optional
        // callback gets FAILED, and a 401 error triggers resync.
        TouchDevices touchDevices = (TouchDevices)this.target;
        Callback callback = (Callback)this.argument;
        CodedError codedError = (CodedError)result;
        touchDevices.joinCall = null;
        if (callback != null) {
            callback.onResult2(TouchDevices.ResultCode.FAILED);
        }
        if (codedError.getCode() == 401) {
            touchDevices.resync();
        }
    }
}
