/*
 * Base browser activity that acts as its own focus registry, secure-window controller and source
 * of three custom system services. Focus listeners are pushed onto a FocusStack, and a back press
 * goes to the stack's current listener; when no listener takes it, the task is sent to the
 * background. Key events reach the global key handler before normal dispatch. FLAG_SECURE requests
 * are counted so that nested enables and disables pair up.
 */
package com.opera.android;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import com.opera.android.browser.chromium.ChromiumContainerView;
import com.opera.android.trackers.WindowManagerTracker;

import unnamed.ActivityObserver;
import unnamed.ActivityUtils;
import unnamed.AppServices;
import unnamed.CallbackNotifier;
import unnamed.ListenerGroup;
import unnamed.SecureWindowController;

public abstract class BaseBrowserActivity extends BrowserActivity2 implements FocusRegistry, SecureWindowController {
    public final FocusStack backPressDispatcher = new FocusStack();
    public final CallbackNotifier<ActivityObserver> lifecycleListeners = new CallbackNotifier<>();
    // Number of active secure window requests; FLAG_SECURE stays set while it is above zero.
    public int secureWindowDepth;
    /** The handlers of the activity results asked for, by request code (Fido2IntentCallback). */
    public final java.util.HashMap<Integer, Object> pendingListeners = new java.util.HashMap<>();

    public BaseBrowserActivity() {
        // The notifier's value is the group of the activity's lifecycle listeners; its observers
        // (the browser fragment's toolbar state) hear it once it is set.
        lifecycleListeners.setValue(new ListenerGroup());
    }

    public abstract ChromiumContainerView getChromiumContainerView();
    
    @Override
    public final void addListener(FocusRegistry.FocusListener listener) {
        backPressDispatcher.push(listener);
    }

    @Override
    public final void removeListener(FocusRegistry.FocusListener listener) {
        backPressDispatcher.remove(listener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // The global key handler sees each event first, and the normal activity dispatch runs only
        // when the handler returns false, so a key it handles never reaches the views.
        return GlobalKeyHandler.get().dispatch(0, event) || super.dispatchKeyEvent(event);
    }

    @Override
    public Object getSystemService(String name) {
        // Code that holds only a Context can reach this activity by asking for any of these three
        // names; every other name goes to the framework.
        switch (name) {
            case "com.opera.android.BPR_SERVICE":
            case "com.opera.android.ui.ACTIVITY_STARTER_SERVICE":
            case "com.opera.android.ui.SECURE_WINDOW_SERVICE":
                return this;
            default:
                return super.getSystemService(name);
        }
    }

    @Override
    public void onBackPressed() {
        FocusListener focusListener = backPressDispatcher.currentListener;
        // With no current listener, or one whose onBackPressed2 returns false, the whole task
        // moves to the background instead of the activity finishing.
        if (focusListener != null ? !focusListener.onBackPressed2() : true) {
            moveTaskToBack(true);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (!ActivityUtils.shouldSkipCreate(this)) {
            new WindowManagerTracker(this, AppServices.getUserState());
        }
    }

    @SuppressLint("MissingSuperCall")
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Only moves the lifecycle to CREATED; no instance state is saved.
        Lifecycle.State state = Lifecycle.State.CREATED;
        LifecycleRegistry registry = (LifecycleRegistry) getLifecycle();
        registry.setCurrentState(state);
    }

    @Override
    public final void setSecureWindow(boolean enable) {
        if (enable) {
            // Only the step from 0 to 1 adds the flag and only the step from 1 to 0 clears it:
            // enable, enable, disable leaves a depth of 1 and the window still secure.
            if (++secureWindowDepth == 1) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        } else if (--secureWindowDepth == 0) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
        }
    }
}
