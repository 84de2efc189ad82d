/*
 * Picks the single activity that should receive the launching intent and then finishes itself. The
 * checks run in a fixed order and the first match wins: skipped init, split locale install,
 * welcome screen, web app launch, previous crash, and finally the main browser activity. Every
 * branch ends in finish(), so the dispatcher never stays on screen.
 */
package com.opera.android;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.opera.android.startup.InstallSplitLocaleActivity;
import com.opera.android.startup.PreviousCrashActivity;
import com.opera.android.startup.WelcomeActivity;
import com.opera.android.webapps.WebappActivity;

import unnamed.ActivityUtils;
import unnamed.IntentUtils;
import unnamed.StartupRunnable;

/** Routes each incoming intent to the activity that should handle it. */
public class IntentDispatcherActivity extends Activity {
  @Override
  public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // When init is skipped, a startup task is posted to the main looper and the intent is not
    // routed at all.
    if (ActivityUtils.shouldSkipInit(this)) {
      new Handler(Looper.getMainLooper()).post(new StartupRunnable(2));
      finish();
      return;
    }

    // The extras are sanitized before the copy. Working on a copy leaves the original intent
    // unchanged, and a missing intent becomes an empty one.
    IntentUtils.sanitizeExtras(getIntent());
    Intent intent;
    if (getIntent() == null) {
      intent = new Intent();
    } else {
      intent = new Intent(getIntent());
    }

    boolean started = InstallSplitLocaleActivity.shouldInstallSplitLocale(getApplicationContext());
    if (started) {
      intent.setClass(getApplicationContext(), InstallSplitLocaleActivity.class);
      startActivity(intent);
    }

    if (started) {
      finish();
      return;
    }

    boolean launchBrowser = true;

    OperaApplication app = (OperaApplication) getApplication();

    // The welcome activity starts whenever shouldShowPushPrompt returns false.
    started = !app.shouldShowPushPrompt();
    if (started) {
      launchBrowser = false;
      intent.setClass(getApplicationContext(), WelcomeActivity.class);
      startActivity(intent);
    }

    if (started) {
      finish();
      return;
    }

    if ("com.opera.android.ACTION_START_WEBAPP".equals(intent.getAction())) {
      String extra_id = intent.getStringExtra("com.opera.android.webapp.extra_id");
      String webappUrl = intent.getStringExtra("org.opera.browser.webapp_url");
      String webappIcon = intent.getStringExtra("org.opera.browser.webapp_icon");
      int webappIconResId = intent.getIntExtra("org.opera.browser.webapp_icon_res", 0);
      String webappTitle = intent.getStringExtra("org.opera.browser.webapp_short_name");
      // The short name is used if present, otherwise the title extra. The name below falls back to
      // the title in the same way, and the URL falls back to the intent's data string.
      if (webappTitle == null) webappTitle = intent.getStringExtra("org.opera.browser.webapp_title");

      String webappName = intent.getStringExtra("org.opera.browser.webapp_name");
      if (webappName == null) webappName = intent.getStringExtra("org.opera.browser.webapp_title");
      int webappDisplayMode = intent.getIntExtra("org.opera.browser.webapp_display_mode", 0);
      int webappOrientation = intent.getIntExtra("org.chromium.content_public.common.orientation", 0);
      long webappThemeColor = intent.getLongExtra("org.opera.browser.theme_color", 0x80000000L);
      long webappBackgroundColor = intent.getLongExtra("org.opera.browser.background_color", 0x80000000L);
      boolean allowMultipleContents = intent.getBooleanExtra("org.opera.browser.allow_multiple_contents", false);
      boolean isTopup = intent.getBooleanExtra("org.opera.browser.is_topup", false);
      if (webappUrl == null) {
          webappUrl = intent.getDataString();
      }

      // Without both an id and a URL, the web app launch is skipped and routing continues with the
      // crash and browser checks.
      if (extra_id != null && webappUrl != null) {
        started = true;

        Class<?> targetActivity = WebappActivity.class;
        // A fresh intent is built, so only the listed extras reach WebappActivity, and the source
        // extra is always set to the same fixed value.
        Intent launchIntent = new Intent();
        launchIntent.putExtra("com.opera.android.webapp.extra_id", extra_id);
        launchIntent.putExtra("org.opera.browser.webapp_url", webappUrl);
        launchIntent.putExtra("org.opera.browser.webapp_icon", webappIcon);
        launchIntent.putExtra("org.opera.browser.webapp_icon_res", webappIconResId);
        launchIntent.putExtra("org.opera.browser.webapp_short_name", webappTitle);
        launchIntent.putExtra("org.opera.browser.webapp_name", webappName);
        launchIntent.putExtra("org.chromium.content_public.common.orientation", webappOrientation);
        launchIntent.putExtra("org.opera.browser.webapp_display_mode", webappDisplayMode);
        launchIntent.putExtra("org.opera.browser.theme_color", webappThemeColor);
        launchIntent.putExtra("org.opera.browser.background_color", webappBackgroundColor);
        launchIntent.putExtra("org.opera.browser.webapp_source", "com.browser.operb.WEBAPP");
        launchIntent.putExtra("org.opera.browser.allow_multiple_contents", allowMultipleContents);
        launchIntent.putExtra("org.opera.browser.is_topup", isTopup);
        launchIntent.setPackage(getBaseContext().getPackageName());

        launchIntent.setClassName(this, targetActivity.getName()).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        launchIntent.setAction(Intent.ACTION_VIEW);
        launchIntent.setData(Uri.parse("webapp://" + extra_id));
        startActivity(launchIntent);
      }

      if (started) {
        finish();
        return;
      }
    }

    if (app.hasRecentCrash) {
      launchBrowser = false;
      // The flag is cleared here, so the crash screen is shown once, and it replaces the browser
      // launch for this intent.
      app.hasRecentCrash = false;

      intent.setClass(getApplicationContext(), PreviousCrashActivity.class);
      startActivity(intent);
    }

    if (!launchBrowser) {
      finish();
      return;
    }

    // Saved before setFlags replaces every caller flag; only FLAG_ACTIVITY_PREVIOUS_IS_TOP is
    // restored from it.
    int flags = intent.getFlags();

    intent
        .setClass(this, BrowserActivity.class)
        .setFlags(
            Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
    // Keep the caller's FLAG_ACTIVITY_PREVIOUS_IS_TOP flag.
    if ((flags & Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP) != 0) {
      intent.addFlags(Intent.FLAG_ACTIVITY_PREVIOUS_IS_TOP);
    }
    // FLAG_ACTIVITY_RETAIN_IN_RECENTS is added to every browser launch.
    intent.addFlags(Intent.FLAG_ACTIVITY_RETAIN_IN_RECENTS);

    // Ensure 'content://' uris are readable.
    Uri data = intent.getData();
    if (data != null && "content".equals(data.getScheme())) {
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }
    startActivity(intent);
    finish();
  }
}
