package unnamed;

import com.google.android.play.core.splitinstall.testing.FakeSplitInstallManager;

/**
 * The split install manager ProviderDelegate picks when a local splits directory is given: the
 * Play library's local manager, which installs the splits found in that directory.
 */
public final class FallbackSplitManager extends PlayCoreSplitManager {
    public FallbackSplitManager(FakeSplitInstallManager manager) {
        super(manager);
    }
}
