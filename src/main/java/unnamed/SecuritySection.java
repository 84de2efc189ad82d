package unnamed;

/**
 * A settings node listed on the privacy and security page (PrivacySettingsPage), between the site
 * settings and the secure DNS nodes. The page only lists it by its id; the node that builds its
 * row is its subclass.
 */
public abstract class SecuritySection extends PagedDataBase {
    public SecuritySection(int id) {
        super(id);
    }
}
