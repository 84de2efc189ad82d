// Stand-in for the social/login SDK: the dialog of a device sign-in (a code to enter on another device).
// Sign-in reports no account here; T1 cancels the dialog.
package com.melritra.login;

import androidx.fragment.app.DialogFragment;

public class DeviceAuthDialog extends DialogFragment {
    public static int z0;

    /** Cancels the device sign-in. */
    public void T1() {
        dismissAllowingStateLoss();
    }
}
