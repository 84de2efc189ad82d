package unnamed;

/**
 * Who a site's permission request answers to: the permission manager, and whether the request
 * comes from private browsing (the answer is then kept in the private store).
 */
public final class PermissionOwner implements SitePermissionRequest.PermissionRequestOwner {
    public final PermissionManager manager;
    public final boolean incognito;

    public PermissionOwner(PermissionManager manager, boolean incognito) {
        this.manager = manager;
        this.incognito = incognito;
    }
}
