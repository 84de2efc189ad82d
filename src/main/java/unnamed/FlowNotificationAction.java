/*
 * Intent action for a flow notification, which it always cancels first. An empty flowId or
 * "_download_" opens the flow screen in the hosting browser activity when the messenger's manager
 * is available for its session; an existing screen is reused, otherwise a new one is created. For
 * "_download_" the screen also targets the item flowTime. Any other flowId is treated as a URL and
 * navigated to in the foreground through the event bus.
 */
package unnamed;

import android.app.NotificationManager;
import android.content.Context;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;

import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.IntentRouter;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.flow.MyFlowFragment;
import com.opera.android.touch.FlowMessenger;

import java.util.Arrays;

public final class FlowNotificationAction implements IntentRouter.Action {
    public final Context context;
    public final String flowId;
    public final FlowMessenger host;
    public final long flowTime;

    public FlowNotificationAction(FlowMessenger flowMessenger, String flowId, Context context, long flowTime) {
        this.host = flowMessenger;
        this.flowId = flowId;
        this.context = context;
        this.flowTime = flowTime;
    }

    @Override
    public final void execute() {
        FlowMessenger flowNotification = host;
        NotificationManager notificationManager = (NotificationManager) flowNotification.context.getSystemService(Context.NOTIFICATION_SERVICE);
        if(notificationManager != null) {
            // Cancels the notification posted with tag "flow" and id 0; a missing service is
            // skipped.
            notificationManager.cancel("flow", 0);
        }
        String url = flowId;
        if(TextUtils.isEmpty(url) || "_download_".equals(url)) {
            BrowserActivity browserActivity = ViewUtils.findBrowserActivity(context);
            // Without a browser activity or an available session nothing is shown.
            if(browserActivity != null && flowNotification.manager.isAvailable(flowNotification.session)) {
                boolean openDownloads = "_download_".equals(url);
                FragmentManager fragmentManager = browserActivity.getFragmentStack();
                MyFlowFragment flowFragment = (MyFlowFragment) FragmentUtils.findFragment(fragmentManager, MyFlowFragment.class);
                long l = this.flowTime;
                if(flowFragment != null) {
                    // Flags 0 pops the entries above the "flow" back-stack entry, leaving that
                    // entry on top.
                    fragmentManager.popBackStack("flow", 0);
                    if(openDownloads) {
                        // For "_download_" the existing screen selects the item directly.
                        flowFragment.showItemById(l);
                    }
                } else {
                    browserActivity.hideOverlays(1);
                    MyFlowFragment fragment = new MyFlowFragment(browserActivity, browserActivity.flowContext, AppServices.getNotifications());
                    if(openDownloads) {
                        // The new screen receives the item id through pendingId rather than
                        // showItemById.
                        fragment.pendingId = l;
                    }
                    browserActivity.uiController.showFragment(new FragmentRequest(new FragmentRequest.FragmentTarget(fragment, fragment.getClass()), null, 1, -1, null, false, Arrays.asList(new FragmentRequest.Option[0]), false));
                }
            }
        } else {
            BrowserNavigator.NavigationRequest request = BrowserNavigator.createRequest(url, DeepLinkRouter.MyFlow, false);
            // Opens the navigation in the foreground.
            request.setInBackground(false);
            EventBus.dispatch(new BrowserNavigator(request));
        }
    }
}
