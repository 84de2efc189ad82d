package unnamed;

import android.content.IntentSender;
import android.support.annotation.NonNull;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.SplitInstallManager;
import com.google.android.play.core.splitinstall.SplitInstallRequest;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * SplitInstallApi over the Play split install manager: each call goes to the same call of the
 * manager.
 */
public class PlayCoreSplitManager implements SplitInstallApi {
    public final SplitInstallManager manager;

    public PlayCoreSplitManager(SplitInstallManager manager) {
        this.manager = manager;
    }

    @Override
    public Task<Void> deferInstall(List<Locale> list) {
        return manager.deferredLanguageInstall(list);
    }

    @Override
    public boolean startConfirmationDialog(@NonNull SplitInstallSessionState state, @NonNull IntentSenderForResultStarter starter, int requestCode) throws IntentSender.SendIntentException {
        return manager.startConfirmationDialogForResult(state, starter, requestCode);
    }

    @Override
    public Set<String> getPendingLanguages() {
        return manager.getInstalledLanguages();
    }

    @Override
    public Set<String> getRequiredLanguages() {
        return manager.getInstalledModules();
    }

    @Override
    public void unregisterListener(@NonNull SplitInstallStateUpdatedListener listener) {
        manager.unregisterListener(listener);
    }

    @Override
    public Task<SplitInstallSessionState> getInstallState(int id) {
        return manager.getSessionState(id);
    }

    @Override
    public Task<List<SplitInstallSessionState>> getInstalledLanguages() {
        return manager.getSessionStates();
    }

    @Override
    public void registerListener(@NonNull SplitInstallStateUpdatedListener listener) {
        manager.registerListener(listener);
    }

    @Override
    public Task<Void> cancelInstall(int sessionId) {
        return manager.cancelInstall(sessionId);
    }

    @Override
    public Task<Integer> startInstall(@NonNull LanguageRequest request) {
        SplitInstallRequest.Builder builder = SplitInstallRequest.newBuilder();
        for (String module : request.language) {
            builder.addModule(module);
        }
        return manager.startInstall(builder.build());
    }

    @Override
    public Task<Void> installLanguages(List<String> list) {
        return manager.deferredInstall(list);
    }
}
