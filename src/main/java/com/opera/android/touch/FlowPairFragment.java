/*
 * Pairing screen with a QR image, a spinner and a retry button; refreshViews fades in one of them
 * according to pairState. A PairingCodeController, made in onCreate and released in onStop, has
 * this fragment as its listener. showError and updateState switch to the error state with a
 * message. Messages sent while the fragment is not resumed wait in pendingActions and are handed
 * on in onResume. The view fields exist between setupContent and onDestroyView, and refreshViews
 * does nothing outside that span.
 */
package com.opera.android.touch;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.OperaApplication;
import com.opera.android.custom_views.Spinner;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;

import unnamed.ActionClickListener4;
import unnamed.ChainedTask;
import unnamed.ConcatUtil;
import unnamed.FlowBaseFragment;
import unnamed.Dispatcher;
import unnamed.PairingPopup;
import unnamed.ResponseHandler;
import unnamed.SendAction;
import unnamed.ServicesAvailability;
import unnamed.SystemUtils;
import unnamed.TaskRunnable4;
import unnamed.TextLinkUtils;
import unnamed.TimerCallback;
import unnamed.TosLinkHandler;
import unnamed.VerifyCodeFragment;
import unnamed.ViewClickHandler2;

public class FlowPairFragment extends FlowBaseFragment implements PairingCodeController.PairingCodeListener {
    public static final int UNSET = 0;
    public PairingCodeController presenter;
    public ImageView qrImageView;
    public Spinner spinner;
    public View retryButton;
    public TextView errorMessage;
    public final Dispatcher dispatcher = MainThread.DISPATCHER;
    public Bitmap qrBitmap;
    public CharSequence errorText;
    public boolean permissionChecked;
    public final ArrayList<Runnable> pendingActions = new ArrayList<>();
    public VerifyCodeFragment dialogFragment;
    public ChainedTask<String, Bitmap> qrTask;
    /**
     * Starts at 1. showError and updateState set it to 3, the error state.
     */
    public int pairState = UNSET + 1;
    /** Set once the fragment has resumed; queued sends wait for it. */
    public boolean resumed;

    /**
     * Codes 1 to 3 map to messages: 1 means the token could not be created, and 2 or 3 mean the
     * connection failed. Any other nonzero code changes nothing. Zero is rejected by throw null,
     * which raises a NullPointerException.
     */
    public final void showError(int error) {
        String errorMessage2;
        if (error == 0) {
            throw null;
        }
        switch (error - 1) {
            case 0:
                errorMessage2 = getString(R.string.flow_pair_unable_to_create_token);
                break;
            case 1:
            case 2:
                errorMessage2 = getString(R.string.flow_pair_unable_to_connect);
                break;
            default:
                return;
        }
        pairState = UNSET + 3;
        errorText = errorMessage2;
        refreshViews();
    }

    /**
     * A pairing this device hosted failed (SwitchCallback2 through TaskRunnable6 kind 1): the
     * message (a string resource) shows in the error state, as showError's do.
     */
    public final void updateState(int messageId) {
        pairState = UNSET + 3;
        errorText = getString(messageId);
        refreshViews();
    }

    public final void startPairing(int flow) {
        // Any open verify-code dialog is dismissed first, so only the pairing popup in mode flow
        // is on screen.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
        PairingPopup pairingPopup = new PairingPopup();
        pairingPopup.callback = new TimerCallback(this, 3);
        pairingPopup.mode = flow;
        pairingPopup.showPopup(requireContext());
    }

    public final String getFlowName() {
        return "flow-generate";
    }

    @Override
    public final void sendMessage(final String message, final ResponseHandler callback) {
        // Runs at once if the fragment is resumed; otherwise it is queued for onResume.
        runOrQueue(new SendAction(1, this, message, callback));
    }

    @Override
    public final void setupContent(LayoutInflater inflater, ViewGroup parent) {
        inflater.inflate(R.layout.flow_pair_fragment, parent);
        qrImageView = parent.findViewById(R.id.qr_code);
        spinner = parent.findViewById(R.id.spinner);
        spinner.invalidate();
        if (!spinner.spinning) {
            spinner.spinning = true;
            int previousOffset = spinner.angleOffset;
            spinner.angleOffset = 0;
            // Keep the drawn angle continuous when the spinning starts
            int currentAngle = (int) ((SystemClock.uptimeMillis() / 3L + spinner.angleOffset) % 360L);
            // Example: an uptime of 3000 ms gives currentAngle 1000 % 360 = 280. With
            // previousOffset 100, the new offset is 460 - 280 = 180. The same formula then gives
            // (1000 + 180) % 360 = 100, which is the old offset.
            spinner.angleOffset = (previousOffset < currentAngle ? previousOffset + 360 : previousOffset) - currentAngle;
        }
        retryButton = parent.findViewById(R.id.retry_button);
        retryButton.setOnClickListener(new ViewClickHandler2(this, 18));
        errorMessage = parent.findViewById(R.id.error_message);
        if (SystemUtils.isArcDevice()) {
            ((TextView) parent.findViewById(R.id.flow_pair_title)).setText(R.string.flow_pair_scan_title_on_chromebook);
        }
        TextView consent = parent.findViewById(R.id.tos);
        TosLinkHandler clickHandler = new TosLinkHandler(consent);
        Resources resources = consent.getResources();
        TextLinkUtils.setClickableSpan(consent, resources.getString(R.string.sync_tos_message), "_SYNC_LINK_", resources.getString(R.string.sync_tos_link), clickHandler);
        parent.findViewById(R.id.options_button).setOnClickListener(new ActionClickListener4(this, 16));
        refreshViews();
    }

    public final void refreshViews() {
        // Null before setupContent and after onDestroyView; the next setupContent calls this
        // again.
        if (spinner == null) {
            return;
        }
        // The bitmap and text are set in every state. pairState only decides which of the spinner,
        // QR code and retry button fades in.
        qrImageView.setImageBitmap(qrBitmap);
        errorMessage.setText(errorText);
        switch (ConcatUtil.ordinal(pairState)) {
            case 0:
                spinner.animate().alpha(1.0f);
                qrImageView.animate().alpha(0.0f);
                retryButton.animate().alpha(0.0f);
                break;
            case 1:
                spinner.animate().alpha(0.0f);
                qrImageView.animate().alpha(1.0f);
                retryButton.animate().alpha(0.0f);
                break;
            case 2:
                spinner.animate().alpha(0.0f);
                qrImageView.animate().alpha(0.0f);
                retryButton.animate().alpha(1.0f);
                break;
        }
    }

    public final void runOrQueue(Runnable action) {
        if (isResumed()) {
            action.run();
            return;
        }
        // Queued actions keep their order.
        pendingActions.add(action);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        presenter = new PairingCodeController(OperaApplication.fromContext(requireContext()).getTouchDispatcher(), dispatcher, this);
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (qrTask != null) {
            qrTask.cancel(true);
            qrTask = null;
        }
        if (presenter != null) {
            presenter.reset();
            TouchDevices.StateListener stateListener = presenter.listener;
            // The presenter registered it when made; it is let go with the presenter.
            presenter.session.removeListener(stateListener);
            // onCreate is the only place a presenter is made. After this the fragment has none
            // until it is created again.
            presenter = null;
        }
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The dialog goes with the view. The view fields are cleared so that refreshViews stops
        // touching them.
        if (dialogFragment != null) {
            dialogFragment.dismiss();
            dialogFragment = null;
        }
        qrImageView = null;
        spinner = null;
        retryButton = null;
        errorMessage = null;
    }

    @Override
    public final void onResume() {
        ArrayList<Runnable> pendingActions2;
        super.onResume();
        this.resumed = true;
        // permissionChecked is set only after the services check returns 0, so the error dialog
        // is shown again on every resume until the services are available (as QrScanFragment).
        if (!permissionChecked) {
            ServicesAvailability services = ServicesAvailability.INSTANCE;
            int result = services.checkAvailability(requireContext());
            if (result == 0) {
                permissionChecked = true;
            } else {
                services.showErrorDialog(requireActivity(), result, 0, null);
            }
        }
        // The queue is copied and emptied before posting. The posted runnable thus gets its own
        // list, and later sends start a fresh queue.
        pendingActions2 = new ArrayList<>(pendingActions);
        pendingActions.clear();
        MainThread.post(new TaskRunnable4(this, 10, pendingActions2));
    }
}
