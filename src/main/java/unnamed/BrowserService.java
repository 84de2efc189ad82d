package unnamed;

/**
 * The browser activity's settings service (BrowserActivity.getService): the chosen entries of the
 * ad blocking lists and the reset of site permissions.
 */
public interface BrowserService {
    /** The selected list entries, by index; the service keeps the array it is given. */
    void setSelectedIndices(int[] indices);

    /** Forgets every site permission the user granted or denied. */
    void resetPermissions();
}
