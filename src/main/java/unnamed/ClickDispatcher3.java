/*
 * One click listener serves three uses, chosen by kind. The three untyped slots are cast to
 * different types for each kind. Kind 0 passes the click to a bound item. Kind 1 handles the
 * toolbar's back, forward, action and reload buttons and then runs a callback. Any other kind
 * toggles a feed message's expanded state.
 */
package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;
import com.opera.android.ToolbarButtons;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.Tab;
import com.opera.android.flow.FlowAdapter;
import com.opera.android.flow.MyFlowMessageRoot;

public final class ClickDispatcher3 implements View.OnClickListener {
    /**
     * The meaning of target, arg and extra depends on kind; the wrong kind for the stored objects
     * throws ClassCastException on click.
     */
    public final Object target;
    public final Object arg;
    public final Object extra;
    public final int kind;

    public ClickDispatcher3(int kind, Object owner, Object action, Object payload) {
        this.kind = kind;
        target = owner;
        arg = action;
        extra = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                // MultiCallback3.bindClick's row: the binder and the row's item; the item acts on
                // the clicked view.
                ViewBinder owner = (ViewBinder) target;
                BindingItem action = (BindingItem) arg;
                View view = (View) extra;
                // getClass() only makes a null binder throw NullPointerException before the item
                // runs.
                owner.getClass();
                action.perform(view);
                return;

            case 1:
                // The clicked view is compared with each toolbar button in turn; at most one
                // branch runs.
                ToolbarButtons toolbar = (ToolbarButtons) target;
                ToolbarButtons.ToolbarCallbacks callbacks = (ToolbarButtons.ToolbarCallbacks) arg;
                Runnable exit = (Runnable) extra;
                ToolbarButtonsBinding views = toolbar.views;
                if (v.equals(views.backButton)) {
                    BrowserActivity activity = ((BrowserActivity.ActivityCallbacks) callbacks).activity;
                    Tab tab = activity.tabManager.activeTab;
                    // Nothing happens unless the active tab has history to go back to. Otherwise
                    // the UI controller is hidden, the UI refreshed, and the tab moved one entry
                    // back. The forward branch is the same with offset +1.
                    if (tab.canGoBack()) {
                        AppServices.getNotifications().onImageReset();
                        activity.uiController.setShown(false);
                        activity.refreshUi();
                        BrowserTab browserTab = (BrowserTab) tab.getImpl();
                        browserTab.getClass();
                        browserTab.goToOffset(-1, new DeferredTaskRunner(browserTab, 12));
                    }
                } else if (v.equals(views.forwardButton)) {
                    BrowserActivity activity = ((BrowserActivity.ActivityCallbacks) callbacks).activity;
                    Tab tab = activity.tabManager.activeTab;
                    if (tab.canGoForward()) {
                        AppServices.getNotifications().onBackPress();
                        activity.uiController.setShown(false);
                        activity.refreshUi();
                        BrowserTab browserTab = (BrowserTab) tab.getImpl();
                        browserTab.getClass();
                        browserTab.goToOffset(1, new DeferredTaskRunner(browserTab, 12));
                    }
                } else if (v.equals(views.actionButton)) {
                    BrowserActivity.ActivityCallbacks delegate = (BrowserActivity.ActivityCallbacks) callbacks;
                    delegate.getClass();
                    int instanceId = BrowserActivity.INSTANCE_ID;
                    BrowserActivity activity = delegate.activity;
                    activity.refreshUi();
                    Tab tab = activity.tabManager.activeTab;
                    ArrayUtils.openTabUi(tab);
                } else if (v.equals(views.reloadButton)) {
                    // This branch casts callbacks to ActivityActions while the others cast it to
                    // ActivityCallbacks, so the object must implement both. The menu depends on
                    // whether the toolbar's active tab is private.
                    if (toolbar.browser.activeTab.isPrivate()) {
                        ((BrowserActivity.ActivityActions) callbacks).showPrivateMenu();
                    } else {
                        ((BrowserActivity.ActivityActions) callbacks).showRegularMenu();
                    }
                }
                // Runs after any kind-1 click, including a view that matches no button.
                exit.run();
                break;

            default:
                // Any kind other than 0 and 1 lands here.
                FlowAdapter.BaseMessageHolder holder = (FlowAdapter.BaseMessageHolder) target;
                FeedItem item = (FeedItem) arg;
                FlowMessage message = (FlowMessage) extra;

                // Expansion toggles only when the item has no action menu. The new value is the
                // inverse of root.expanded. It is stored per message id and applied to the root.
                if (!holder.hasActionMenu(item)) {
                    MyFlowMessageRoot root = holder.root;
                    boolean hidden = !root.expanded;
                    holder.state.expanded.put(message.id, hidden);
                    root.setExpanded(hidden, true);
                }
        }
    }
}
