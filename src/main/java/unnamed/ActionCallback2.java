/*
 * Routes one Callback result to one of eight handlers, chosen by the integer kind given at
 * construction. The constructor stores an owner and an extra object, and onResult2 casts them and
 * the incoming argument to the types the chosen case expects. Each kind must therefore be built
 * with matching objects, or the cast throws ClassCastException. The pairing code in
 * DispatchCallback5 builds kind 5 with a Callback as owner and a target id as extra, and a Boolean
 * result then becomes that id or null. Any kind other than 0 to 7 falls to the default branch,
 * which initializes a wallet module.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.MainThreadTask;
import com.opera.android.PageMenuController;
import com.opera.android.settings.SettingsManager;
import com.opera.android.theme.TooltipHelper;
import com.opera.android.touch.SignInManager;
import com.opera.android.touch.SyncManager;
import com.opera.android.ui.RequestQueue;
import com.opera.android.utilities.AdvertisingInfoProvider;
import com.opera.android.wallet2.ManagerAccessImpl;
import com.opera.android.wallet2.ModuleLoader;
import com.opera.android.wallet2.WalletContext;
import com.opera.android.wallet2.WalletManager;
import com.opera.api.Callback;

import java.util.ArrayList;

public final class ActionCallback2
    implements Callback {
    /**
     * kind picks the branch in onResult2. owner and extra are the objects that branch casts and
     * uses, alongside the result argument.
     */
    public final int    kind;
    public final Object owner;
    public final Object extra;

    public ActionCallback2(Object owner,
                           int kind,
                           Object extra) {
        this.kind  = kind;
        this.owner = owner;
        this.extra = extra;
    }

    @Override
    public final void onResult2(Object arg) {

        int    kind  = this.kind;
        Object owner = this.owner;
        Object extra = this.extra;

        switch (kind) {
            case 0: {
                BrowserActivity a = (BrowserActivity) owner;
                OfflinePageSaver i = (OfflinePageSaver) extra;
                Long l = (Long) arg;
                int n = BrowserActivity.DEFAULT_FLAGS;
                a.getClass();
                // A value of -1 is ignored. Any other value enqueues an InlineFieldDirectory,
                // built from the saver, the value and a MainThreadTask on the same snackbar queue.
                if (l != -1L) {
                    RequestQueue queue = a.uiController.snackbarQueue;
                    BrowserActivity.InlineFieldDirectory cVar = new BrowserActivity.InlineFieldDirectory(i, l, new MainThreadTask(queue, 1));
                    queue.enqueue(cVar);
                    return;
                }
                return;
            }
            case 1: {
                PageMenuController controller = (PageMenuController) owner;
                ImageView item = (ImageView) extra;
                ShareOption item1 = (ShareOption) arg;
                controller.getClass();
                // Fills the ImageView from the ShareOption. The title becomes both the content
                // description and the tooltip, and the icon becomes the image. The view is then
                // shown, and its clicks go to a MenuClickListener of kind 1 for that option.
                Context context = item.getContext();
                CharSequence tooltip = item1.getTitle(context);
                item.setContentDescription(tooltip);
                TooltipHelper.applyTooltip(0, item, tooltip);
                item.setImageDrawable(item1.getIcon(context));
                item.setVisibility(View.VISIBLE);
                item.setOnClickListener(new MenuClickListener(controller, 1, item1));
                return;
            }
            case 2: {
                SyncSettingsFragment fragment = (SyncSettingsFragment) owner;
                SyncManager session = (SyncManager) extra;
                Boolean isLoggedIn = (Boolean) arg;

                int n = SyncSettingsFragment.DEFAULT_FLAGS;
                fragment.getClass();
                // A false result shows the generic failure snackbar for 5000 ms and stops. A true
                // result goes on to device-token sign-in through a ResultHandler of kind 7.
                if (!isLoggedIn) {
                    fragment.showSnackbar(R.string.generic_failure_dialog_title, 5000);
                    return;
                }
                ResultHandler resultHandler = new ResultHandler(fragment, 7, (Object) session);
                SignInManager authHelper = session.getAuthHelper();
                // Without an auth helper, the handler is fed FALSE directly, so it still runs once
                // with a failure result.
                if (authHelper == null) {
                    resultHandler.onResult2(Boolean.FALSE);
                    return;
                }
                authHelper.new DeviceTokenSignIn(resultHandler);
                return;
            }
            case 3: {
                AdIdProvider provider = (AdIdProvider) owner;
                Callback realCallback = (Callback) extra;
                String startResult = (String) arg;

                // The id reaches the wrapped callback only when personalized ads are enabled and
                // ad tracking is not limited, and then only after StringUtils.normalize. For
                // example, personalized ads on with limitAdTracking true delivers null.
                boolean adsAllowed = provider.settingsManager.getPersonalizedAds();
                adsAllowed = adsAllowed && !AdvertisingInfoProvider.limitAdTracking();

                Object result = null;
                if (adsAllowed) {
                    result = StringUtils.normalize(startResult);
                }

                realCallback.onResult2(result);
                return;
            }
            case 4: {
                SettingsManager manager = (SettingsManager) owner;
                BrowserEventSink sink = (BrowserEventSink) extra;

                OnboardingFragment2.PageAction pageAction = (OnboardingFragment2.PageAction) arg;
                int flags = DefaultBrowserOnboardingFragment.DEFAULT_FLAGS;

                // Enables ad blocking, then reports an event to the sink with lowest priority and
                // default details, and only then runs the page action.
                manager.setAdBlocking(true);
                sink.onUnitEvent(Priority3.lowest, BrowserEventSink.UnitDetails.DEFAULT);
                pageAction.run();
                return;
            }
            case 5: {
                Callback realCallback = (Callback) owner;
                String route = (String) extra;
                Boolean success = (Boolean) arg;
                // True delivers the stored route string to the wrapped callback and false delivers
                // null, so a caller only ever sees the route on success.
                realCallback.onResult2(success ? route : null);
                return;
            }
            case 6: {
                AutofillLoader loader = (AutofillLoader) owner;
                String guid = (String) extra;
                AutofillLoader.LoadResult loadResult = (AutofillLoader.LoadResult) arg;
                loader.getClass();
                // Copies the loaded ids into a new list and appends the guid. ArrayList.add
                // returns true on every call, so the extended copy is saved each time this runs.
                ArrayList list = new ArrayList(loadResult.ids);
                boolean isAdded = list.add(guid);
                if (isAdded) {
                    loader.save(list);
                }
            }
            return;
            case 7: {
                ManagerAccessImpl module = (ManagerAccessImpl) owner;
                Callback realCallback = (Callback) extra;
                BaseActivity result = (BaseActivity) arg;
                // Loads the module for the activity passed as the result, using the wallet
                // manager's own context, and hands what loadModule returns to the wrapped
                // callback.
                WalletManager manager = module.manager;
                realCallback.onResult2(manager.loadModule(result, manager.walletContext));
                return;
            }
            default: {
                ModuleLoader module = (ModuleLoader) owner;
                WalletContext context = (WalletContext) extra;
                String unpacked = (String) arg;
                // installRequested is cleared before onLoaded, so the callback sees the module as idle.
                module.installRequested = false;
                // Initialization receives both the Android Context taken from the wallet context
                // and the wallet context itself.
                module.initialize(context.getContext(), context);
            }
        }
    }
}
