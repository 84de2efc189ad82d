/*
 * Turns an intent and its URI into an IntentResolution through Resolver implementations, which the
 * resolvers list can hold. PackageResolver uses the intent's own package and switches to the apn
 * query parameter when that package is Play services. LookupResolver instead asks a
 * UrlPermissionResolver for a package based on the sanitized URL and writes that package into the
 * intent. Both record whether the URI scheme is intent, compared case-insensitively.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.browser.BrowserUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;

public final class IntentResolvers {
    public static final HashSet mapsPackages = new HashSet(Arrays.asList(new String[]{"com.google.android.apps.maps"}));
    public final ArrayList resolvers = new ArrayList();

    public static final class PackageResolver implements Resolver {
        @Override
        public final IntentResolution resolve(Intent intent, Uri uri) {
            String packageName = intent.getPackage();
            // Links handled by Play services name their target app in the "apn" parameter.
            if ("com.google.android.gms".equals(packageName)) {
                packageName = uri.getQueryParameter("apn");
                if (packageName == null) {
                    packageName = "com.google.android.gms";
                }
            }
            // Maps membership is checked only when isIgnoredUrl is false for the URI text and a
            // package name is known; otherwise the flag is false.
            boolean mapsPackage = !ViewFinder.isIgnoredUrl(uri.toString()) && packageName != null ? IntentResolvers.mapsPackages.contains(packageName) : false;
            HashSet hashSet = ExternalUrlResolver.allowedSchemes;
            String scheme = uri.getScheme();
            // A null scheme becomes an empty string, so a URI without a scheme is never treated as
            // an intent URI.
            boolean intentScheme = "intent".equals(scheme == null ? "" : scheme.toLowerCase(Locale.US));
            return new IntentResolution(intent, packageName, intentScheme, mapsPackage);
        }
    }

    public static final class LookupResolver implements Resolver {
        public final UrlPermissionResolver finder;
        public final Permission lookup;

        public LookupResolver(UrlPermissionResolver urlPermissionResolver, Permission permission) {
            this.finder = urlPermissionResolver;
            this.lookup = permission;
        }

        @Override
        public final IntentResolution resolve(Intent intent, Uri uri) {
            HashSet hashSet = ExternalUrlResolver.allowedSchemes;
            String packageName = null;
            // Non-network URIs get an empty string, which skips the lookup and leads to a null
            // result.
            String sanitizedUrl = UrlUtils.isNetworkUri(uri) ? BrowserUtils.getSanitizedUrl(uri) : "";
            if (!TextUtils.isEmpty(sanitizedUrl)) {
                packageName = this.finder.resolvePermission(sanitizedUrl, this.lookup);
            }
            if (packageName == null) {
                // Null means this resolver has no answer, and in that case the intent is left
                // unchanged.
                return null;
            }
            // This modifies the caller's intent, so afterwards it carries the package that the
            // lookup returned.
            intent.setPackage(packageName);
            String scheme = uri.getScheme();
            if (scheme == null) {
                scheme = "";
            }
            return new IntentResolution(intent, packageName, "intent".equals(scheme.toLowerCase(Locale.US)), false);
        }
    }

    public interface Resolver {
        IntentResolution resolve(Intent intent, Uri uri);
    }
}
