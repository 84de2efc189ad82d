/*
 * Supplies one of three objects on demand, chosen by kind. Kinds 0 and 1 look up the
 * BrowserComponent and TaskExecutor2 components of the holder's activity, and any other kind
 * inflates the ShakeWin entry-point view.
 */
package com.opera.android;

import android.view.View;
import android.view.ViewStub;

import com.browser.operb.R;
import com.opera.android.shakewin.ui.ShakeWinEntrypointView;

import unnamed.BrowserComponent;
import unnamed.Provider4;
import unnamed.ShakeWinLauncher;
import unnamed.TaskExecutor2;

public final class BrowserLazyProvider implements unnamed.Provider4 {
    public final int kind;
    public final Object source;

    public BrowserLazyProvider(Object source, int kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object source = this.source;
        switch (kind) {
            case 0:
                return ((BrowserActivity.ActivityHolder) source).activity.getComponent(BrowserComponent.class);
            case 1:
                return ((BrowserActivity.ActivityHolder) source).activity.getComponent(TaskExecutor2.class);
            default:
                BrowserActivity.BrowserUiLifecycleController controller = (BrowserActivity.BrowserUiLifecycleController) source;
                ViewStub viewStub = (ViewStub) controller.activity.findViewById(R.id.shakewin_entrypoint_stub);
                // Inflating swaps the stub for the entry-point view in the layout. The view gets a
                // ShakeWinLauncher as its click listener and starts hidden (GONE).
                View shakeWinEntryPoint = (ShakeWinEntrypointView) viewStub.inflate();
                shakeWinEntryPoint.setOnClickListener(new ShakeWinLauncher());
                shakeWinEntryPoint.setVisibility(View.GONE);
                return shakeWinEntryPoint;
        }
    }
}
