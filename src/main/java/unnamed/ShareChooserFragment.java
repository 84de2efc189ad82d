/*
 * Fragment that opens the system share chooser for a given intent and reports which target the
 * user picked. On the first onResume it registers a receiver for an app-defined broadcast action
 * and starts the chooser with a PendingIntent that fires that action, and the chosen-component
 * broadcast fills chosenTarget. On the next onResume, after the chooser returns, it stops
 * listening, records the choice and completes resultCallback, then dismisses itself.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.fragment.app.FragmentManager;

import com.opera.android.OperaApplication;
import com.opera.android.ui.UiRequestCoordinator;
import com.opera.android.utilities.MainThread;

public final class ShareChooserFragment extends BaseFragment implements Showable {
    public String chosenTarget;
    public ChosenComponentReceiver chosenReceiver;
    public final ResultCallback8 resultCallback;
    public final Intent shareIntent;
    public boolean launched;

    public final class ChosenComponentReceiver extends BroadcastReceiver {
        public ChosenComponentReceiver() {
        }

        @Override
        public final void onReceive(Context context, Intent intent) {
            // The receiver unregisters itself on the first broadcast and stores the pick as
            // package:class, for example com.example.app:com.example.app.ShareActivity.
            ShareChooserFragment.this.unregisterReceiver2();
            ComponentName componentName = IntentUtils.getExtra(intent, "android.intent.extra.CHOSEN_COMPONENT", ComponentName.class);
            ShareChooserFragment.this.chosenTarget = componentName.getPackageName() + ":" + componentName.getClassName();
        }
    }

    public ShareChooserFragment(Intent intent, ResultCallback8 resultCallback) {
        this.shareIntent = intent;
        this.resultCallback = resultCallback;
        this.chosenReceiver = new ChosenComponentReceiver();
    }

    @Override
    public final void show(FragmentManager fragmentManager) {
        show(fragmentManager, null);
    }

    public final void unregisterReceiver2() {
        // A null receiver means it was already unregistered, so later calls from onReceive,
        // onResume or onDestroy return early.
        if (this.chosenReceiver == null) {
            return;
        }
        requireContext().unregisterReceiver(this.chosenReceiver);
        this.chosenReceiver = null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver2();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // launched separates the first resume, which starts the chooser, from the resume that
        // follows the chooser's return.
        if (!this.launched) {
            this.launched = true;
            requireContext().registerReceiver(this.chosenReceiver, new IntentFilter("com.opera.share.SHARE_ACTION"));
            startActivity(Intent.createChooser(this.shareIntent, null, PendingIntent.getBroadcast(requireContext(), 0, new Intent("com.opera.share.SHARE_ACTION"), PendingIntentFlags.MUTABLE_FLAG | 134217728).getIntentSender()));
            return;
        }
        unregisterReceiver2();
        if (this.chosenTarget != null) {
            Context contextRequireContext = requireContext();
            OperaApplication operaAppFromContext = OperaApplication.fromContext(contextRequireContext);
            // The share data store is created lazily on the application object the first time a
            // target is recorded.
            if (operaAppFromContext.dataStore == null) {
                operaAppFromContext.dataStore = new ShareDataStore(operaAppFromContext, MainThread.removeCallbacks);
            }
            operaAppFromContext.dataStore.recordTarget(this.chosenTarget);
            this.resultCallback.result = this.chosenTarget;
            this.resultCallback.finish(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
        } else {
            this.resultCallback.finish(UiRequestCoordinator.UiRequest.DismissReason.CANCELLED);
        }
        dismiss();
    }
}
