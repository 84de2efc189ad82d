package unnamed;

import org.chromium.components.download.DownloadCollectionBridge;

/**
 * The app's download collection bridge, installed as the engine's (DownloadsInitializer). The
 * engine stand-in asks it for nothing, so it adds nothing to the bridge.
 */
public final class CollectionSink extends DownloadCollectionBridge {
}
