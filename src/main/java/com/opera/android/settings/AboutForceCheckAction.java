/*
 * Click listener that, once its ClickCountListener base calls onThresholdReached, asks the
 * application's pushed-content handler for an update and reports the outcome to the owning
 * fragment through a callback.
 */
package com.opera.android.settings;

import com.opera.android.OperaApplication;

public final class AboutForceCheckAction extends AboutOperaFragment.ClickCountListener {
    public final AboutOperaFragment fragment;

    public AboutForceCheckAction(AboutOperaFragment owner) {
        super(3);

        fragment = owner;
    }

    @Override
    public final void onThresholdReached() {
        OperaApplication operaApplication = OperaApplication.fromContext(fragment.getContext());

        operaApplication.getPushedContentHandler().requestUpdate(false,
                new AboutOperaFragment.ForceCheckForPushedContentCallback(fragment));
    }
}
