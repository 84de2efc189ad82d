/*
 * Runs a QR scanning screen that starts and stops its scanner view as lifecycle, permission, back
 * stack and services state change. Each of these sources updates one boolean field and then calls
 * updateScanning, which combines all the fields and acts only on a change. Scanned text goes to
 * ConnectUriHandler, and scanner errors close the screen with a toast. scannerView is assigned in
 * setupContent, and updateScanning dereferences it on any change, so setupContent must run before
 * the first state change.
 */
package com.opera.android.touch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.browser.operb.R;
import com.opera.android.BrowserActivity2;
import com.opera.android.qr.QrScannerView;
import com.opera.android.utilities.MainThread;

import java.util.List;
import java.util.regex.Pattern;

import unnamed.ClickHandler9;
import unnamed.ClickListener;
import unnamed.DecodeResult;
import unnamed.FlowBaseFragment;
import unnamed.ObjectUtils;
import unnamed.PermissionHelper;
import unnamed.RetryTask;
import unnamed.ServicesAvailability;
import unnamed.SwitchCallback5;
import unnamed.TaskRunner2;
import unnamed.TextLinkUtils;
import unnamed.TosLinkHandler;
import unnamed.UiTaskRunner;

public class QrScanFragment extends FlowBaseFragment {
    public static final int DEFAULT_FLAGS = 0;

    public QrScannerView scannerView;

    public boolean resumed;
    /**
     * Whether startScanning was the last call made on the view, so that updateScanning can detect
     * transitions.
     */
    public boolean scanningActive;
    public boolean cameraGranted;
    /**
     * Set by the back stack listener. A fragment pushed above this one makes it true.
     */
    public boolean covered;
    /**
     * Latches to true once the availability check succeeds, and is never reset in this class.
     */
    public boolean servicesReady;

    // Marks the fragment as covered whenever it is no longer the top fragment.
    public final FragmentManager.OnBackStackChangedListener backStackListener = new FragmentManager.OnBackStackChangedListener() {
        @Override
        public final void onBackStackChanged() {
            QrScanFragment fragment = QrScanFragment.this;
            List<Fragment> fragments = fragment.getParentFragmentManager().getFragments();
            // Example: fragments [A, this] puts this on top, so covered is false. After pushing B,
            // [A, this, B] makes covered true. An empty list also counts as covered.
            fragment.covered = fragments.isEmpty() || (fragments.get(fragments.size() - 1) != fragment);
            fragment.updateScanning();
        }
    };

    /**
     * Runs when the permission request completes, and re-reads the current grant instead of
     * relying on the request result.
     */
    public final class PermissionRetryTask extends RetryTask {
        @Override
        public final void retryScan() {
            int flags = QrScanFragment.DEFAULT_FLAGS;
            QrScanFragment fragment = QrScanFragment.this;
            // Once the fragment is no longer added, requireActivity() would throw, so a permission
            // result arriving late is ignored.
            if (!fragment.isAdded()) {
                return;
            }
            fragment.cameraGranted = ObjectUtils.hasPermission(
                    fragment.requireActivity(), "android.permission.CAMERA");
            fragment.updateScanning();
        }
    }

    /**
     * Called on every onResume, so a permission revoked while paused clears cameraGranted before
     * scanning can restart.
     */
    public final void requestCameraPermission() {
        BrowserActivity2 activity = (BrowserActivity2) requireActivity();
        if (ObjectUtils.hasPermission(activity, "android.permission.CAMERA")) {
            cameraGranted = true;
        } else {
            cameraGranted = false;
            PermissionHelper.requestPermission(
                    activity.windowHelper, "android.permission.CAMERA", new PermissionRetryTask());
        }
    }

    // The scanner only runs while resumed, permitted, on top and with services available.
    public final void updateScanning() {
        // Start and stop happen only on transitions. For example, a resumed, permitted, uncovered
        // fragment still waiting on services leaves both flags false and calls nothing.
        boolean canScan = resumed && cameraGranted && !covered && servicesReady;
        if (canScan && !scanningActive) {
            scanningActive = true;
            scannerView.resumed = true;
            scannerView.startScanning();
        } else if (!canScan && scanningActive) {
            scanningActive = false;
            scannerView.resumed = false;
            scannerView.stopScanning();
        }
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        // Registered at attach so that covered is tracked for the whole time the fragment is
        // attached.
        getParentFragmentManager().addOnBackStackChangedListener(backStackListener);
    }

    @Override
    public final void onDetach() {
        // The same instance added in onAttach is removed here.
        getParentFragmentManager().removeOnBackStackChangedListener(backStackListener);
        super.onDetach();
    }

    @Override
    public final void onPause() {
        // Clearing resumed first lets updateScanning stop the scanner before the superclass pause
        // runs.
        resumed = false;
        updateScanning();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        resumed = true;
        requestCameraPermission();
        // The availability check repeats on each resume only until it succeeds once.
        if (!servicesReady) {
            ServicesAvailability services = ServicesAvailability.INSTANCE;
            Context appContext = requireContext();
            int availability = services.checkAvailability(appContext);
            // A result of 0 counts as available. Any other code is passed to the error dialog,
            // which is shown only once the camera is already granted, so no dialog appears while
            // the permission is still missing.
            if (availability == 0) {
                servicesReady = true;
            } else if (cameraGranted) {
                services.showErrorDialog(requireActivity(), availability, 0, null);
            }
        }
        updateScanning();
    }

    @Override
    public final int getStatusBarColor(Context context) {
        return Color.BLACK;
    }

    @Override
    public final void setupContent(LayoutInflater inflater, ViewGroup container) {
        // Attaching to the container makes the inflated children findable through
        // container.findViewById below.
        inflater.inflate(R.layout.flow_qr_scan_fragment, container, true);

        View optionsButton = container.findViewById(R.id.options_button);
        optionsButton.setOnClickListener(new ClickHandler9(this, 0));

        QrScannerView qrScannerView = (QrScannerView) container.findViewById(R.id.qr_scanner);
        this.scannerView = qrScannerView;
        qrScannerView.scanListener = new QrScannerView.ScanListener() {
            @Override
            public final boolean onQrCodeScanned(DecodeResult result) {
                QrScanFragment fragment = QrScanFragment.this;
                boolean handled = ConnectUriHandler.handleConnectUri(
                        fragment.requireContext(), MainThread.dispatcher, result.text, false,
                        new SwitchCallback5(fragment, 21));
                // When the URI is handled, the follow-up task is posted to the view's queue rather
                // than run inline, so it runs after this callback returns. The method then returns
                // false. An unhandled result returns true.
                if (handled) {
                    fragment.scannerView.post(new TaskRunner2(fragment, 4));
                }
                return !handled;
            }

            @Override
            public final void onError() {
                QrScanFragment fragment = QrScanFragment.this;
                Toast.makeText(fragment.requireContext(), R.string.camera_access_failure, Toast.LENGTH_SHORT)
                        .show();
                // A scanner error ends the screen after a short toast.
                fragment.close();
            }
        };
        qrScannerView.setOnClickListener(new ClickListener(this, 29));

        UiTaskRunner delayedTask = new UiTaskRunner(this, 6);
        // The task runs on an animation frame at least 300 ms after setup.
        container.postOnAnimationDelayed(delayedTask, 300L);

        TextView tosText = (TextView) container.findViewById(R.id.tos);
        TosLinkHandler linkHandler = new TosLinkHandler(tosText);
        Pattern pattern = TextLinkUtils.LINK_PATTERN;
        Resources resources = tosText.getResources();
        // Passes the terms message, the _SYNC_LINK_ marker and the link text to setClickableSpan,
        // with a handler bound to the same TextView.
        TextLinkUtils.setClickableSpan(
                tosText,
                resources.getString(R.string.sync_tos_message),
                "_SYNC_LINK_",
                resources.getString(R.string.sync_tos_link),
                linkHandler);
    }
}
