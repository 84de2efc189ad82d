package com.opera.android.loc;

import android.content.Context;

import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.ui.UiBridge;

import unnamed.BaseActivity;
import unnamed.AuthRunnable;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LocaleUtils;

/**
 * Holds a chosen language until its lifecycle owner is destroyed, then applies it.
 */
public class PendingLanguageChoice extends UiBridge {
    public static PendingLanguageChoice sInstance;
    public final Context appContext;
    public final BaseActivity activity;
    public final String languageTag;
    public MonitorSplitInstallSession installSession;

    public PendingLanguageChoice(BaseActivity appCompatActivityBase, MonitorSplitInstallSession monitorSplitInstallSession, String languageTag) {
        // Keeps the application context so onDestroy does not apply the language through the
        // destroyed activity.
        this.appContext = appCompatActivityBase.getApplicationContext();
        this.activity = appCompatActivityBase;
        this.languageTag = languageTag;
        AuthRunnable auth_runnable = new AuthRunnable(this, 20);
        // A failed or cancelled install has already stopped its session: it is only dropped.
        com.opera.api.Callback<String> resultCallbackBase = error -> this.installSession = null;
        // Rebuilds the session from the given one's context, manager and session id, with this
        // object's callbacks. The old session is stopped so only the new one reports.
        MonitorSplitInstallSession monitorSplitInstallSession2 = new MonitorSplitInstallSession(monitorSplitInstallSession.context, monitorSplitInstallSession.manager, monitorSplitInstallSession.sessionId, null, null, 0, auth_runnable, resultCallbackBase);
        monitorSplitInstallSession.cancel();
        this.installSession = monitorSplitInstallSession2;
        appCompatActivityBase.getLifecycle().addObserver(this);
        // The most recent choice replaces any earlier one.
        sInstance = this;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().removeObserver(this);
        MonitorSplitInstallSession session = this.installSession;
        if (session != null) {
            session.cancel();
            this.installSession = null;
        }
        // Clears the static only if no newer choice has replaced it.
        if (sInstance == this) {
            sInstance = null;
        }
        // Runs on every destroy, after the install session has been stopped.
        LocaleUtils.applyLanguage(this.appContext, this.languageTag);
    }
}
