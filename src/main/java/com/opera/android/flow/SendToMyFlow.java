package com.opera.android.flow;

import android.net.Uri;
import android.widget.Toast;

import androidx.fragment.app.FragmentTransaction;

import com.browser.operb.R;
import com.opera.android.BrowserActivity;
import com.opera.android.FragmentRequest;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;
import com.opera.android.downloads.DownloadItem2;
import com.opera.android.settings.SettingsManager;
import com.opera.android.touch.SyncManager;

import unnamed.MyFlowSender;
import unnamed.BrowserEventSink;
import unnamed.CallbackDispatcher;
import unnamed.CallbackDispatcher2;
import unnamed.FlowOnboardingFragment;
import unnamed.ShareHelper;
import unnamed.TaskExecutor;
import unnamed.TaskRunnable2;

/**
 * Sends the current page or a piece of text to the user's flow. While the flow cannot be used yet
 * (not shown, no connected device), the send waits behind the flow onboarding and runs once it
 * ends with the flow enabled.
 */
public final class SendToMyFlow implements MyFlowSender, BrowserActivity.SendToFlowAvailability {
    public final BrowserActivity activity;
    public final TaskExecutor flowRepository;
    public final BrowserEventSink session;

    public SendToMyFlow(BrowserActivity activity, TaskExecutor flowRepository, BrowserEventSink session) {
        this.activity = activity;
        this.flowRepository = flowRepository;
        this.session = session;
    }

    private SyncManager syncManager() {
        return ((OperaApplication) activity.getApplication()).getTouchDispatcher();
    }

    private SettingsManager settings() {
        return ((OperaApplication) activity.getApplication()).getSettingsManager();
    }

    /** True when the flow is shown and a device is connected to it. */
    public final boolean isReady() {
        return settings().isMyFlowEligible(syncManager());
    }

    /** The downloads' sender asks the same: the flow can take items now. */
    @Override
    public final boolean isEnabled() {
        return isReady();
    }

    /**
     * Shows the flow onboarding; when it ends, the result is handed to onFlowEnabled, which runs
     * the task only if the flow can be used by then.
     */
    public final void runWhenReady(Runnable task) {
        FlowOnboardingFragment onboarding = new FlowOnboardingFragment(syncManager(), settings());
        CallbackDispatcher onEnabled = new CallbackDispatcher(this, 11);
        onboarding.pendingAction = () -> onEnabled.onResult(Boolean.TRUE);
        pending = task;
        FragmentRequest.forFragmentWithId(onboarding, FragmentTransaction.TRANSIT_FRAGMENT_FADE).showOn(activity);
    }

    /** The send waiting for the onboarding to end. */
    private Runnable pending;

    public static void onFlowEnabled(SendToMyFlow flow, Boolean enabled) {
        Runnable task = flow.pending;
        flow.pending = null;
        if (task != null && enabled && flow.isReady()) {
            task.run();
        }
    }

    /** Sends the tab's page as a link with its title. */
    public final void send(Tab tab) {
        new TaskRunnable2(1, this, Uri.parse(tab.getUrl2()), tab.getTitle2()).run();
    }

    /** Sends a link; the text becomes its title, an empty one sends the url as text. */
    @Override
    public final void send(String url, String text) {
        if (!isReady()) {
            runWhenReady(() -> send(url, text));
            return;
        }
        ShareHelper.shareLink(syncManager(), text == null ? "" : text, null, url, null,
                new CallbackDispatcher2(this, 9));
    }

    /**
     * Sends a completed download's file: the flow opens and uploads it (MyFlowFragment.pendingUri),
     * after the onboarding when the flow cannot be used yet.
     */
    @Override
    public final void send(DownloadItem2 download) {
        if (!isReady()) {
            runWhenReady(() -> send(download));
            return;
        }
        MyFlowFragment flow = new MyFlowFragment(activity, flowRepository, session);
        flow.pendingUri = download.getFileUri();
        flow.pendingTitle = download.getFileName();
        FragmentRequest.forFragmentWithId(flow, FragmentTransaction.TRANSIT_FRAGMENT_FADE).showOn(activity);
    }

    public final void sendText(String text) {
        if (!isReady()) {
            runWhenReady(() -> sendText(text));
            return;
        }
        syncManager().sendText(text, new CallbackDispatcher2(this, 9));
    }

    /** Tells the user whether the message reached the flow. */
    public static void handleResult(SendToMyFlow flow, Boolean sent) {
        Toast.makeText(flow.activity, sent != null && sent ? R.string.file_sent : R.string.file_upload_failed,
                Toast.LENGTH_SHORT).show();
    }
}
