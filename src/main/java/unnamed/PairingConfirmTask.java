package unnamed;

import com.opera.android.touch.FlowPairFragment;
import com.opera.android.touch.PairingCodeController;
import com.opera.api.Callback;

/**
 * Asks the user to confirm a pairing: shows the device's six digit code and name in the flow code
 * screen over the pairing fragment (kept as its dialogFragment). The user's answer goes to the
 * callback as a pairing result: a match is VERIFIED_AND_AUTHENTICATED, a refusal
 * VERIFICATION_MISSMATCH. Kind 0 is the only kind made.
 */
public final class PairingConfirmTask implements Runnable {
    public final FlowPairFragment fragment;
    public final String code;
    public final String name;
    public final Callback<PairingCodeController.PairingResult> callback;
    public final int kind;

    public PairingConfirmTask(FlowPairFragment fragment, String code, String name, Callback<PairingCodeController.PairingResult> callback, int kind) {
        this.fragment = fragment;
        this.code = code;
        this.name = name;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void run() {
        FlowPairFragment owner = this.fragment;
        if (owner.dialogFragment != null) {
            owner.dialogFragment.dismiss();
        }
        VerifyCodeFragment dialog = new VerifyCodeFragment();
        dialog.mode = 1;
        dialog.code = new ValueLiveData<>(this.code);
        dialog.contact = this.name;
        dialog.matchEnabled = new ValueLiveData<>(Boolean.TRUE);
        dialog.resultCallback = matched -> this.callback.onResult(Boolean.TRUE.equals(matched)
                ? PairingCodeController.PairingResult.VERIFIED_AND_AUTHENTICATED
                : PairingCodeController.PairingResult.VERIFICATION_MISSMATCH);
        owner.dialogFragment = dialog;
        dialog.showPopup(owner.requireContext());
    }
}
