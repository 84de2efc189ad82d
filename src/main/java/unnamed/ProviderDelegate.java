/*
 * Split-install API that forwards each call to one of two managers, chosen again for every call.
 * delegate() asks the file provider first. A null file selects the Play Core manager, and any file
 * selects the fallback manager. The manager that handles a call can differ from the previous one
 * if the file provider's answer changes.
 */
package unnamed;

import android.content.IntentSender;
import android.support.annotation.NonNull;

import com.google.android.play.core.common.IntentSenderForResultStarter;
import com.google.android.play.core.splitinstall.SplitInstallSessionState;
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener;
import com.google.android.play.core.tasks.Task;

import java.io.File;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public final class ProviderDelegate
implements SplitInstallApi {
    public final ValueProvider2<PlayCoreSplitManager> playProvider;
    public final ValueProvider2<FallbackSplitManager> fallbackProvider;
    public final ValueProvider2<File> fileProvider;

    @Override
    @NonNull
    public final Task deferInstall(List<Locale> list) {
        return this.delegate().deferInstall(list);
    }

    @Override
    public final boolean startConfirmationDialog(@NonNull SplitInstallSessionState h, @NonNull IntentSenderForResultStarter r, int id) throws IntentSender.SendIntentException {
        // Returns what the chosen manager reports. A SendIntentException from starting the intent
        // passes through unchanged.
        return this.delegate().startConfirmationDialog(h, r, id);
    }

    @Override
    @NonNull
    public final Set<String> getPendingLanguages() {
        return this.delegate().getPendingLanguages();
    }

    @Override
    @NonNull
    public final Set<String> getRequiredLanguages() {
        return this.delegate().getRequiredLanguages();
    }

    @Override
    public final void unregisterListener(@NonNull SplitInstallStateUpdatedListener listener) {
        this.delegate().unregisterListener(listener);
    }

    @Override
    @NonNull
    public final Task getInstallState(int id) {
        return this.delegate().getInstallState(id);
    }

    @Override
    @NonNull
    public final Task getInstalledLanguages() {
        return this.delegate().getInstalledLanguages();
    }

    @Override
    public final void registerListener(@NonNull SplitInstallStateUpdatedListener listener) {
        this.delegate().registerListener(listener);
    }

    @Override
    @NonNull
    public final Task cancelInstall(int sessionId) {
        return this.delegate().cancelInstall(sessionId);
    }

    @Override
    public final Task startInstall(@NonNull LanguageRequest r) {
        return this.delegate().startInstall(r);
    }

    @Override
    @NonNull
    public final Task installLanguages(List<String> list) {
        return this.delegate().installLanguages(list);
    }

    /**
     * Calls fileProvider and one manager provider on every invocation; nothing is cached here.
     */
    public final SplitInstallApi delegate() {
        File file = this.fileProvider.get();
        // For example, fileProvider yields null, so playProvider.get() is used; fileProvider
        // yields a File, so fallbackProvider.get() is used.
        ValueProvider2<?> provider = file == null ? this.playProvider : this.fallbackProvider;
        // The cast requires whatever each provider returns to implement SplitInstallApi.
        return (SplitInstallApi)provider.get();
    }

    public ProviderDelegate(ValueProvider2<PlayCoreSplitManager> playProvider, ValueProvider2<FallbackSplitManager> fallbackProvider, ValueProvider2<File> fileProvider) {
        this.playProvider = playProvider;
        this.fallbackProvider = fallbackProvider;
        this.fileProvider = fileProvider;
    }
}
