/*
 * Contract for installing on-demand modules and language resources, built on Play Core split
 * install types. Requests return an InstallTask, and session state can be queried by id or as a
 * whole. State changes reach listeners added with registerListener. startConfirmation takes a
 * session, an IntentSenderForResultStarter and an int, and can throw SendIntentException.
 */
package unnamed;

import android.content.IntentSender;
import android.support.annotation.NonNull;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;

import java.util.List;
import java.util.Locale;
import java.util.Set;

public interface ModuleInstallManager {
    @NonNull
    InstallTask installLanguages(List<Locale> list);

    @NonNull
    InstallTask cancelInstall(int i);

    @NonNull
    InstallTask getSessionStates();

    void registerListener(@NonNull SplitInstallStateUpdatedListener listener);

    void unregisterListener(@NonNull SplitInstallStateUpdatedListener listener);

    @NonNull
    InstallTask getSessionState(int i);

    @NonNull
    Set<String> getInstalledLanguages();

    @NonNull
    InstallTask deferInstall(List<String> list);

    InstallTask startInstall(@NonNull LanguageRequest languageRequest);

    boolean startConfirmation(@NonNull SplitInstallSessionState session, @NonNull IntentSenderForResultStarter launcher, int i) throws IntentSender.SendIntentException;

    @NonNull
    Set<String> getInstalledModules();
}
