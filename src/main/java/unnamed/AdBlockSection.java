package unnamed;

/**
 * A settings node listed on the privacy and security page (PrivacySettingsPage), between the secure
 * DNS and the VPN nodes. The page only lists it by its id; the node that builds its row is its
 * subclass.
 */
public abstract class AdBlockSection extends PagedDataBase {
    public AdBlockSection(int id) {
        super(id);
    }
}
