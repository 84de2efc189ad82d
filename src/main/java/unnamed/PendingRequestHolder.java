package unnamed;

import com.opera.android.touch.PairingChannel;

/**
 * The sign-in that waits for two-factor verification: TwoFactorAuthenticationActivity.start puts it
 * here before starting the activity, which takes it up when its views are set up.
 */
public final class PendingRequestHolder {
    public static PairingChannel.SignInTask current;

    private PendingRequestHolder() {
    }
}
