/*
 * Runs the pairing step that shows a confirmation code for the device TouchDevices is connecting
 * to. start registers a SyncListener and checks the current device list. checkDevices finds the
 * target, requires its "sync" capability unless mode is 1, derives a six-character code from the
 * local public key and shows it through the UI. Confirming the code starts a SyncMessageHandler,
 * and cancelling completes with 8; a missing target, key or UI completes with 0, and a target
 * without sync completes with 4. PairingStep.complete calls stop, which removes the listener,
 * hides the code and cancels the pending handler.
 */
package com.opera.android.touch;

import J.N;

import android.content.Context;

import com.opera.android.BrowserActivity;

import java.security.PublicKey;
import java.util.List;

import unnamed.Cancellable;
import unnamed.PairingCodeChecker;
import unnamed.RunnableTask;

public final class PairingFlow
    extends PairingStep {
    public final Context context;
    public final TouchDevices sessions;
    public final SignInManager controller;
    public final int mode;
    public final PairingUi.SessionListener ui;

    public boolean codeShown;
    /**
     * Holds the SyncMessageHandler started after confirmation, so stop can cancel it.
     */
    public Cancellable pending;

    /**
     * Copied from sessions.connectingId on each check. The listener uses it to notice when the
     * target disappears.
     */
    public String targetDeviceId;
    public SyncListener syncListener;

    public PairingFlow(BrowserActivity context, TouchDevices sessions, SignInManager controller, int mode,
        PairingUi.SessionListener ui) {
        super();

        this.context = context;
        this.sessions = sessions;
        this.controller = controller;
        this.mode = mode;
        this.ui = ui;
    }

    @Override
    public final void stop() {
        SyncListener listener = syncListener;
        if (listener != null) {
            sessions.removeListener(listener);
            syncListener = null;
        }

        dismissCode();

        Cancellable pending = this.pending;
        if (pending != null) {
            pending.cancel();
            this.pending = null;
        }
    }

    @Override
    public final void start() {
        syncListener = new SyncListener();

        TouchDevices sessions = this.sessions;
        sessions.addListener(syncListener);
        List<TouchDevices.DeviceInfo> devices = sessions.getDevices();
        if (!devices.isEmpty()) {
            checkDevices(devices);
        }
    }

    public final void checkDevices(List<TouchDevices.DeviceInfo> devices) {
        TouchDevices sessions = this.sessions;
        String connectingId = (targetDeviceId = sessions.connectingId);

        if (connectingId == null) {
            complete(0);
            return;
        }

        TouchDevices.DeviceInfo ad1 = null;
        for (TouchDevices.DeviceInfo fd: devices) {
            if (connectingId.equals(fd.getId())) {
                ad1 = fd;
                break;
            }
        }

        if (ad1 == null) {
            complete(0);
            return;
        }

        // Mode 1 skips the capability check, so a target without "sync" is accepted only in that
        // mode.
        if (!ad1.getCapabilities().contains("sync") && (mode != 1)) {
            complete(4);
            return;
        }

        PublicKey key = sessions.authProvider.getPublicKey();
        if (key == null) {
            complete(0);
            return;
        }

        // Hides a code that is still shown before showing a new one.
        dismissCode();

        long num = N.Mmz54ji0(key.getEncoded());
        // Takes the first six characters of the decimal string of the returned number; a string
        // shorter than six characters makes substring throw.
        String code = String.valueOf(num).substring(0, 6);
        codeShown = true;

        PairingUi.SessionListener ui = this.ui;
        if (ui != null) {
            ui.showCode(code);
            ui.setChecker(new PairingCodeChecker.Listener() {
                @Override
                public final void onSuccess() {
                    SignInManager controller1 = controller;
                    PairingUi.SessionListener ui1 = PairingFlow.this.ui;
                    String targetDeviceId1 = targetDeviceId;

                    PairingFlow flow = PairingFlow.this;

                    // Stored in pending so stop cancels it; flow::complete receives the result
                    // codes the handler reports.
                    pending = new SyncMessageHandler(controller1, ui1, targetDeviceId1,
                        new RunnableTask(flow, 29),
                        flow::complete);
                }

                @Override
                public final void onCancel() {
                    PairingFlow.this.complete(8);
                }
            });
        } else {
            complete(0);
        }
    }

    public final void dismissCode() {
        if (codeShown) {
            PairingUi.SessionListener ui = this.ui;
            if (ui != null) {
                ui.hideCode();
            }
            codeShown = false;
        }
    }

    public final class SyncListener
        implements TouchDevices.StateListener {
        @Override
        public final void onStateChanged(int v) {
            // Any pairing state below 2 ends the step with 0, the same threshold below which
            // sendMessage refuses to send.
            if (v < 2) {
                complete(0);
            }
        }

        @Override
        public final void onTaskAdded() {
        }

        @Override
        public final void onDevicesChanged() {
            PairingFlow outer = PairingFlow.this;

            String targetDeviceId1 = outer.targetDeviceId;
            // If no target has been chosen yet, the check is rerun when devices exist. Otherwise
            // the step ends with 0 once the target is no longer listed.
            if (targetDeviceId1 == null) {
                List<TouchDevices.DeviceInfo> devices = sessions.getDevices();
                if (!devices.isEmpty()) {
                    checkDevices(devices);
                }
                return;
            }

            boolean found =
                outer.sessions.findDevice(targetDeviceId1) != null;
            if (!found) {
                complete(0);
            }
        }
    }
}
