package unnamed;

import android.app.KeyguardManager;
import android.content.Context;
import android.hardware.biometrics.BiometricPrompt;
import android.os.CancellationSignal;

/**
 * A prompt that asks the user to unlock (biometrics or the device credential). The listener hears
 * whether it succeeded; subclasses hook the prompt being shown and the unlock finishing.
 */
public abstract class BiometricChecker {
    public final Context context;
    public final int titleRes;
    public final int descriptionRes;
    public final Listener listener;

    public BiometricChecker(Context context, int titleRes, int descriptionRes, Listener listener) {
        this.context = context;
        this.titleRes = titleRes;
        this.descriptionRes = descriptionRes;
        this.listener = listener;
    }

    /** True when the device has a secure lock to prompt for. */
    public static boolean isAvailable(Context context) {
        KeyguardManager keyguard = context.getSystemService(KeyguardManager.class);
        return keyguard != null && keyguard.isDeviceSecure();
    }

    public void show() {
        BiometricPrompt.Builder builder = new BiometricPrompt.Builder(context).setDeviceCredentialAllowed(true);
        builder.setTitle(titleRes != 0 ? context.getString(titleRes)
                : context.getApplicationInfo().loadLabel(context.getPackageManager()));
        if (descriptionRes != 0) {
            builder.setDescription(context.getString(descriptionRes));
        }
        builder.build().authenticate(new CancellationSignal(), context.getMainExecutor(),
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                        listener.onAuthenticated();
                        onFinished();
                    }

                    @Override
                    public void onAuthenticationError(int errorCode, CharSequence errString) {
                        listener.onAuthFailed();
                    }
                });
        onDialogShown();
    }

    /** Called once the prompt is up. */
    public void onDialogShown() {
    }

    /** Called after the listener has heard of a successful unlock. */
    public void onFinished() {
    }

    public interface Listener {
        void onAuthenticated();

        void onAuthFailed();
    }
}
