/*
 * Runs one of three small jobs chosen by kind, casting target to the type that job needs, so the
 * constructor's two arguments must match. Kind 0 restores focus, kind 1 queues an error toast and
 * any other value calls GeneralPrefs.getInstance.
 */
package com.opera.android;

import android.view.View;
import android.view.Window;

import com.browser.operb.R;
import com.opera.android.ui.RequestQueue;
import com.opera.android.ui.ViewRequestQueue;

import unnamed.ToastRequest;

public final class MainThreadTask implements Runnable {
    public final int kind;
    public final Object target;

    public MainThreadTask(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Window window;
        View view;
        int i = this.kind;
        Object target = this.target;
        switch (i) {
            case 0:
                ViewFocusWatchdog viewFocusWatchdog = (ViewFocusWatchdog) target;
                window = viewFocusWatchdog.window;
                // Focus moves only when the window is active, nothing in it has focus and the
                // saved view is still attached, so a focus the user set is never taken away.
                if (window.getCurrentFocus() == null && window.isActive()) {
                    view = viewFocusWatchdog.focusView;
                    if (view.isAttachedToWindow()) {
                        view.requestFocus();
                        return;
                    }
                    return;
                }
                return;
            case 1:
                RequestQueue requestQueue = (ViewRequestQueue) target;
                requestQueue.enqueue(new ToastRequest(R.string.generic_error_message, 2500));
                return;
            default:
                OperaApplication operaApplication = (OperaApplication) target;
                GeneralPrefs.getInstance(operaApplication);
                return;
        }
    }
}
