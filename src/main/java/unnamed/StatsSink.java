package unnamed;

import javax.inject.Provider;

/**
 * A provider that serves one of several objects by its kind (kind 4: ThumbnailConfig.sizes'
 * ThumbnailService; VisitStatsTracker reads a BrowserEventSink from another kind). No caller tells
 * what any kind makes, so get() answers no kind yet (RULE 0: WAIT).
 */
public final class StatsSink implements Provider {
    public final int kind;

    public StatsSink(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
