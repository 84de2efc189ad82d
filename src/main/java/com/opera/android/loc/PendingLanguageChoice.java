package com.opera.android.loc;

import android.content.Context;

import com.opera.android.splitinstall.MonitorSplitInstallSession;
import com.opera.android.ui.UiBridge;

import unnamed.BaseActivity;
import unnamed.AuthRunnable;
import androidx.lifecycle.LifecycleOwner;
import unnamed.LocaleUtils;
import unnamed.ResultCallbackBase;

/**
 * Holds a chosen language until its lifecycle owner is destroyed, then applies it.
 */
public class PendingLanguageChoice extends UiBridge {
    public static PendingLanguageChoice sInstance;
    public final Context appContext;
    public final BaseActivity activity;
    public final String languageTag;
    public MonitorSplitInstallSession installSession;

    public PendingLanguageChoice(BaseActivity appCompatActivityBase, MonitorSplitInstallSession monitorSplitInstallSession, String str) {
        // Keeps the application context so onDestroy does not apply the language through the
        // destroyed activity.
        this.appContext = appCompatActivityBase.getApplicationContext();
        this.activity = appCompatActivityBase;
        this.languageTag = str;
        AuthRunnable auth_runnable = new AuthRunnable(this, 20);
        ResultCallbackBase resultCallbackBase = new ResultCallbackBase(this, 12);
        // Rebuilds the session from the given one's manager, request and handler, with this
        // object's callbacks. The old session is stopped so only the new one reports.
        MonitorSplitInstallSession monitorSplitInstallSession2 = new MonitorSplitInstallSession(monitorSplitInstallSession.manager, monitorSplitInstallSession.request, monitorSplitInstallSession.handler, null, null, 0, auth_runnable, resultCallbackBase);
        monitorSplitInstallSession.stop();
        this.installSession = monitorSplitInstallSession2;
        appCompatActivityBase.lifecycleRegistry.a(this);
        // The most recent choice replaces any earlier one.
        sInstance = this;
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        owner.getLifecycle().c(this);
        MonitorSplitInstallSession session = this.installSession;
        if (session != null) {
            session.stop();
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
