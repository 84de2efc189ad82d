/*
 * Holds web app settings read from Intent extras; every field except the icon Drawable and Bitmap
 * is final. Each value falls back to a default when its extra is missing: 0 or false for numbers
 * and flags, 0x80000000L for both colors, and for names and URL the title extra or the intent's
 * data string. The no-argument constructor gives the same number and color defaults, with every
 * string null.
 */
package unnamed;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

/**
 * Holds the web app data read from the extras of an Intent.
 */
public final class WebAppInfo {
    public final String webAppId;
    public final String iconUrl;
    public final int iconRes;
    public final String shortName;
    public final String name;
    public final String url;
    public final long backgroundColor;
    public final long themeColor;
    public final int orientation;
    public final int displayMode;
    /**
     * Neither constructor sets these two fields, so they stay null until assigned.
     */
    public Drawable iconDrawable;
    public Bitmap icon;
    public final boolean allowMultipleContents;
    public final boolean isTopup;

    public WebAppInfo() {
        webAppId = null;
        iconUrl = null;
        iconRes = 0;
        shortName = null;
        name = null;
        url = null;
        // Same color defaults as the Intent constructor, so both paths agree when no colors are
        // supplied.
        themeColor = 0x80000000L;
        backgroundColor = 0x80000000L;
        orientation = 0;
        displayMode = 0;
        allowMultipleContents = false;
        isTopup = false;
    }

    /**
     * Reads the web app data from the extras of the given Intent.
     */
    public WebAppInfo(Intent intent) {
        // A missing string extra gives null, since getStringExtra has no default.
        webAppId = intent.getStringExtra("com.opera.android.webapp.extra_id");

        iconUrl = intent.getStringExtra("org.opera.browser.webapp_icon");
        iconRes = intent.getIntExtra("org.opera.browser.webapp_icon_res", 0);

        backgroundColor = intent.getLongExtra("org.opera.browser.background_color", 0x80000000L);
        themeColor = intent.getLongExtra("org.opera.browser.theme_color", 0x80000000L);

        orientation = intent.getIntExtra("org.chromium.content_public.common.orientation", 0);
        displayMode = intent.getIntExtra("org.opera.browser.webapp_display_mode", 0);

        allowMultipleContents = intent.getBooleanExtra(
                "org.opera.browser.allow_multiple_contents", false);
        isTopup = intent.getBooleanExtra("org.opera.browser.is_topup", false);

        // Fall back to the title extra when no short or full name is given.
        String intentShortName = intent.getStringExtra("org.opera.browser.webapp_short_name");
        // For example, with only webapp_title set to T, both shortName and name become T; with
        // none of the three extras, both are null.
        shortName = intentShortName != null ? intentShortName : intent.getStringExtra(
                "org.opera.browser.webapp_title");
        String intentName = intent.getStringExtra("org.opera.browser.webapp_name");
        name = intentName != null ? intentName : intent.getStringExtra(
                "org.opera.browser.webapp_title");
        String intentUrl = intent.getStringExtra("org.opera.browser.webapp_url");
        // Without the url extra, the intent's data string is used, which is null when the intent
        // carries no data.
        url = intentUrl != null ? intentUrl : intent.getDataString();
    }
}
