/*
 * Decides whether a URL from a page goes to another app and launches it if so. resolveUrl handles
 * mailto and wtai itself and sends other URLs through an ordered list of resolvers, then builds an
 * action that starts an activity after checks on the package, user gesture, application state and
 * resolvability. In private mode or with a VPN active it can ask the tab host to confirm first.
 * The outcome is an ExternalResult whose code is set at once, or later by the confirmation
 * callback, when waiting callbacks receive true for codes 2 and 3.
 */
package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.ContactsContract;
import android.text.TextUtils;

import com.browser.operb.R;
import com.opera.android.browser.BrowserFragment;
import com.opera.android.browser.BrowserUtils;
import com.opera.api.Callback;

import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.chromium.base.ApplicationStatus;

public final class ExternalUrlResolver {
    /**
     * Schemes whose own data URL may serve as the fallback when no activity resolves the intent.
     */
    public static final HashSet allowedSchemes = new HashSet(Arrays.asList(new String[]{"about", "bitcoin", "blob", "chrome", "content", "data", "ethereum", "file", "http", "https", "inline", "javascript", "opera-distiller", "opera-offline", "https"}));
    public final Context context;
    public final IntentHost handler;
    /**
     * Shared policy queried in private mode for a stored state per sanitized page, scheme and
     * package.
     */
    public final StateStore externalUrlPolicy = StateStore.instance;
    public final Provider4<UrlPermissionResolver> resultProvider;

    public ExternalUrlResolver(com.opera.android.BrowserActivity2 activity, IntentHost urlTabEvent, Provider4<UrlPermissionResolver> urlPermissionResolverSupplier) {
        this.context = activity.getApplicationContext();
        this.handler = urlTabEvent;
        this.resultProvider = urlPermissionResolverSupplier;
    }

    /**
     * URLs without a scheme are ignored; scheme comparisons use the lowercased scheme.
     */
    public final ExternalResult resolveUrl(String unencodedUrl, String inPageUrl, ExternalUrlRequest event) {
        Uri parsedUrl = Uri.parse(unencodedUrl.trim());
        if (parsedUrl.getScheme() == null) {
            return ExternalResult.ignored();
        }
        String scheme = parsedUrl.getScheme();
        if (scheme == null) {
            scheme = "";
        } else {
            scheme = scheme.toLowerCase(Locale.US);
        }
        if ("mailto".equals(scheme)) {
            return startExternalIntent(new Intent("android.intent.action.SENDTO", parsedUrl), true);
        } else if ("wtai".equals(scheme)) {
            if (parsedUrl.isHierarchical()) {
                // The path must be /ap or /mc, then zero or more ;-prefixed parameters and an
                // optional !-suffix; /mc;5551234 gives type mc and parameter string ;5551234.
                Matcher matcher = Pattern.compile("/(ap|mc)((?:;[^;]*)*)(!.*)?").matcher(parsedUrl.getPath());
                String[] params = null;
                if (matcher.matches()) {
                    String authority = parsedUrl.getAuthority();
                    String type = matcher.group(1);
                    String paramString = matcher.group(2);
                    // Only the wp authority is handled; any other wtai URL falls through to an
                    // ignored result.
                    if ("wp".equals(authority)) {
                        if (paramString.length() > 0) {
                            // The leading ; is dropped before splitting, so ;a;b gives a and b.
                            params = paramString.substring(1).split(";");
                        }
                        if ("mc".equals(type)) {
                            String content = params != null ? Uri.encode(params[0]) : "";
                            // mc re-enters resolveUrl as a tel: URL with the first parameter
                            // encoded, or an empty number when there are no parameters.
                            return resolveUrl("tel:" + content, inPageUrl, event);
                        } else if ("ap".equals(type)) {
                            // ap opens a contact insert screen, filling up to three parameters as
                            // phone, name and notes.
                            Intent intent = new Intent("android.intent.action.INSERT", ContactsContract.Contacts.CONTENT_URI);
                            if (params != null) {
                                if (params.length > 0) {
                                    intent.putExtra("phone", params[0]);
                                }
                                if (params.length > 1) {
                                    intent.putExtra("name", params[1]);
                                }
                                if (params.length > 2) {
                                    intent.putExtra("notes", params[2]);
                                }
                            }
                            return startExternalIntent(intent, true);
                        }
                    }
                }
            }
            return ExternalResult.ignored();
        } else {
            UrlPermissionResolver resultProvider = this.resultProvider.get();
            IntentResolvers delegatingResolver = new IntentResolvers();
            ArrayList<IntentResolvers.Resolver> resolvers = delegatingResolver.resolvers;
            // Resolvers are tried in insertion order and the first non-null result wins.
            resolvers.add(new IntentResolvers.LookupResolver(resultProvider, Permission.GRANTED));
            resolvers.add(new IntentResolvers.PackageResolver());
            String urlStr2 = parsedUrl.toString();
            if (ViewFinder.isCallto(urlStr2)) {
                urlStr2 = urlStr2.replaceAll("^callto:", "tel:");
            }
            Intent parsedIntent = null;
            try {
                String quotedAndroidMimeTypeAndUrl = UrlUtils.normalize(urlStr2);
                // A malformed URI leaves parsedIntent null, which ends in an ignored result.
                parsedIntent = Intent.parseUri(quotedAndroidMimeTypeAndUrl, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException unused2) {
            }
            IntentResolution resolvedIntent = null;
            if (parsedIntent != null) {
                Iterator it = resolvers.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    IntentResolution result = ((IntentResolvers.Resolver) it.next()).resolve(parsedIntent, parsedUrl);
                    if (result != null) {
                        resolvedIntent = result;
                        break;
                    }
                }
            }
            if (resolvedIntent == null) {
                return ExternalResult.ignored();
            }
            ExternalAction externalAction = null;
            String preferredPackageName = resolvedIntent.packageName;
            boolean isUserAction = event.userGesture;
            // A result with no package proceeds only for a user gesture.
            if (preferredPackageName == null && !isUserAction) {
                return ExternalResult.ignored();
            }
            // Without background permission the app must be in the foreground and the navigation user-initiated.
            if (!resolvedIntent.mapsPackage
                    && (ApplicationStatus.getStateForApplication() != 1 || !isUserAction)) {
                return ExternalResult.ignored();
            }
            Intent intent2 = resolvedIntent.intent;
            // A resolvable intent launches directly. Otherwise a fallback URL is looked up, and
            // only an intent-scheme URL with no fallback gets a launcher; every other unresolved
            // case leaves externalAction null and is ignored.
            if (com.opera.android.utilities.PackageUtils.resolveActivity(this.context, intent2) != null) {
                externalAction = new IntentExternalAction(this, resolvedIntent);
            } else {
                String browserFallbackUrl = null;
                try {
                    browserFallbackUrl = resolvedIntent.intent.getStringExtra("browser_fallback_url");
                    if (browserFallbackUrl == null && !resolvedIntent.intentScheme && allowedSchemes.contains(resolvedIntent.intent.getScheme())) {
                        browserFallbackUrl = resolvedIntent.intent.getData().toString();
                    }
                } catch(Throwable ignore) { }
                if (browserFallbackUrl == null && resolvedIntent.intentScheme) {
                    String packageName = Uri.decode(this.context.getPackageName());
                    ExternalUrlResolver parent = this;
                    externalAction = new BrowsableIntentLauncher(parent, resolvedIntent, packageName);
                }
            }
            if (externalAction == null) {
                return ExternalResult.ignored();
            }
            // An action that declines handling still runs, and the result gets code 3.
            if (!externalAction.shouldHandle()) {
                externalAction.run();
                return ExternalResult.withResult(false);
            }
            IntentHost urlTabEvent = handler;
            // In private mode the stored state decides: 1 asks for confirmation, 2 runs the action
            // without asking, and any other value runs nothing; every case but 1 returns code 2.
            if (event.privateMode) {
                if (inPageUrl == null) {
                    inPageUrl = "";
                }
                Uri referrer = Uri.parse(inPageUrl);
                // Page URLs that cannot be sanitized are looked up under an empty string.
                String sanitizedUrl = UrlUtils.isSanitizable(inPageUrl) ? BrowserUtils.getSanitizedUrl(referrer) : "";
                int externalUrlState = this.externalUrlPolicy.getState(sanitizedUrl, scheme, preferredPackageName);
                if (externalUrlState == 1) {
                    PrivateUrlAction privateUrlAction = new PrivateUrlAction(this, externalAction, sanitizedUrl, scheme, preferredPackageName);
                    ExternalResult externalUrlResult = new ExternalResult();
                    MultiCallback3 multiCallback = new MultiCallback3(privateUrlAction, 4, externalUrlResult);
                    // If the host cannot show the dialog, the pending result is set to 4 at once
                    // and its callbacks get false.
                    if (!urlTabEvent.confirmExternalUrl(event, R.string.external_url_private_confirmation_message, multiCallback)) {
                        externalUrlResult.setResultAndNotify(4);
                    }
                    return externalUrlResult;
                } else if (externalUrlState == 2) {
                    externalAction.run();
                }
                return ExternalResult.withResult(true);
            } else if (event.vpnActive) {
                // With a VPN active, confirmation is always requested, with the same fallback to
                // 4.
                DispatchAdapter dispatchAdapter = new DispatchAdapter(externalAction, 9);
                ExternalResult externalUrlResult = new ExternalResult();
                MultiCallback3 multiCallback = new MultiCallback3(dispatchAdapter, 4, externalUrlResult);
                if (!urlTabEvent.confirmExternalUrl(event, R.string.external_url_vpn_confirmation_message, multiCallback)) {
                    externalUrlResult.setResultAndNotify(4);
                }
                return externalUrlResult;
            }
            externalAction.run();
            return ExternalResult.withResult(true);
        }
    }

    /**
     * Returns an ignored result when no activity resolves or launching throws
     * ActivityNotFoundException; otherwise starts the intent and returns code 2. When external is
     * false, the intent and its selector are limited to browsable activities with no explicit
     * component.
     */
    public final ExternalResult startExternalIntent(Intent intent, boolean external) {
        if (com.opera.android.utilities.PackageUtils.resolveActivity(this.context, intent) == null) {
            return ExternalResult.ignored();
        }
        try {
            if (!external) {
                intent.addCategory("android.intent.category.BROWSABLE");
                intent.setComponent(null);
                intent.putExtra("externally_handled", true);
                if (intent.getSelector() != null) {
                    intent.getSelector().addCategory("android.intent.category.BROWSABLE");
                    intent.getSelector().setComponent(null);
                }
            }
            // For this scheme with a package but no component, the package's launch activity
            // becomes the component if it has one.
            if (intent.getComponent() == null && TextUtils.equals(intent.getScheme(), "amazon") && !TextUtils.isEmpty(intent.getPackage())) {
                Intent launchIntentForPackage = this.context.getPackageManager().getLaunchIntentForPackage(intent.getPackage());
                if (launchIntentForPackage != null) {
                    intent.setComponent(launchIntentForPackage.getComponent());
                }
            }
            if ("android.intent.action.VIEW".equals(intent.getAction())) {
                intent.putExtra("com.android.browser.application_id", this.context.getPackageName());
            }
            // setFlags replaces any flags already set; NEW_TASK is needed to start an activity
            // from the application context.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            this.context.startActivity(intent);
            return ExternalResult.withResult(true);
        } catch (ActivityNotFoundException unused) {
            return ExternalResult.ignored();
        }
    }

    public interface ExternalAction extends Runnable {
        /**
         * Defaults to true; returning false makes resolveUrl run the action and report code 3.
         */
        default boolean shouldHandle() {
            return true;
        }
    }

    /** Shows the confirmation of a hand-off in the request's tab; false when it cannot be shown. */
    public interface IntentHost {
        boolean confirmExternalUrl(ExternalUrlRequest request, int messageId, ConfirmationDialog.ResultListener listener);
    }

    /**
     * Starts at code 1 until a result is set; listed callbacks are notified once and then dropped.
     */
    public static final class ExternalResult {
        public final ArrayList callbacks = new ArrayList();
        public int result = 1;

        public static ExternalResult ignored() {
            ExternalResult result = new ExternalResult();
            result.setResultAndNotify(4);
            return result;
        }

        public static ExternalResult withResult(boolean handled) {
            ExternalResult result = new ExternalResult();
            result.setResultAndNotify(handled ? 2 : 3);
            return result;
        }

        /**
         * Each callback gets true for codes 2 and 3 and false otherwise, such as for 4; clearing
         * the list means a later call notifies only callbacks added since.
         */
        public final void setResultAndNotify(int result) {
            this.result = result;
            Iterator it = this.callbacks.iterator();
            while (it.hasNext()) {
                Callback callback = (Callback) it.next();
                int current = this.result;
                callback.onResult2(current == 2 || current == 3);
            }
            this.callbacks.clear();
        }
    }
}
