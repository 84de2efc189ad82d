/*
 * Turns a URI from a text selection into a launchable action with a label and an optional icon.
 * findAction picks an ActionType from the URI scheme and lets that type build the Intent. It then
 * either routes the URL type to the app's own IntentDispatcherActivity, or resolves the intent
 * against installed apps to borrow their label and icon. findAction reads only the context and its
 * own arguments; it does not use the other instance fields.
 */
package com.opera.android.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.SpannableString;
import android.text.style.URLSpan;

import com.browser.operb.R;
import com.opera.android.IntentDispatcherActivity;

import unnamed.DefaultSpanFilter;
import unnamed.UiUtils;

public final class SmartSelection {
    /**
     * Bitwise OR of every ActionType flag; with the flags 2, 4 and 1 it is 7.
     */
    public static final int ALL_FLAGS;

    static {
        int flags = 0;

        for (ActionType type : ActionType.values()) {
            flags |= type.flag;
        }

        ALL_FLAGS = flags;
    }

    public final Context context;
    public final UriSource uriSource;
    public final int flags;
    public SmartAction listener;
    public SpanFilter filter = new DefaultSpanFilter(16);
    public int index = 0;

    public SmartSelection(Context context, UriSource uriSource, int flags) {
        this.uriSource = uriSource;
        this.context = context;
        this.flags = flags;
    }

    public final SmartAction findAction(Uri uri, int label) {
        String scheme = uri.getScheme();

        // A URI with no scheme is treated as an empty scheme, so the comparisons below cannot
        // throw, and it falls through to the URL case.
        if (scheme == null) {
            scheme = "";
        }

        // Matching ignores case. geo and any unrecognised scheme, such as https, both end up as
        // URL; only tel and mailto select PHONE and EMAIL.
        ActionType actionType = ActionType.URL;

        if (scheme.equalsIgnoreCase("geo")) {
            actionType = ActionType.URL;
        } else if (scheme.equalsIgnoreCase("tel")) {
            actionType = ActionType.PHONE;
        } else if (scheme.equalsIgnoreCase("mailto")) {
            actionType = ActionType.EMAIL;
        }

        // A label of 0 means no resource was passed, so the type's default string is used. For
        // example, findAction on a tel: URI with label 0 uses smart_selection_action_call.
        if (label == 0) {
            label = actionType.labelRes;
        }

        Intent intent = actionType.createIntent(uri, context);

        CharSequence toast;
        Drawable icon = null;

        if (actionType == ActionType.URL) {
            // URL intents are pinned to the app's own activity and never resolved against other
            // apps. This branch therefore always returns an action, with the launcher icon.
            intent.setClass(context, IntentDispatcherActivity.class);
            toast = context.getString(label);
            icon = UiUtils.getDrawable(context, R.drawable.ic_launcher);
        } else {
            PackageManager packageManager = context.getPackageManager();
            // A null resolution means no app can handle the intent, and findAction returns null,
            // so callers must handle a missing action.
            ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);

            if (resolveInfo != null && resolveInfo.activityInfo != null) {
                if ("android".equals(resolveInfo.activityInfo.packageName)) {
                    // The system chooser handles the intent when no default app is set;
                    // the generic label is used and no icon.
                    toast = context.getString(label);
                } else {
                    // Below API 26 the generic label is used and no icon is loaded, even when a
                    // specific app resolves.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        toast = resolveInfo.activityInfo.loadLabel(packageManager);

                        // Falls back from the activity label to the resolve-info label and then to
                        // the generic string, so toast is never null when SmartAction is built.
                        if (toast == null) {
                            toast = resolveInfo.loadLabel(packageManager);
                        }

                        if (toast == null) {
                            toast = context.getString(label);
                        }

                        icon = resolveInfo.activityInfo.loadIcon(packageManager);

                        if (icon == null) {
                            icon = resolveInfo.loadIcon(packageManager);
                        }
                    } else {
                        toast = context.getString(label);
                    }
                }
            } else {
                return null;
            }
        }

        return new SmartAction(intent, toast.toString(), icon);
    }

    public interface UriSource {
        Uri getUri();
    }

    public static final class SmartAction {
        public final Intent intent;
        public final String label;
        public final Drawable icon;

        public SmartAction(Intent intent, String label, Drawable icon) {
            this.intent = intent;
            this.label = label;
            this.icon = icon;
        }
    }

    public enum ActionType {
        /**
         * The flags are distinct powers of two, so they can be combined in a mask like ALL_FLAGS.
         */
        EMAIL(R.string.smart_selection_action_email, 2, "android.intent.action.SENDTO"),
        PHONE(R.string.smart_selection_action_call, 4, "android.intent.action.DIAL"),
        /**
         * Only URL overrides createIntent. It tags the intent with this app's package name under
         * the browser application-id extra.
         */
        URL(R.string.smart_selection_action_open_url, 1, "android.intent.action.VIEW") {
            @Override
            public Intent createIntent(Uri uri, Context context) {
                Intent intent = super.createIntent(uri, context);

                intent.putExtra("com.android.browser.application_id", context.getPackageName());

                return intent;
            }
        };

        public final String action;
        public final int labelRes;
        public final int flag;

        ActionType(int labelRes, int flag, String action) {
            this.action = action;
            this.labelRes = labelRes;
            this.flag = flag;
        }

        /**
         * The default intent carries just the action and the URI as data, with no component set.
         */
        public Intent createIntent(Uri uri, Context context) {
            return new Intent(action).setData(uri);
        }
    }

    public interface SpanFilter {
        boolean accept(SpannableString text, int index);
    }

    public static class Span extends URLSpan {
        public final int labelRes;

        /**
         * Every Span uses the crypto-send label, whatever URL it was given.
         */
        public Span(String url) {
            super(url);

            labelRes = R.string.smart_selection_action_send_crypto;
        }
    }
}
