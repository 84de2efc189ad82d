package unnamed;

import android.net.Uri;
import android.text.TextUtils;

/**
 * Finds the app that may open a given URL, depending on permission.
 */
public final class UrlPermissionResolver {
    public final PermissionManager permissionManager;

    public UrlPermissionResolver(PermissionManager permissionManager) {
        this.permissionManager = permissionManager;
    }

    /**
     * Determines the package name of an app that may receive this URL.
     *
     * @param url        Link to be opened via an app
     * @param permission Permission to match against the stored permission for external apps
     * @return Package name, or null.
     */
    public final String resolvePermission(String url, Permission permission) {
        SocialAppLink link = null;
        // An empty url, or one with no host, gives null.
        if (!TextUtils.isEmpty(url)) {
            String host = Uri.parse(url).getHost();
            if (!TextUtils.isEmpty(host)) {
                // The first link that lists the host decides the result, and the loop ends there
                // either way.
                for (SocialAppLink element : SocialAppLink.values()) {
                    if (element.hosts.contains(host)) {
                        link = element;
                        Permission granted = Permission.GRANTED;
                        // Such links return their package only for GRANTED, without looking up a
                        // stored permission.
                        if (link.requiresHostCheck) {
                            if (permission == granted) {
                                return link != null ? link.packageName : null;
                            }
                            break;
                        }
                        PermissionType type = PermissionType.EXTERNAL_APPS;
                        Permission savedPermission = permissionManager.getPermission(type, url, false);
                        // Matches when the stored permission equals the requested one, or when ASK
                        // is requested and GRANTED is stored.
                        if (savedPermission == permission
                                || permission == Permission.ASK && savedPermission == granted) {
                            return link != null ? link.packageName : null;
                        }
                        break;
                    }
                }
            }
        }
        return null;
    }
}
