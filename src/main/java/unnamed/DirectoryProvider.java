/*
 * Shared Producer whose invoke builds the live_score_sponsored_content directory under the app
 * data directory; SponsorFileStore passes it to a SynchronizedLazy.
 */
package unnamed;

import java.io.File;

import org.chromium.base.PathUtils;

public final class DirectoryProvider extends LambdaBase implements Producer {
    public static final DirectoryProvider instance;

    public DirectoryProvider() {
        super(0);
    }

    static {
        instance = new DirectoryProvider();
    }

    @Override
    public final Object invoke() {
        return new File(PathUtils.getDataDirectory(), "live_score_sponsored_content");
    }
}
