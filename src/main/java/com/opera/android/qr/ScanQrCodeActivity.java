/*
 * An activity that hosts QrScannerView, locks the current orientation, keeps the screen on, and
 * returns the scanned text and barcode format as its result. onResume and onPause set the
 * scanner's resumed flag and start or stop scanning. Each start also counts openings in
 * preferences and may offer a hint button for adding the scanner shortcut. That hint is also
 * offered when the preview becomes ready, and shortcutTracker holds the hint currently shown,
 * which is dismissed in onStop.
 */
package com.opera.android.qr;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.lifecycle.Lifecycle;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.GeneralPrefs;
import com.opera.android.BaseOperaActivity;
import com.opera.android.utilities.ShortcutUtils;

import unnamed.ObjectUtils;
import unnamed.DecodeResult;
import unnamed.AppServices;
import unnamed.OverlayPopup;
import unnamed.ShortcutStateListener;
import unnamed.QrScannerDismissListener;
import unnamed.ShortcutClickListener;
import unnamed.HintView;
import unnamed.ShortcutDismissListener;
import unnamed.DrawableUtils2;
import unnamed.QrViewPositioner;
import unnamed.HintStateListener;
import unnamed.ShortcutTracker;

public class ScanQrCodeActivity extends BaseOperaActivity {

    public static final int SCAN_REQUEST_CODE = 0;

    public QrScannerView previewHolder;

    public final ShortcutTracker shortcutTracker = new ShortcutTracker();
    public final QrViewPositioner shortcutPromptHelper =
            new QrViewPositioner(this, AppServices.getEventSink());

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Re-locks the requested orientation to the current configuration: portrait stays
        // portrait, and any other orientation becomes landscape.
        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT
                ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);

        // Keeps the screen on while the scanner is showing.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        setContentView(R.layout.activity_scan_qr);

        previewHolder = findViewById(R.id.preview_holder);

        previewHolder.scanListener = new QrScannerView.ScanListener() {
            @Override
            public final boolean onQrCodeScanned(DecodeResult result) {
                // The caller receives the decoded text under "result" and the barcode format's
                // ordinal under "format", and the activity then finishes.
                ScanQrCodeActivity.this.setResult(RESULT_OK,
                        new Intent()
                                .putExtra("result", result.text)
                                .putExtra("format", result.barcodeFormat.ordinal()));
                ScanQrCodeActivity.this.finish();
                return false;
            }

            @Override
            public final void onPreviewReady() {
                showShortcutPrompt();
            }

            @Override
            public final void onError() {
                // After a camera failure no result is set, so the caller receives the default
                // RESULT_CANCELED.
                Toast.makeText(ScanQrCodeActivity.this, R.string.camera_access_failure, Toast.LENGTH_SHORT).show();
                ScanQrCodeActivity.this.finish();
            }
        };
        // Without camera permission the activity closes straight away.
        if (!ObjectUtils.hasPermission(this, "android.permission.CAMERA")) {
            finish();
        }
    }

    @Override
    public final boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera and focus keys are consumed and do nothing, volume down and volume up turn the
        // torch off and on, and back finishes with RESULT_CANCELED.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_FOCUS:
                return true;
            case KeyEvent.KEYCODE_VOLUME_DOWN:
                previewHolder.cameraController.setTorch(false);
                return true;
            case KeyEvent.KEYCODE_VOLUME_UP:
                previewHolder.cameraController.setTorch(true);
                return true;
            case KeyEvent.KEYCODE_BACK:
                setResult(RESULT_CANCELED);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public final void onPause() {
        // resumed is cleared before stopping, so a later surface callback cannot restart scanning
        // while paused.
        previewHolder.resumed = false;
        previewHolder.stopScanning();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // resumed must be set before startScanning, which returns early otherwise; if the surface
        // is not ready yet, onSurfaceTextureAvailable starts scanning later.
        previewHolder.resumed = true;
        previewHolder.startScanning();
    }

    @Override
    public final void onStart() {
        super.onStart();

        Context context = shortcutPromptHelper.context;

        // With the scanner shortcut pinned, this start is reported as a use of it.
        if (ShortcutUtils.isQrScannerPinned(context)) {
            ShortcutUtils.reportQrScannerUsed(context);
        }

        // Count scanner openings, up to the limit at which the prompt stops being offered
        GeneralPrefs prefs = GeneralPrefs.get(shortcutPromptHelper.context);
        int openCount = prefs.sharedPreferences.getInt("qrscanner.open.count", 0);
        // The count stops at 6. The first opening stores 1 and passes the check in
        // showShortcutPrompt, while the sixth stores 6 and fails it, so only the first five
        // openings are eligible for the prompt.
        if (openCount < 6) {
            GeneralPrefs.Editor editor = prefs.edit();
            openCount++;
            editor.editor.putInt("qrscanner.open.count", openCount);
            editor.apply();
        }
        showShortcutPrompt();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // The currently tracked hint is dismissed when the activity stops.
        shortcutTracker.dismiss(0, false);
    }

    /**
     * Called from onStart and from onPreviewReady, and shows nothing unless the scanner is
     * scanning and the activity is at least STARTED.
     */
    public final void showShortcutPrompt() {
        if (!previewHolder.scanning) {
            return;
        }

        if (!getLifecycle().getCurrentState()
                .isAtLeast(Lifecycle.State.STARTED)) {
            return;
        }

        QrViewPositioner helper = shortcutPromptHelper;
        Context context = helper.context;

        int openCount;
        // The prompt needs a shortcut that can be added, is not yet pinned, has not been disabled
        // in preferences, and an open count below 6.
        boolean shouldShowPrompt = ShortcutUtils.isQrScannerAvailable()
                && !ShortcutUtils.isQrScannerPinned(context)
                && !GeneralPrefs.get(context).sharedPreferences.getBoolean("qrscanner.shortcut.suggestion.disabled", false)
                && (openCount = GeneralPrefs.get(context).sharedPreferences.getInt("qrscanner.open.count", 0)) >= 0
                && openCount < 6;
        if (!shouldShowPrompt) {
            return;
        }

        // Creating HintView
        FrameLayout root = findViewById(R.id.frame);
        QrScannerView receiver = previewHolder;
        String hint = context.getString(R.string.add_qr_scanner_shortcut_button);
        MaterialButton button =
                (MaterialButton) LayoutInflater.from(context)
                        .inflate(R.layout.iconed_button_hint_layout, root, false);
        // Without hint text the button keeps the text from the inflated layout.
        if (hint != null) {
            button.setText(hint);
        }
        button.setIcon(DrawableUtils2.getDrawable(context, R.drawable.ic_material_add_to_home_screen));
        OverlayPopup v = new OverlayPopup(root, button);

        // Adding listeners
        ShortcutTracker tracker = shortcutTracker;
        v.clickListeners.b(new ShortcutClickListener(helper, tracker));
        v.stateListeners.b(new ShortcutDismissListener(helper));
        // If the popup cannot be positioned against the scanner view it is abandoned before any
        // layout listener is registered.
        if (!QrViewPositioner.positionOverlay(v, receiver)) {
            return;
        }
        ShortcutStateListener stateListener = new ShortcutStateListener(helper, v, receiver, tracker);
        receiver.addOnLayoutChangeListener(stateListener);
        v.stateListeners.b(new QrScannerDismissListener(receiver, stateListener));

        // Nothing to do if this hint is already the tracked one and is showing
        boolean hintAlreadyShown = (v.equals(tracker.currentHint)) && (v.state == 1 || v.state == 0);

        if (!hintAlreadyShown) {
            // Any running animation on the previous hint is cancelled so its hide starts from
            // where it currently is.
            HintView previousHint = tracker.currentHint;
            if (previousHint != null && previousHint.state != 3) {
                previousHint.state = 2;
                Animator showAnimator = previousHint.showAnimator;
                if (showAnimator != null) {
                    showAnimator.cancel();
                }
                Animator hideAnimator = previousHint.hideAnimator;
                if (hideAnimator != null) {
                    hideAnimator.cancel();
                }
                previousHint.startHide();
            }

            // The new hint becomes the tracked one before it is shown.
            tracker.currentHint = v;
            v.stateListeners.b(new HintStateListener(tracker));

            HintView hintView = tracker.currentHint;
            if (!(hintView.state == 1 || hintView.state == 0)) {
                Animator showAnimator = hintView.showAnimator;
                if (showAnimator != null) {
                    showAnimator.cancel();
                }
                Animator hideAnimator = hintView.hideAnimator;
                if (hideAnimator != null) {
                    hideAnimator.cancel();
                }
                hintView.state = 1;
                View view = hintView.view;
                // The hint view is added to its container while invisible and then its show is
                // started.
                view.setVisibility(View.INVISIBLE);
                hintView.container.addView(view);
                hintView.startShow();
            }
        }
    }
}
