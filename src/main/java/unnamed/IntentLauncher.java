package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;

import com.opera.android.ui.AlertDialogRequest;

/**
 * Starts an activity from a dialog button, chosen by kind: kind 3 opens the intent from the
 * context (PageMenuController's "just once" for an external app).
 */
public final class IntentLauncher implements DialogInterface.OnClickListener, AlertDialogRequest.ButtonListener {

    /** Starts an IntentSender for a result (a Play install confirmation). */
    public interface Starter {
        void startIntentSender(IntentSender intentSender, int requestCode, Intent fillInIntent,
                int flagsMask, int flagsValues, int extraFlags, Bundle options)
                throws IntentSender.SendIntentException;
    }

    /** Receives a started activity's result as (data, resultCode). */
    public interface ResultCallback extends ActivityStarter.ResultCallback {
        void onResult(Intent data, int resultCode);

        @Override
        default void onActivityResult(int resultCode, Intent data) {
            onResult(data, resultCode);
        }
    }

    public final Object target;
    public final int kind;
    public final Intent intent;

    public IntentLauncher(Object target, int kind, Intent intent) {
        this.target = target;
        this.kind = kind;
        this.intent = intent;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        onClicked();
    }

    @Override
    public final void onClicked() {
        switch (kind) {
            case 3:
                ((Context) target).startActivity(intent);
                return;
            default:
                throw new IllegalStateException("IntentLauncher kind " + kind);
        }
    }
}
