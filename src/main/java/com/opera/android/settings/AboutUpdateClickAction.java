/*
 * Click listener that reports every click to the notifications service before its
 * ClickCountListener base counts it. At the threshold it does nothing when N.MphJ2uhp returns
 * true; otherwise it reports an unlock and calls N.M_JRjyxQ(true).
 */
package com.opera.android.settings;

import J.N;

import android.view.View;

import unnamed.AppServices;

public final class AboutUpdateClickAction extends AboutOperaFragment.ClickCountListener {
    public AboutUpdateClickAction() {
        super(7);
    }

    @Override
    public final void onThresholdReached() {
        boolean isTestPlaneActive = N.MphJ2uhp();

        if (isTestPlaneActive) {
            return;
        }

        AppServices.getNotifications().onUnlocked();

        N.M_JRjyxQ(true);
    }

    @Override
    public final void onClick(View v) {
        AppServices.getNotifications().onClicked();

        super.onClick(v);
    }
}
