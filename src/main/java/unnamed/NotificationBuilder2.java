package unnamed;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Browser;
import android.util.Pair;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.browser.operb.R;
import com.google.android.material.color.MaterialColors;
import com.google.android.play.core.splitcompat.SplitCompat;
import com.opera.android.OperaApplication;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlinx.coroutines.CompletedExceptionally;

/**
 * A notification being built (see {@link NotificationCompatBuilder}), and the helpers that go with
 * the app's notifications, site permissions, themes, keys and streams.
 */
public abstract class NotificationBuilder2 {

    /** The permissions the privacy monitor shows for a page. */
    public static final PermissionType[] DEFAULT_TYPES = {
            PermissionType.GEOLOCATION, PermissionType.VIDEO_CAPTURE, PermissionType.AUDIO_CAPTURE,
            PermissionType.NOTIFICATIONS};
    /** The permissions a site's settings list. */
    public static final PermissionType[] SITE_PERMISSION_TYPES = {
            PermissionType.GEOLOCATION, PermissionType.VIDEO_CAPTURE, PermissionType.AUDIO_CAPTURE,
            PermissionType.NOTIFICATIONS, PermissionType.PROTECTED_MEDIA_IDENTIFIER,
            PermissionType.AUTOMATIC_DOWNLOADS, PermissionType.EXTERNAL_APPS, PermissionType.WEB3};
    public static final PermissionType[] permissionTypes = SITE_PERMISSION_TYPES;

    public static final int[] CHECK_BOX_ATTRS = R.styleable.MaterialCheckBox;
    public static final int[] FOREGROUND_LAYOUT = R.styleable.ForegroundLinearLayout;
    public static final int[] CIRCULAR_PROGRESS_INDICATOR = R.styleable.CircularProgressIndicator;
    public static final int[] calendarItemStyleAttrs = R.styleable.MaterialCalendarItem;

    // The notification being built.

    public abstract NotificationBuilder2 setSmallIcon(int icon);

    public abstract NotificationBuilder2 setAutoCancel(boolean autoCancel);

    public abstract NotificationBuilder2 setContentTitle(CharSequence title);

    public abstract NotificationBuilder2 setContentText(CharSequence text);

    public abstract NotificationBuilder2 setContentIntent(PendingIntent intent);

    public abstract NotificationBuilder2 addAction(int icon, CharSequence title, PendingIntent intent);

    public abstract Notification build();

    /**
     * A builder of a notification in channelId, which is registered first. Only the compat builder
     * is made here; the platform one is {@link NotificationBuilderWrapper}.
     */
    public static NotificationCompatBuilder create(boolean preferCompat, String channelId, CodedText metadata) {
        return new NotificationCompatBuilder(AppContextHolder.context, channelId, metadata);
    }

    public static NotificationCompatBuilder create(boolean preferCompat, String channelId, NotificationMetadata metadata) {
        return new NotificationCompatBuilder(AppContextHolder.context, channelId,
                new CodedText(metadata.id, metadata.tag));
    }

    public static NotificationCompatBuilder createBuilder(boolean preferCompat, String channelId, CodedText metadata) {
        return create(preferCompat, channelId, metadata);
    }

    // Site permissions.

    public static Permission[] getPermissionOptions(PermissionType type) {
        switch (type) {
            case NOTIFICATIONS:
            case PROTECTED_MEDIA_IDENTIFIER:
            case AUTOMATIC_DOWNLOADS:
            case EXTERNAL_APPS:
            case WEB3:
                return new Permission[] {Permission.GRANTED, Permission.DENIED};
            default:
                return new Permission[] {Permission.GRANTED, Permission.ASK, Permission.DENIED};
        }
    }

    public static Permission[] getAvailablePermissions(PermissionType type) {
        return getPermissionOptions(type);
    }

    public static Permission[] getOptions(PermissionType type) {
        return getPermissionOptions(type);
    }

    public static String getPermissionTitle(Context context, PermissionType type) {
        int res;
        switch (type) {
            case GEOLOCATION:
                res = R.string.site_settings_location;
                break;
            case VIDEO_CAPTURE:
                res = R.string.site_settings_camera;
                break;
            case AUDIO_CAPTURE:
                res = R.string.site_settings_microphone;
                break;
            case NOTIFICATIONS:
                res = R.string.site_settings_notifications;
                break;
            case PROTECTED_MEDIA_IDENTIFIER:
                res = R.string.protected_media_identifier_permission_name;
                break;
            case AUTOMATIC_DOWNLOADS:
                res = R.string.permissions_automatic_downloads_name;
                break;
            case EXTERNAL_APPS:
                res = R.string.external_apps_screen_title;
                break;
            default:
                res = R.string.web3_network;
                break;
        }
        return context.getString(res);
    }

    public static String getPermissionName(Context context, PermissionType type) {
        return getPermissionTitle(context, type);
    }

    public static String captionFor(Context context, PermissionType type) {
        return getPermissionTitle(context, type);
    }

    /** The string resource naming a permission state. */
    public static int statusFor(PermissionType type, Permission permission) {
        switch (permission) {
            case GRANTED:
                return R.string.per_site_permission_grant;
            case DENIED:
                return R.string.per_site_permission_deny;
            default:
                return R.string.per_site_permission_ask;
        }
    }

    /** The label of a permission state; host, when given, is the site it is for. */
    public static String getPermissionLabel(Context context, PermissionType type, Permission permission, String host) {
        return context.getString(statusFor(type, permission));
    }

    public static String getPermissionStatus(Context context, PermissionType type, Permission permission, String host) {
        return getPermissionLabel(context, type, permission, host);
    }

    public static String getStateLabel(Context context, PermissionType type, Permission permission, String host) {
        return getPermissionLabel(context, type, permission, host);
    }

    public static String descriptionFor(Context context, PermissionType type, Permission permission, String host) {
        return getPermissionLabel(context, type, permission, host);
    }

    /** The icon of a permission type. */
    public static int getStateIcon(PermissionType type, Permission permission) {
        switch (type) {
            case GEOLOCATION:
                return R.drawable.ic_material_location;
            case VIDEO_CAPTURE:
                return R.drawable.ic_material_camera;
            case AUDIO_CAPTURE:
                return R.drawable.ic_material_mic;
            case NOTIFICATIONS:
                return R.drawable.ic_material_notifications;
            default:
                return R.drawable.ic_material_check;
        }
    }

    /** What host may do for type: its own setting or, without one, the default. */
    public static Permission getState(String host, PermissionType type) {
        return PermissionManager.instance.getPermission(type, host, false);
    }

    public static Permission getCurrentPermission(String url, PermissionType type) {
        return getState(url, type);
    }

    /** The setting site holds of its own for type, or null. */
    public static Permission getPermission(String site, PermissionType type) {
        EnumSettings settings = PermissionManager.instance.getSitePermissions(site, false);
        if (settings == null) {
            return null;
        }
        EnumSettings.SettingEntry entry = settings.settings.get(type);
        return entry == null ? null : entry.value;
    }

    /** Each of types with what host may do for it. */
    public static List<Pair<PermissionType, Permission>> getSitePermissions(String host, PermissionType[] types,
            boolean incognito) {
        List<Pair<PermissionType, Permission>> result = new ArrayList<>(types.length);
        for (PermissionType type : types) {
            result.add(Pair.create(type, PermissionManager.instance.getPermission(type, host, incognito)));
        }
        return result;
    }

    /** Each of types with what host may do for it; with ownOnly, only the types host has a setting for. */
    public static List<Pair<PermissionType, Permission>> getSitePermissions(boolean incognito, boolean ownOnly,
            String host, PermissionType[] types) {
        EnumSettings settings = PermissionManager.instance.getSitePermissions(host, incognito);
        List<Pair<PermissionType, Permission>> result = new ArrayList<>(types.length);
        for (PermissionType type : types) {
            if (ownOnly && (settings == null || !settings.settings.containsKey(type))) {
                continue;
            }
            result.add(Pair.create(type, PermissionManager.instance.getPermission(type, host, incognito)));
        }
        return result;
    }

    public static List<Pair<PermissionType, Permission>> getPermissionEntries(boolean incognito, boolean ownOnly,
            String host, PermissionType[] types) {
        return getSitePermissions(incognito, ownOnly, host, types);
    }

    // Themes and colors.

    public static int layer(float overlayAlpha, int backgroundColor, int overlayColor) {
        return MaterialColors.layer(backgroundColor, overlayColor, overlayAlpha);
    }

    public static int getThemeColor(View view, int attr) {
        return MaterialColors.getColor(view, attr);
    }

    public static int resolveColorAttr(Context context, int attr, int defaultColor) {
        return MaterialColors.getColor(context, attr, defaultColor);
    }

    public static int withAlpha(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    /** color with its alpha scaled by alpha (0 to 255). */
    public static int compositeAlpha(int color, int alpha) {
        return MaterialColors.compositeARGBWithAlpha(color, alpha);
    }

    /** The resource the theme's attribute attr points at, or 0. */
    public static int resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return value.resourceId;
    }

    /** iconRes when it names one of the app's drawables, else 0. */
    public static int loadIcon(Context context, int iconRes) {
        if (iconRes == 0) {
            return 0;
        }
        try {
            return "drawable".equals(context.getResources().getResourceTypeName(iconRes)) ? iconRes : 0;
        } catch (android.content.res.Resources.NotFoundException e) {
            return 0;
        }
    }

    public static boolean isTablet(Context context) {
        return context.getResources().getConfiguration().smallestScreenWidthDp >= 600;
    }

    // Values and checks.

    public static float clamp(float value, float min, float max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int clamp(int value, int min, int max) {
        return value < min ? min : value > max ? max : value;
    }

    public static int requireNonNegative(int value) {
        if (value < 0) {
            throw new IllegalArgumentException("Value must be non-negative: " + value);
        }
        return value;
    }

    public static void checkArgument(String message, boolean condition) {
        if (!condition) {
            throw new IllegalArgumentException(message);
        }
    }

    /** A coroutine's completion state as a Kotlin result: a failure for an exceptional completion. */
    public static Object recoverResult(Object state) {
        if (state instanceof CompletedExceptionally) {
            return ResultKt.createFailure(((CompletedExceptionally) state).cause);
        }
        return state;
    }

    /** Throws the exception of a failed Kotlin result. */
    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** A supplier that asks supplier once, on the first get, and keeps the value. */
    public static Supplier2 memoize(Supplier2 supplier) {
        return new Supplier2() {
            private volatile boolean done;
            private Object value;

            @Override
            public Object get() {
                if (!done) {
                    synchronized (this) {
                        if (!done) {
                            value = supplier.get();
                            done = true;
                        }
                    }
                }
                return value;
            }
        };
    }

    public static Supplier2 wrap(Supplier2 supplier) {
        return memoize(supplier);
    }

    // Keys.

    public static boolean hasModifiers(int modifiers, KeyEvent event) {
        return event.hasModifiers(modifiers);
    }

    public static boolean hasMetaState(int metaState, KeyEvent event) {
        return event.hasModifiers(metaState);
    }

    // Streams.

    public static void skip(DataInputStream in, long count) throws IOException {
        long left = count;
        while (left > 0) {
            long skipped = in.skip(left);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new EOFException();
                }
                skipped = 1;
            }
            left -= skipped;
        }
    }

    public static void skip(DataInputStream in, int count) throws IOException {
        skip(in, (long) count);
    }

    public static byte[] readAllBytes(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        return readAllBytes(in);
    }

    public static DataInputStream toDataInputStream(InputStream in) {
        return in instanceof DataInputStream ? (DataInputStream) in : new DataInputStream(in);
    }

    // Network, links and modules.

    /** The type of the active network (ConnectivityManager.TYPE_*), or -1 when offline. */
    public static int getConnectionType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info == null || !info.isConnected() ? -1 : info.getType();
    }

    /**
     * Opens uri in the app: in a new tab when newTab is set; fromApp marks a link the app itself
     * opens.
     */
    public static void openUrl(Context context, Uri uri, boolean newTab, boolean fromApp) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri)
                .setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra(Browser.EXTRA_CREATE_NEW_TAB, newTab)
                .putExtra(Browser.EXTRA_APPLICATION_ID, fromApp ? context.getPackageName() : null);
        context.startActivity(intent);
    }

    public static void handleUri(Context context, Uri uri, boolean newTab, boolean fromApp) {
        openUrl(context, uri, newTab, fromApp);
    }

    /** Makes the code of a module installed while the app runs available to it. */
    public static void onSplitInstalled(OperaApplication application) {
        SplitCompat.install(application);
    }
}
