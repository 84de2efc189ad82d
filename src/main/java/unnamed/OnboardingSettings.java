package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The onboarding settings the server pushes (ONBOARDING_SETTINGS): a set of flag bits. Until a
 * set arrives no flag is set.
 */
public final class OnboardingSettings extends ContentCache<OnboardingSettings.Snapshot> {
    public static final ContentCache.HandlerFactory FACTORY = context -> new OnboardingSettings();

    /** One set of flags. */
    public static final class Snapshot {
        public final int flags;

        public Snapshot(int flags) {
            this.flags = flags;
        }
    }

    public OnboardingSettings() {
        super(RemoteConfigType.ONBOARDING_SETTINGS, 1, "onboarding_settings");
    }

    @Override
    public Snapshot createEmpty() {
        return new Snapshot(0);
    }

    @Override
    public Snapshot readContent(ExtendedDataInputStream in) throws IOException {
        return new Snapshot(in.readInt());
    }

    @Override
    public Snapshot parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
