/*
 * Static helpers for launch and view intents: they build the app's launch intent, extract and
 * screen URL schemes, drop extras that cannot be unparceled, report which action an incoming
 * intent carries, point a document picker at a starting location, and read flags or typed extras.
 * extractScheme feeds both isScriptScheme and stripNestedSchemes, which peels script-style
 * prefixes off a URL until another scheme remains. The only shared state is ALLOWED_SCHEMES and
 * one Random.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.nfc.NfcAdapter;
import android.os.BadParcelableException;
import android.os.BaseBundle;
import android.os.Bundle;
import android.provider.DocumentsContract;

import com.opera.android.crashhandler.CrashReporter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Locale;
import java.util.Random;

public final class IntentUtils {

    /**
     * Entries are lowercase and HashSet lookups are case-sensitive, so isAllowedScheme finds a
     * match only when the scheme it looks up is lowercase.
     */
    public static final HashSet<String> ALLOWED_SCHEMES =
            new HashSet<>(
                    Arrays.asList(
                            "http", "https", "about", "ethereum", "bitcoin", "ofa", "file", "content", "dweb",
                            "ipfs", "ipns"));

    /**
     * One generator serves every nextRandomInt call; java.util.Random is thread-safe, so
     * concurrent callers can share it.
     */
    public static final Random RANDOM = new Random();

    public static ComponentName getLaunchComponent(Context context) {
        // The package manager's launch intent for this package supplies the component; if that
        // intent or its component is null, a fixed class name in this package is used instead.
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        return (intent != null && intent.getComponent() != null)
                ? intent.getComponent()
                : new ComponentName(context, "com.opera.Opera");
    }

    public static Intent createLaunchIntent(Context applicationContext) {
        Intent intent = new Intent();
        // NEW_TASK allows starting from a non-activity context such as the application context;
        // CLEAR_TOP closes activities above an existing instance of the target instead of stacking
        // another one.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.setComponent(getLaunchComponent(applicationContext));
        return intent;
    }

    public static int nextRandomInt() {
        return RANDOM.nextInt();
    }

    public static String extractScheme(String url) {
        // Only the text before the first colon counts; a URL with no colon has no scheme, and null
        // is returned.
        int pos = url.indexOf(":");
        if (pos < 0) return null;
        // Locale.US keeps lowercasing independent of the device locale; trim removes outer
        // whitespace but not characters inside the scheme.
        String scheme = url.substring(0, pos).toLowerCase(Locale.US).trim();
        boolean valid = true;
        for (int i = 0; i < scheme.length(); i++) {
            char c = scheme.charAt(i);
            if (!Character.isLetterOrDigit(c) && c != '-' && c != '+' && c != '.') {
                valid = false;
                break;
            }
        }
        // Any character outside letters, digits and -+. triggers a pass that keeps only a-z, 0-9
        // and -+. ; for example "Java\tScript:x" lowercases to "java\tscript" and comes back as
        // "javascript". Non-ASCII letters accepted by Character.isLetterOrDigit pass the first
        // check, so they come back unchanged.
        return valid ? scheme : scheme.replaceAll("[^a-z0-9.+-]", "");
    }

    public static boolean isScriptScheme(String scheme) {
        return scheme != null
                && (scheme.toLowerCase(Locale.US).equals("javascript")
                        || scheme.toLowerCase(Locale.US).equals("jar"));
    }

    /**
     * The normalized URL's scheme, lowercased, must be one of ALLOWED_SCHEMES.
     */
    public static boolean isAllowedScheme(String url) {
        return ALLOWED_SCHEMES.contains(UrlUtils.getScheme(UrlUtils.normalize(url)));
    }

    public static void sanitizeExtras(Intent intent) {
        // Extras stay parceled until touched, so size() forces the unparcel here, where a failure
        // can be caught, rather than at some later read.
        BaseBundle extras = intent.getExtras();
        if (extras == null) return;

        try {
            extras.size(); // unpacks the bundle
        } catch (BadParcelableException e) {
            CrashReporter.report(e);
            // All extras are dropped after the error is reported, not just the entry that failed.
            intent.replaceExtras((Bundle) null);
        } catch (RuntimeException e) {
            // Only a RuntimeException caused by ClassNotFoundException is treated as a bad parcel;
            // any other one is rethrown unchanged.
            if (!(e.getCause() instanceof ClassNotFoundException)) {
                throw e;
            }
            CrashReporter.report(e);
            intent.replaceExtras((Bundle) null);
        }
    }

    public static void reportIntent(Intent intent, boolean fromColdStart, boolean toForeground) {
        // NONE stays when the intent or its action is null and for ACTION_MAIN; the launch mode
        // follows toForeground unless a case below sets USER_INITIATED.
        IntentCategory category = IntentCategory.NONE;
        LaunchMode launchMode =
                toForeground ? LaunchMode.FOREGROUND : LaunchMode.BACKGROUND;
        String detail = null;
        if (intent != null && intent.getAction() != null) {
            switch (intent.getAction()) {
                case "com.opera.android.flow.ACTION_NOTIFICATION":
                    category = IntentCategory.NOTIFICATION;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.NEW_TAB":
                    category = IntentCategory.NEW_TAB;
                    break;
                case "com.opera.android.action.SEARCH":
                    category = IntentCategory.SEARCH;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.SEARCH_FROM_WIDGET":
                    category = IntentCategory.SEARCH_WIDGET;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.VOICE_SEARCH_FROM_WIDGET":
                    category = IntentCategory.VOICE_SEARCH;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.SCAN_QR_CODE_FROM_WIDGET":
                    category = IntentCategory.QR_SCAN_WIDGET;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.NEW_PRIVATE_TAB":
                    category = IntentCategory.NEW_PRIVATE_TAB;
                    break;
                case Intent.ACTION_VIEW:
                    category = IntentCategory.VIEW;
                    break;
                case "com.opera.android.action.SHOW_NEWS":
                case "com.opera.android.action.SHOW_NEWSFEED_ARTICLE":
                case "com.opera.android.action.SHOW_NEWS_ARTICLE":
                    category = IntentCategory.NEWS;
                    break;
                case "com.opera.android.action.SCAN_QR_CODE":
                    category = IntentCategory.QR_SCAN;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.SHOW_WALLET":
                    category = IntentCategory.WALLET;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.SHOW_DOWNLOADS":
                    category = IntentCategory.DOWNLOADS;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_NOTIFICATION":
                case "com.opera.android.action.SHOW_MEDIA_PLAYER_FROM_PIP":
                    category = IntentCategory.MEDIA_PLAYER;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.ACTIVATE_TAB":
                    category = IntentCategory.ACTIVATE_TAB;
                    break;
                case "com.opera.android.action.SHOW_MANAGE_SPACE":
                    category = IntentCategory.MANAGE_SPACE;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.VPN_PRO_WIDGET_OPEN_OFA":
                    category = IntentCategory.VPN_WIDGET;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.action.VPN_PRO_NOTIFICATION_OPEN_OFA":
                    category = IntentCategory.VPN_OFA;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case "com.opera.android.SERVICE_TAB_LAUNCH":
                    category = IntentCategory.SERVICE_TAB;
                    break;
                case Intent.ACTION_PROCESS_TEXT:
                    category = IntentCategory.PROCESS_TEXT;
                    break;
                case Intent.ACTION_INSERT:
                    category = IntentCategory.INSERT;
                    break;
                case Intent.ACTION_WEB_SEARCH:
                    category = IntentCategory.WEB_SEARCH;
                    break;
                case "com.opera.android.settings.SITE_SETTING":
                    category = IntentCategory.SITE_SETTINGS;
                    launchMode = LaunchMode.USER_INITIATED;
                    break;
                case Intent.ACTION_MAIN:
                    break;
                case NfcAdapter.ACTION_NDEF_DISCOVERED:
                    category = IntentCategory.NFC;
                    break;
                default:
                    category = IntentCategory.OTHER;
                    // Only unrecognized actions pass their action string as detail; every listed
                    // action reports a null detail.
                    detail = intent.getAction();
                    break;
            }
        }
        AppServices.getNotifications().onIntent(fromColdStart, detail, category, launchMode);
    }

    public static String stripNestedSchemes(String url) {
        while (true) {
            String scheme = extractScheme(url);
            if (scheme == null || !isScriptScheme(scheme)) return url;
            url = url.substring(url.indexOf(":") + 1);
        }
    }

    public static void putInitialUri(Intent intent, Uri uri) {
        // Only file URIs are rewritten: the file's parent directory becomes a downloads tree URI,
        // and the document ID is "raw:" followed by the absolute path. Other URIs are stored
        // unchanged.
        if (FileUtils.isFileUri(uri)) {
            File file = new File(uri.getPath());
            Uri downloadsTreeUri = DownloadsTreeUris.buildDownloadsTreeUri(file.getParentFile());
            Uri fileUri = DocumentsContract.buildDocumentUriUsingTree(downloadsTreeUri,
                    "raw:" + file.getAbsolutePath());
            uri = fileUri;
        }
        intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri);
    }
    /** The intent's flags that are set within mask (0 when none). */
    public static int extractFlags(Intent intent, int mask) {
        return intent.getFlags() & mask;
    }

    /** The intent's extra of that name when it is of the given type; else null. */
    public static <T> T getExtra(Intent intent, String name, Class<T> type) {
        Bundle extras = intent.getExtras();
        Object value = extras != null ? extras.get(name) : null;
        // isInstance is false for null, so a missing name, absent extras and a value of another
        // type all give null; an instance of a subclass of type is accepted.
        return type.isInstance(value) ? type.cast(value) : null;
    }
}
