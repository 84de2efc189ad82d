package unnamed;

/** Where a DownloadSpec's provider keeps what it downloads. */
public final class StorageInfo {
}
