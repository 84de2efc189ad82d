package unnamed;

import android.content.IntentSender;
import android.support.annotation.NonNull;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Installs feature modules and language splits, and reports install sessions to registered
 * listeners. ProviderDelegate hands each call to the Play manager or the fallback one.
 */
public interface SplitInstallApi {
    /** Installs the languages later, when the app is not in use. */
    @NonNull
    Task<Void> deferInstall(List<Locale> list);

    boolean startConfirmationDialog(@NonNull SplitInstallSessionState state, @NonNull IntentSenderForResultStarter starter, int requestCode) throws IntentSender.SendIntentException;

    /** The installed languages. */
    @NonNull
    Set<String> getPendingLanguages();

    /** The installed modules. */
    @NonNull
    Set<String> getRequiredLanguages();

    void unregisterListener(@NonNull SplitInstallStateUpdatedListener listener);

    /** The state of the session with the given id. */
    @NonNull
    Task<SplitInstallSessionState> getInstallState(int id);

    /** The states of all sessions. */
    @NonNull
    Task<List<SplitInstallSessionState>> getInstalledLanguages();

    void registerListener(@NonNull SplitInstallStateUpdatedListener listener);

    @NonNull
    Task<Void> cancelInstall(int sessionId);

    /** Starts installing the request's modules; the task gives the session id. */
    Task<Integer> startInstall(@NonNull LanguageRequest request);

    /** Installs the modules later, when the app is not in use. */
    @NonNull
    Task<Void> installLanguages(List<String> list);
}
