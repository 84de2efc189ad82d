package unnamed;

/** The options of an in-app update request: the update type and whether asset packs may be deleted. */
public abstract class UpdateOptionsBase {

    public abstract int getUpdateType();

    public abstract boolean getAllowAssetPackDeletion();
}
