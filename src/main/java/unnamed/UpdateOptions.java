/*
 * Value object for an app update type and whether asset packs may be deleted. Equality with any
 * UpdateOptionsBase depends only on these two values.
 */
package unnamed;

public final class UpdateOptions extends UpdateOptionsBase {
    public final int appUpdateType;
    public final boolean allowAssetPackDeletion;

    public UpdateOptions(int appUpdateType, boolean allowAssetPackDeletion) {
        this.appUpdateType = appUpdateType;
        this.allowAssetPackDeletion = allowAssetPackDeletion;
    }

    @Override
    public final boolean getAllowAssetPackDeletion() {
        return this.allowAssetPackDeletion;
    }

    @Override
    public final int getUpdateType() {
        return this.appUpdateType;
    }

    @Override
    public final boolean equals(Object object) {
        if (object != this) {
            // Comparison goes through the getters, so another UpdateOptionsBase subclass holding
            // the same values counts as equal.
            if (object instanceof UpdateOptionsBase) {
                UpdateOptionsBase updateOptionsBase = (UpdateOptionsBase) object;
                return this.appUpdateType == updateOptionsBase.getUpdateType() && this.allowAssetPackDeletion == updateOptionsBase.getAllowAssetPackDeletion();
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Multiply-xor hash, where 1231 and 1237 are Boolean.hashCode's values for true and false.
        // For type 1 and deletion false: 1 ^ 1000003 = 1000002, then (1000002 * 1000003) ^ 1237
        // with int overflow.
        return ((this.appUpdateType ^ 1000003) * 1000003) ^ (true != this.allowAssetPackDeletion ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        return "AppUpdateOptions{appUpdateType=" + this.appUpdateType + ", allowAssetPackDeletion=" + this.allowAssetPackDeletion + "}";
    }
}
