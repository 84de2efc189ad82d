/*
 * Adapts one delegate object to three callback interfaces. Each method casts the delegate to the
 * type it needs, so an instance only works for the interface that matches what was passed in. Any
 * other call throws ClassCastException.
 */
package com.opera.android.wallet2;

import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.opera.android.ui.AlertDialogRequest;

import unnamed.BaseActivity;
import unnamed.Filter2;
import com.google.android.play.core.common.IntentSenderForResultStarter;

public final class ActivityDelegateAdapter implements AlertDialogRequest.ButtonListener, Filter2, IntentSenderForResultStarter {
    // The meaning of the delegate depends on the interface being called.
    public final Object delegate;

    public ActivityDelegateAdapter(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void startIntentSenderForResult(IntentSender intentSender, int requestCode, Intent intent, int flagsMask, int flagsValues, int extraFlags, Bundle options) throws IntentSender.SendIntentException {
        // Only the sender and the request code are passed on.
        ((BaseActivity) this.delegate).startIntentSenderForResult(intentSender, requestCode, null, 0, 0, 0, null);
    }

    @Override
    public void onClicked() {
        WalletActivity.ActivityWalletModuleDelegate delegate = (WalletActivity.ActivityWalletModuleDelegate) this.delegate;
        // No result is reported when the module callback is unset; otherwise the delegate itself
        // is passed as the result.
        if (delegate.moduleCallback != null) {
            delegate.moduleCallback.onResult2(delegate);
        }
    }

    @Override
    public boolean test(Object predicate) {
        // The argument must be a Web3Provider.Session, and only its origin is tested.
        return ((Filter2) this.delegate).test(((Web3Provider.Session) predicate).origin);
    }

}
