/*
 * One Callback class serves ten separate result handlers and picks one by kind in onResult2. Each
 * kind casts target and argument, set at construction, and the incoming result to the types that
 * branch expects. A non-null value of another type therefore fails with ClassCastException. Kinds
 * 0 to 9 have their own cases, and any other value falls to the wallpaper preview case.
 */
package unnamed;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FavoriteThumbnailCallback;
import com.opera.android.autofill.AutofillItem;
import com.opera.android.autofill.AutofillManager;
import com.opera.android.autofill.CreditCard;
import com.opera.android.browser.Tab;
import com.opera.android.browser.obml.Platform;
import com.opera.android.siteicons.URLColorTable;
import com.opera.android.wallpaper.WallpaperManager;
import com.opera.android.wallpaper.WallpaperSource;
import com.opera.api.Callback;

import java.util.Iterator;
import java.util.List;

import J.N;

public final class SwitchCallback4 implements Callback
{

    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * Parameters come in the order target, kind, argument, which differs from the order of the
     * fields.
     */
    public SwitchCallback4(Object target, int kind, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void onResult2(Object o)
    {
        switch(this.kind)
        {
        case 0:
        {
            BrowserActivity.FavoritesHandler handler = (BrowserActivity.FavoritesHandler)target;
            Tab tab = (Tab)argument;
            WebPageMeta page = (WebPageMeta)o;
            // getClass() only forces a NullPointerException when handler is null.
            handler.getClass();
            String s = tab.getTitle2();
            // The thumbnail callback gets the page data and the tab title, and the title is also
            // passed to runScript.
            FavoriteThumbnailCallback favoritethumbnailcallback = new FavoriteThumbnailCallback(page, s);
            tab.runScript(favoritethumbnailcallback, s, true);
            return;
        }

        case 1:
        {
            DeviceInfo2.DeviceInfoTask deviceinfotask = (DeviceInfo2.DeviceInfoTask)target;
            Context context = (Context)argument;
            String result = (String)o;
            int flags = DeviceInfo2.NO_FLAGS;
            // The cookie path and the referrer from InstallReferrerHelper are stored on the task
            // before the latch counts down. A thread returning from await therefore sees both
            // values.
            String cookiePath = Platform.getCookiePath();
            String referrer = InstallReferrerHelper.getReferrerBySource(context, 1);
            deviceinfotask.pendingReferrer = referrer;
            deviceinfotask.pendingSession = cookiePath;
            deviceinfotask.readyLatch.countDown();
            // Info is collected here only if the task has already finished. A null result is
            // replaced by a new DeviceInfo2, so the callback never receives null.
            if (deviceinfotask.finished)
            {
                DeviceInfo2 deviceinfo = deviceinfotask.collectInfo();
                DeviceInfo2 deviceinfo1 = deviceinfo;
                if (deviceinfo == null)
                    deviceinfo1 = new DeviceInfo2();
                deviceinfotask.callback.onResult2(deviceinfo1);
            }
            return;
        }

        case 2:
        {
            PendingSync autofillhost = (PendingSync)target;
            AutofillManager autofillmanager = (AutofillManager)argument;
            List list1 = (List)o;
            autofillhost.getClass();
            // Each list element must be a CreditCard. Cards whose GUID has no entry in
            // valuesByGuid are skipped.
            Iterator iterator = list1.iterator();
            while(iterator.hasNext())
            {
                AutofillItem item = (CreditCard)iterator.next();
                String value = autofillhost.valuesByGuid.get(item.getGuid());
                if(value != null)
                {
                    DeferredQueue queue = autofillmanager.initTasks;
                    // When the queue is ready, N.MFIUe29u is called at once. Otherwise the same
                    // card and value are wrapped in a RunnableTask2 and enqueued.
                    if(queue.ready)
                        N.MFIUe29u(item, value);
                    else
                        queue.enqueue(new RunnableTask2(item, 8, value));
                }
            }
            return;
        }

        case 3:
        {
            Callback callback = (Callback)target;
            Tab tab = (Tab)argument;
            List list = (List)o;
            // The tab title and the received list are combined into a WebPageMeta for the caller.
            callback.onResult2(new WebPageMeta(tab.getTitle(), list));
            return;
        }

        case 4:
        {
            ThemeProvider themeprovider = (ThemeProvider)target;
            Callback callback = (Callback)argument;
            SubscriptionResult subscriptionresult = (SubscriptionResult)o;
            int flags = ThemeProvider.NO_FLAGS;
            themeprovider.getClass();
            int ordinal = subscriptionresult.ordinal();
            // Ordinal 0 records the current time under last_extend_response, schedules an update
            // and refreshes state. Ordinal 1 only refreshes state, and other results change
            // nothing here. The callback receives true only for SUCCESS.
            if(ordinal != 0)
            {
                if(ordinal == 1)
                    themeprovider.updateState(null);
            } else
            {
                long now = ((CompositeHandler)themeprovider.clock).now();
                themeprovider.prefs.preferences.get().edit().putLong("last_extend_response", now).apply();
                themeprovider.scheduleUpdate();
                themeprovider.updateState(null);
            }
            callback.onResult2(subscriptionresult == SubscriptionResult.SUCCESS);
            return;
        }

        case 5:
        {
            OfflinePageListAdapter.PageViewHolder pageviewholder = (OfflinePageListAdapter.PageViewHolder)target;
            BrowsableItem browsableitem = (BrowsableItem)argument;
            Bitmap bitmap = (Bitmap)o;
            int type = OfflinePageListAdapter.PageViewHolder.TYPE_PAGE;
            // Without a bitmap, a letter avatar built from the URL and its table colour is shown
            // instead.
            if(bitmap == null)
            {
                Context context = pageviewholder.itemView.getContext();
                String url = browsableitem.getUrl();
                pageviewholder.setIcon(ArrayUtils.createLetterAvatar(context, url, URLColorTable.lookupColor(url)));
            } else
            {
                Context context = pageviewholder.itemView.getContext();
                TypedArray typedarray = context.obtainStyledAttributes(new int[] {
                    R.attr.maskShape
                });
                // The mask shape defaults to 0 when the theme lacks the attribute, and the
                // TypedArray is recycled right after reading.
                int maskShape = typedarray.getInt(0, 0);
                typedarray.recycle();
                pageviewholder.setIcon(new MaskedBitmapDrawable(maskShape, bitmap, (MaskProvider)context.getSystemService("com.opera.android.graphics.MASK_PROVIDER_SERVICE")));
            }
            return;
        }

        case 6:
        {
            ReadingListFragment readinglistfragment = (ReadingListFragment)target;
            BrowsableItem browsableitem = (BrowsableItem)argument;
            String text = (String)o;
            ItemEventSource store = readinglistfragment.eventSource;
            long id = browsableitem.getId();
            // The item source must be the OfflinePageManager; any other ItemEventSource throws
            // here.
            OfflinePageManager cache = (OfflinePageManager)store;
            cache.getClass();
            DeferredAction2 deferredaction2 = new DeferredAction2(cache, id, text);
            TaskExecutor executor = cache.dispatcher;
            // The store action runs on the storage pool first, and the listener notification is
            // chained after it on the main thread. Listeners therefore see the stored text.
            ChainedTask.ChainBuilder chainbuilder = executor.postOnMain(deferredaction2);
            chainbuilder.chainTo(executor.postOnBackground(new NotifyListenersTask(cache, id)));
            ChainedTask chainedtask = new ChainedTask<>(chainbuilder);
            // The chained task is kept in the cache's task list.
            cache.tasks.add(chainedtask);
            return;
        }

        case 7:
        {
            SecureDnsSettingsFragment securednssettingsfragment = (SecureDnsSettingsFragment)target;
            String provider = (String)argument;
            Boolean valid = (Boolean)o;
            // Results for a provider that no longer matches the text field are dropped, so a slow
            // check cannot overwrite the state for newer input.
            if(TextUtils.equals(provider, securednssettingsfragment.viewBinding.dnsProviderCustomEditText.getText()))
            {
                if(valid.booleanValue())
                {
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setErrorEnabled(false);
                    // Mode -1 is TextInputLayout's custom end icon, shown here as a check mark;
                    // mode 0 below removes the end icon.
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setEndIconMode(-1);
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setEndIconDrawable(R.drawable.ic_material_check_20dp);
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setHelperText(null);
                } else
                {
                    String error = securednssettingsfragment.getString(R.string.enter_dns_invalid_provider_error);
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setEndIconMode(0);
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setEndIconDrawable((android.graphics.drawable.Drawable) null);
                    securednssettingsfragment.viewBinding.dnsProviderCustomInputLayout.setError(error);
                }
            }
            return;
        }

        case 8:
        {
            Callback callback = (Callback)target;
            String name = (String)argument;
            String url = (String)o;
            int flags = SessionClient.NO_FLAGS;
            // HttpUrl.get throws IllegalArgumentException for a malformed url. resolve returns
            // null when name does not form a valid URL against it, so the callback may receive
            // null.
            callback.onResult2(okhttp3.HttpUrl.get(url).resolve(name));
            return;
        }

        case 9:
        {
            BrowserEventSink browsereventsink = (BrowserEventSink)target;
            OnboardingFragment2.PageAction pageaction = (OnboardingFragment2.PageAction)argument;
            Boolean accepted = (Boolean)o;
            int flags = DefaultBrowserOnboardingFragment.DEFAULT_FLAGS;
            // A false result does nothing. Acceptance first reports the event at the highest
            // priority and then runs the page action.
            if(accepted.booleanValue())
            {
                browsereventsink.onUnitEvent(Priority3.highest, BrowserEventSink.UnitDetails.DEFAULT);
                pageaction.run();
            }
            return;
        }

        default:
        {
            WallpaperManager wallpapermanager = (WallpaperManager)target;
            Callback callback = (Callback)argument;
            // Any kind outside 0 to 9 lands here and passes the wallpaper source and the callback
            // to loadPreview.
            wallpapermanager.loadPreview((WallpaperSource)o, callback);
            return;
        }
        }
    }
}
