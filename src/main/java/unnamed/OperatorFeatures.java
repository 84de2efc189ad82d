package unnamed;

import java.io.ByteArrayInputStream;
import java.io.IOException;

/**
 * The features the mobile operator's build turns on or off (remote config OFA_OPERATOR_FEATURES):
 * a set of flag bits like the app features', kept on disk and replaced when a new set is pushed.
 * Until a set arrives no feature is on.
 */
public final class OperatorFeatures extends ContentCache<PackageInfoCache.Info> {
    public static final ContentCache.HandlerFactory FACTORY = appContext -> new OperatorFeatures();

    public OperatorFeatures() {
        super(RemoteConfigType.OFA_OPERATOR_FEATURES, 17, "ofa_operator_features");
    }

    @Override
    public PackageInfoCache.Info createEmpty() {
        return new PackageInfoCache.Info(0);
    }

    @Override
    public PackageInfoCache.Info readContent(ExtendedDataInputStream in) throws IOException {
        return new PackageInfoCache.Info(in.readInt());
    }

    @Override
    public PackageInfoCache.Info parseContent(byte[] bytes) throws IOException {
        return readContent(new ExtendedDataInputStream(new ByteArrayInputStream(bytes)));
    }
}
