/*
 * Binds the toolbar's back, forward, action and reload buttons to the browser. The constructor
 * gives all four buttons one shared click listener and ties the action button's enabled state to a
 * LiveData source through callbacks that run as the root view attaches and detaches;
 * enabledObserver applies each value to the action button. updateButtons is called with the
 * current tab to refresh the reload or stop icon, its tooltip, reload visibility and back/forward
 * enablement.
 */
package com.opera.android;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.theme.TooltipHelper;

import java.util.function.BooleanSupplier;

import unnamed.NonNullLiveData;
import unnamed.ViewUtils;
import unnamed.AppTask;
import unnamed.AttachStateListener;
import unnamed.ActionRunnable2;
import unnamed.ToolbarButtonsBinding;
import unnamed.ValueObserver;
import unnamed.ClickDispatcher3;

public final class ToolbarButtons {
    public final ToolbarButtonsBinding views;
    public final com.opera.android.browser.TabManager browser;
    public final BooleanSupplier visibilitySupplier;
    public final NonNullLiveData<Boolean> enabledSource;
    public com.opera.android.browser.TabManager.Listener navigationListener;

    public interface ToolbarCallbacks {

    }

    public ToolbarButtons(com.opera.android.browser.TabManager browser, ToolbarButtonsBinding views, BooleanSupplier visibilitySupplier,
                          ToolbarCallbacks sidebar, Runnable onTabSwitcherButtonClick, NonNullLiveData<Boolean> enabledSource) {
        this.browser = browser;
        this.views = views;
        this.visibilitySupplier = visibilitySupplier;

        // One dispatcher serves all four buttons and holds this instance, the sidebar callbacks
        // and the tab switcher runnable.
        ClickDispatcher3 clickListener = new ClickDispatcher3(1, this, sidebar, onTabSwitcherButtonClick);
        views.backButton.setOnClickListener(clickListener);
        views.forwardButton.setOnClickListener(clickListener);
        views.actionButton.setOnClickListener(clickListener);

        this.enabledSource = enabledSource;
        views.reloadButton.setOnClickListener(clickListener);

        // Both callbacks receive enabledSource and run as views.root attaches and detaches.
        ActionRunnable2 onAttached = new ActionRunnable2(this, 10, enabledSource);
        AppTask onDetached = new AppTask(this, 6, enabledSource);
        AttachStateListener enabledObserverAttacher = new AttachStateListener(onAttached, onDetached);
        ViewUtils.addAttachListener(views.root, enabledObserverAttacher);
    }

    /**
     * Field initializers run before the constructor body, so this observer already exists when the
     * attach callbacks are created.
     */
    public final ValueObserver<Boolean> enabledObserver = new ValueObserver<Boolean>() {
        @Override
        public final void onChanged(Boolean enabled) {
            ToolbarButtons.this.views.actionButton.setEnabled(enabled);
        }
    };

    /**
     * currentTab must be non-null, since it is read on both paths; back and forward are updated
     * whether or not reload is shown.
     */
    public final void updateButtons(com.opera.android.browser.Tab currentTab) {
        boolean visible = visibilitySupplier.getAsBoolean();
        if (visible) {
            views.reloadButton.setVisibility(View.VISIBLE);
            views.reloadSeparator.setVisibility(View.VISIBLE);

            boolean isLoading = currentTab.isLoading();
            views.reloadButton.setImageResource(isLoading
                    ? R.drawable.ic_material_close : R.drawable.ic_material_refresh);

            // While loading, the close icon gets the stop tooltip with no keyboard shortcut id
            // (0); otherwise the refresh icon's tooltip carries the reload-tab shortcut.
            if (isLoading) {
                TooltipHelper.setContentDescriptionAndTooltip(views.reloadButton, R.string.tooltip_stop_button, 0);
            } else {
                TooltipHelper.setContentDescriptionAndTooltip(views.reloadButton,
                        R.string.tooltip_reload_button, R.id.kbd_shortcut_reload_tab);
            }
        } else {
            views.reloadButton.setVisibility(View.GONE);
            views.reloadSeparator.setVisibility(View.GONE);
        }

        views.backButton.setEnabled(currentTab.canGoBack());
        views.forwardButton.setEnabled(currentTab.canGoForward());
    }
}
