package unnamed;

import android.content.Context;

/**
 * The distribution's (a partner build's) configuration the onboarding reads: its flag bits (131072:
 * the OEM onboarding) and option bits (8: the default-browser page on old Android versions, 64:
 * no notification page). No file of the tree supplies a partner configuration, so the one of this
 * build sets no flag and no option.
 */
public final class DistributionConfig {
    public static DistributionConfig instance;

    public final Flags flags;

    public DistributionConfig(Flags flags) {
        this.flags = flags;
    }

    public static synchronized DistributionConfig get(Context context) {
        if (instance == null) {
            instance = new DistributionConfig(new Flags(0, 0));
        }
        return instance;
    }

    public final Flags getFlags() {
        return flags;
    }

    /** The configuration's flag and option bits. */
    public static final class Flags {
        public final int flags;
        public final int options;

        public Flags(int flags, int options) {
            this.flags = flags;
            this.options = options;
        }

        public final boolean hasFlag(int flag) {
            return (flags & flag) != 0;
        }

        public final boolean hasOption(int option) {
            return (options & option) != 0;
        }
    }
}
