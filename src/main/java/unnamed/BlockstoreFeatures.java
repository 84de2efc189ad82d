/*
 * Declares the named, versioned Play services features used for block store as shared constants
 * and collects them into one array.
 */
package unnamed;

import com.google.android.gms.common.Feature;

public final class BlockstoreFeatures {
    public static final Feature AUTH_BLOCKSTORE = new Feature("auth_blockstore", 3);
    private static final Feature BLOCKSTORE_DATA_TRANSFER = new Feature("blockstore_data_transfer", 1);
    private static final Feature BLOCKSTORE_NOTIFY_APP_RESTORE = new Feature("blockstore_notify_app_restore", 1);
    public static final Feature STORE_BYTES_WITH_OPTIONS = new Feature("blockstore_store_bytes_with_options", 1);
    public static final Feature IS_END_TO_END_ENCRYPTION_AVAILABLE = new Feature("blockstore_is_end_to_end_encryption_available", 1);
    public static final Feature ENABLE_CLOUD_BACKUP = new Feature("blockstore_enable_cloud_backup", 1);

    /**
     * Holds all six constants in declaration order. The two private features are reachable from
     * outside only through this array, so a new constant appears here only if it is added by hand.
     */
    public static final Feature[] ALL_FEATURES = {AUTH_BLOCKSTORE, BLOCKSTORE_DATA_TRANSFER, BLOCKSTORE_NOTIFY_APP_RESTORE, STORE_BYTES_WITH_OPTIONS, IS_END_TO_END_ENCRYPTION_AVAILABLE, ENABLE_CLOUD_BACKUP};
}
