/*
 * Builds a browser tab whose page is an inflated tester layout of diagnostic status rows and debug
 * buttons. The constructor does all the work. It looks up each required view and packs the main
 * ones into a SettingsViewHolder. It fills status rows from application services, preferences,
 * referrer data and WebView checks, attaches click and long-click listeners, and hides a set of
 * buttons. The block-list file rows are handed to FileStatusTask through bindFileStatus rather
 * than filled inline. The navigation and lifecycle callbacks have empty bodies, reload and stop
 * act only on the holder's scroll view, and tryClose always allows closing.
 */
package unnamed;

import J.N;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.Html;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserTab3;
import com.opera.android.browser.OperaPageRootView;
import com.opera.android.browser.obml.Platform;
import com.opera.android.custom_views.OperaSwitch;
import com.opera.android.defaultbrowser.DefaultBrowserPrompt;
import com.opera.android.firebase.PushManager;
import com.opera.android.referrer.ReferrerHolder;
import com.opera.android.referrer.ReferrerResolver;
import com.opera.android.settings.StatusButton;
import com.opera.android.shakewin.ShakeWinStateTracker;
import com.opera.android.ui.DialogQueue;
import com.opera.android.utilities.OperaPathUtils;
import com.opera.android.utilities.UserAgent;
import com.opera.android.wallpaper.WallpaperManager;

import java.util.Date;

/**
 * The tab's id and title are fixed strings, while its url is whatever the caller passed; the
 * inflated root is what getView returns.
 */
public final class UriTab implements BrowserTab3 {

    public final OperaPageRootView rootView;
    public final BrowserTaskRunnable helper;
    /**
     * Holds the looked-up views; reload and stop reach the scroll view only through this holder.
     */
    public final SettingsViewHolder bindings;
    public final String url;

    /**
     * Everything runs during construction, so a layout lacking any required view fails here with a
     * NullPointerException naming that view.
     */
    public UriTab(BrowserActivity activity, TabManager tabManager, String url) {
        this.url = url;

        // Inflated without a parent and not attached; the root must be an OperaPageRootView,
        // because it is cast to that type below to become the tab's view.
        View container = activity.getLayoutInflater().inflate(R.layout.testerpage, null, false);
        StatusButton adblockCssFile = (StatusButton) requireView(container, R.id.adblock_css_file);
        StatusButton adblockOnlyAaUrlFile = (StatusButton) requireView(container, R.id.adblock_only_aa_url_file);
        StatusButton adblockPatchAaCssFile = (StatusButton) requireView(container, R.id.adblock_patch_aa_css_file);
        StatusButton adblockUrlFile = (StatusButton) requireView(container, R.id.adblock_url_file);
        MaterialButton addDummySuggestion = (MaterialButton) requireView(container, R.id.add_dummy_suggestion);
        // Views whose result is not kept are still looked up, so construction fails early if the
        // layout lacks them.
        requireView(container, R.id.blocker_reload);
        MaterialButton checkoutBooking = (MaterialButton) requireView(container, R.id.checkout_booking);
        StatusButton cobrandCampaign = (StatusButton) requireView(container, R.id.cobrand_campaign);
        ScrollView scrollView = (ScrollView) requireView(container, R.id.container);
        StatusButton cookieDialogBlockerFile = (StatusButton) requireView(container, R.id.cookie_dialog_blocker_file);
        StatusButton firebaseAppsflyer = (StatusButton) requireView(container, R.id.firebase_appsflyer_id);
        StatusButton firebaseLeanplum = (StatusButton) requireView(container, R.id.firebase_leanplum_id);
        StatusButton firebaseMobileCampaigns = (StatusButton) requireView(container, R.id.firebase_mobile_campaigns_id);
        StatusButton firebaseNews = (StatusButton) requireView(container, R.id.firebase_news_id);
        StatusButton firebaseOpera = (StatusButton) requireView(container, R.id.firebase_opera_id);
        MaterialButton forceRate = (MaterialButton) requireView(container, R.id.force_rate);
        requireView(container, R.id.force_shake_win_availability);
        MaterialButton forceWallpaperOnboardingSheet = (MaterialButton) requireView(container, R.id.force_wallpaper_onboarding_sheet);
        MaterialButton leanplumRegisterLocalEvents = (MaterialButton) requireView(container, R.id.leanplum_register_local_events);
        MaterialButton mockLiveScore = (MaterialButton) requireView(container, R.id.mock_live_score);
        StatusButton obmlHost = (StatusButton) requireView(container, R.id.obml_host);
        MaterialButton openAdblockEnableSheet = (MaterialButton) requireView(container, R.id.open_adblock_enable_sheet);
        MaterialButton openAnimationTestView = (MaterialButton) requireView(container, R.id.open_animation_test_view);
        MaterialButton openCookieBlockSheet = (MaterialButton) requireView(container, R.id.open_cookie_block_sheet);
        MaterialButton openDefaultBrowserAutoSheet = (MaterialButton) requireView(container, R.id.open_default_browser_auto_sheet);
        MaterialButton openNightModeSheet = (MaterialButton) requireView(container, R.id.open_night_mode_sheet);
        MaterialButton openPrivacySettingsPromotionSheet = (MaterialButton) requireView(container, R.id.open_privacy_settings_promotion_sheet);
        requireView(container, R.id.open_suggested_site_tester);
        MaterialButton priceChangeTestButton = (MaterialButton) requireView(container, R.id.price_change_test_button);
        MaterialButton resetContinueOnBooking = (MaterialButton) requireView(container, R.id.reset_continue_on_booking);
        MaterialButton resetLiveScorePreferences = (MaterialButton) requireView(container, R.id.reset_live_score_preferences);
        StatusButton settingsDefaultBranding = (StatusButton) requireView(container, R.id.settings_default_branding);
        StatusButton settingsDistSource = (StatusButton) requireView(container, R.id.settings_dist_source);
        StatusButton settingsInstallReferrer = (StatusButton) requireView(container, R.id.settings_install_referrer);
        StatusButton settingsLastCrashId = (StatusButton) requireView(container, R.id.settings_last_crash_id);
        StatusButton settingsLeanplumId = (StatusButton) requireView(container, R.id.settings_leanplum_id);
        StatusButton settingsPreinstall = (StatusButton) requireView(container, R.id.settings_preinstall);
        requireView(container, R.id.settings_pushed_content);
        requireView(container, R.id.show_menu_hint_button);
        requireView(container, R.id.show_vpn_free_promo_hint_button);
        requireView(container, R.id.show_vpn_premium_change_location_hint_button);
        requireView(container, R.id.show_vpn_premium_promo_hint_button);
        requireView(container, R.id.show_vpn_pro_feedback_dialog);
        requireView(container, R.id.start_periodical_theme_switch);
        MaterialButton syncUpgradePromotionEarlySignin = (MaterialButton) requireView(container, R.id.sync_upgrade_promotion_early_signin);
        MaterialButton toggleShareSystemSheet = (MaterialButton) requireView(container, R.id.toggle_share_system_sheet);
        requireView(container, R.id.token_header);
        StatusButton trackerBlockerFile = (StatusButton) requireView(container, R.id.tracker_blocker_file);
        requireView(container, R.id.trigger_config_bundle_leanplum_event);
        requireView(container, R.id.trim_memory);
        OperaSwitch wallpaperStagingSwitch = (OperaSwitch) requireView(container, R.id.use_wallpaper_staging_api);
        TextInputLayout wallpaperHomeCountry = (TextInputLayout) requireView(container, R.id.wallpaper_home_country);
        requireView(container, R.id.wallpaper_unlocked_ids);
        requireView(container, R.id.wallpaper_unlocked_ids_apply_button);
        TextView webviewInfo = (TextView) requireView(container, R.id.webview_info);

        // The same inflated container is both the tab's view and the root that all the lookups
        // above searched.
        this.rootView = (OperaPageRootView) container;
        bindings = new SettingsViewHolder(rootView,
                adblockCssFile,
                adblockOnlyAaUrlFile,
                adblockPatchAaCssFile,
                adblockUrlFile,
                addDummySuggestion,
                checkoutBooking,
                cobrandCampaign,
                scrollView,
                cookieDialogBlockerFile,
                firebaseAppsflyer,
                firebaseLeanplum,
                firebaseMobileCampaigns,
                firebaseNews,
                firebaseOpera,
                forceRate,
                forceWallpaperOnboardingSheet,
                leanplumRegisterLocalEvents,
                mockLiveScore,
                obmlHost,
                openAdblockEnableSheet,
                openAnimationTestView,
                openCookieBlockSheet,
                openDefaultBrowserAutoSheet,
                openNightModeSheet,
                openPrivacySettingsPromotionSheet,
                priceChangeTestButton,
                resetContinueOnBooking,
                resetLiveScorePreferences,
                settingsDefaultBranding,
                settingsDistSource,
                settingsInstallReferrer,
                settingsLastCrashId,
                settingsLeanplumId,
                settingsPreinstall,
                syncUpgradePromotionEarlySignin,
                toggleShareSystemSheet,
                trackerBlockerFile,
                wallpaperStagingSwitch,
                wallpaperHomeCountry,
                webviewInfo);
        rootView.extraInsets = new LazyProvider3(tabManager, 5);

        OperaApplication app = OperaApplication.fromContext(rootView.getContext());

        NotificationHelper notifications = app.getNotificationHelper();
        // Joins the notification helper's status and its info's trial value with a comma; a status
        // S and trial T give "S, T".
        settingsDistSource.setStatus(notifications.getStatus() + ", "
                + ((NotificationHelper.Info) notifications.info.get()).trial);

        // The preinstall row is set only when a referrer exists. It then reads "referrer,
        // campaign, medium", and without install info both tail parts print as "null", so referrer
        // R gives "R, null, null".
        if (ReferrerHolder.getReferrer() != null) {
            StringBuilder referrer = new StringBuilder().append(ReferrerHolder.getReferrer()).append(", ");
            ReferrerResolver.InstallInfo installInfo = ReferrerHolder.installInfo.get();
            referrer.append(installInfo != null ? installInfo.campaign : null).append(", ");
            // Install info is fetched again rather than reused, so the medium comes from whatever
            // the holder returns at this point.
            installInfo = ReferrerHolder.installInfo.get();
            settingsPreinstall.setStatus(referrer.append(installInfo != null ? installInfo.medium : null).toString());
        }
        settingsDefaultBranding.setStatus("opera");

        // Each channel row gets its last push token and a copy-on-click listener; a channel with
        // no token keeps the layout's own status.
        bindFirebaseId(firebaseNews, PushManager.ChannelKind.NEWS_SERVER);
        bindFirebaseId(firebaseAppsflyer, PushManager.ChannelKind.APPSFLYER);
        bindFirebaseId(firebaseOpera, PushManager.ChannelKind.OPERA_SERVER);
        bindFirebaseId(firebaseLeanplum, PushManager.ChannelKind.LEANPLUM);
        bindFirebaseId(firebaseMobileCampaigns, PushManager.ChannelKind.MOBILE_CAMPAIGNS);


        settingsInstallReferrer.setStatus(InstallReferrerHelper.getReferrerBySource(rootView.getContext(), 1));

        // Clicking the install referrer row copies its displayed text, the same as the token rows.
        settingsInstallReferrer.setOnClickListener(new CopyTokenListener());

        // An empty stored status means no crash upload is recorded, so the crash row and its
        // long-click handler are left unset.
        String lastCrashUploadStatus = CrashCounter.getPreferences().getString("crash.last.upload.status", "");

        if(!lastCrashUploadStatus.isEmpty()) {
            // A missing timestamp defaults to 0, which Date renders as the epoch start in the
            // device time zone; the row then reads the status, a newline and that date.
            long lastCrashUploadTime = CrashCounter.getPreferences().getLong("crash.last.upload.timestamp", 0);
            settingsLastCrashId.setStatus(new StringBuilder()
                    .append(lastCrashUploadStatus).append("\n")
                    .append(new Date(lastCrashUploadTime))
                    .toString());

            settingsLastCrashId.setOnLongClickListener(new CrashUploadListener(lastCrashUploadStatus, 0));
        }

        UserIdProvider collector = app.getUserIdProvider();
        // A missing min_interval reads as 0 and passes this check, so the user id row is filled
        // unless a negative value is stored; for example, -1 skips it.
        if(collector.preferences.get().getInt("min_interval", 0) >= 0){
            settingsLeanplumId.setStatus(collector.getUserId());
            settingsLeanplumId.setOnLongClickListener(new StatusCopyListener());
        }

        leanplumRegisterLocalEvents.setVisibility(View.GONE);

        Context platformContext = Platform.appContext;
        String obmlCluster = N.MW43PylU();
        // A null cluster becomes "Unknown cluster"; the host is appended after a space only when
        // known, so with neither value the row reads just "Unknown cluster".
        if (obmlCluster == null) {
            obmlCluster = "Unknown cluster";
        }
        String obmlHostName = Platform.host;
        obmlHost.setStatus(obmlHostName != null ? obmlCluster + " " + obmlHostName : obmlCluster);

        // Each block-list row is passed with its file path to bindFileStatus, which leaves the
        // filling to a FileStatusTask instead of this constructor.
        bindFileStatus(adblockUrlFile, OperaPathUtils.getAdBlockUrlListFile());
        bindFileStatus(adblockOnlyAaUrlFile, OperaPathUtils.getAdBlockUrlAaListFile());
        bindFileStatus(adblockCssFile, OperaPathUtils.getAdBlockCssListFile());
        bindFileStatus(adblockPatchAaCssFile, OperaPathUtils.getAdBlockCssAaPatchFile());
        bindFileStatus(cookieDialogBlockerFile, OperaPathUtils.getBannerBlockerFile());
        bindFileStatus(trackerBlockerFile, OperaPathUtils.getTrackerBlockerFile());

        // Shows the value looked up with "General" and "Campaign", with orDefault supplying "No
        // campaign set" as the fallback.
        cobrandCampaign.setStatus(StringUtils.orDefault(
                N.MQ$xB7I2("General", "Campaign"), "No campaign set"));

        PackageInfo webviewPackage = UserAgent.getWebViewPackage(rootView.getContext());

        // The WebView summary is HTML: a bold title and then monospaced lines separated by <br>,
        // rendered into the text view by Html.fromHtml.
        StringBuilder result = new StringBuilder("<b>WebView info</b><br><tt>");
        // Without a WebView package, the package and version lines are skipped, but the blacklist
        // lines are still written.
        if (webviewPackage != null) {
            result.append("\tpackage = ").append(webviewPackage.packageName).append("<br>")
                    .append("\tversion = ").append(webviewPackage.versionName).append("<br>");
        }

        WebViewBlacklistConfig blacklist = (WebViewBlacklistConfig) ContentCache.getOrCreate(rootView.getContext(), RemoteConfigType.WEBVIEW_BLACKLIST, WebViewBlacklistConfig.FACTORY);
        WebViewPrefixes.Prefixes blacklistContent = blacklist.awaitContent();
        // Both prefix lists are appended in their own string form; the usage line says BLACKLISTED
        // only when the checker reports WebView as disabled.
        result.append("\tchrome blacklist = ").append(blacklistContent.chromePrefixes).append("<br>")
                .append("\twebview blacklist = ").append(blacklistContent.webViewPrefixes).append("<br>")
                .append("\twebview usage = ").append(app.getWebViewChecker().isWebViewDisabled() ? "BLACKLISTED" : "not blacklisted").append("<br>")
                .append("</tt>");

        webviewInfo.setText(Html.fromHtml(result.toString()));

        forceRate.setOnClickListener(new ForceRateListener(this));

        resetContinueOnBooking.setOnClickListener(new ActionClickListener4(this, 15));

        checkoutBooking.setOnClickListener(new CheckoutBookingListener());

        forceWallpaperOnboardingSheet.setOnClickListener(new ChangeListenerC(
                this, 17));

        // helper is final and must be assigned in the constructor; it is set before the listener
        // that receives this tab is attached.
        helper = new BrowserTaskRunnable(activity, 1);
        addDummySuggestion.setOnClickListener(new ClickDispatcher2(
                this, 18));

        syncUpgradePromotionEarlySignin.setOnClickListener(new SyncPromotionListener());

        toggleShareSystemSheet.setVisibility(View.GONE);

        openAnimationTestView.setVisibility(View.GONE);

        // Each sheet button below is hidden unconditionally, after ensureInitialized is called on
        // the activity.
        activity.ensureInitialized();
        openNightModeSheet.setVisibility(View.GONE);

        DefaultBrowserPrompt defaultBrowserPrompt = activity.defaultBrowserPromptProvider.get();

        activity.ensureInitialized();
        openDefaultBrowserAutoSheet.setVisibility(View.GONE);

        activity.ensureInitialized();
        openAdblockEnableSheet.setVisibility(View.GONE);

        activity.ensureInitialized();
        openCookieBlockSheet.setVisibility(View.GONE);

        activity.ensureInitialized();
        openPrivacySettingsPromotionSheet.setVisibility(View.GONE);

        OperaApplication app1 = (OperaApplication)activity.getApplication();
        app1.getVpnRepository();
        activity.getApplicationContext();
        DialogQueue dialogQueue = activity.uiManager.dialogQueue;
        PromoController.get(activity);
        AppServices.getNotifications();

        // The price change, wallpaper staging, home country and live score controls are likewise
        // always hidden.
        priceChangeTestButton.setVisibility(View.GONE);

        ShakeWinStateTracker shakeWinTracker = (ShakeWinStateTracker) ((OperaApplication)activity.getApplication()).getShakeWinState().get();

        wallpaperStagingSwitch.setVisibility(View.GONE);

        wallpaperHomeCountry.setVisibility(View.GONE);

        resetLiveScorePreferences.setVisibility(View.GONE);

        mockLiveScore.setVisibility(View.GONE);

        WallpaperManager manager = activity.wallpaperManagerProvider.get();

        OperaApplication app2 = (OperaApplication)activity.getApplication();
        app2.getLeanplumSettings();
    }

    @Override
    public final String getId() {
        // The id is a fixed tester address, independent of the url given to the constructor, which
        // getUrl returns instead.
        return "opera://tester";
    }

    @Override
    public final String getUrl() {
        return url;
    }

    @Override
    public final OperaPageRootView getView() {
        return rootView;
    }

    /**
     * Destroy, hide and the other callbacks with empty bodies leave the page and its rows
     * untouched.
     */
    @Override
    public final void destroy() { }

    @Override
    public final void hide() { }

    @Override
    public final void hideUi() { }

    @Override
    public final boolean isActive() {
        // Always reports the tab as inactive.
        return false;
    }

    @Override
    public final void onPause() { }

    @Override
    public final void onResume() { }

    @Override
    public final void reload() {
        // Reload rebuilds no row; it only issues a zero-distance smooth scroll on the holder's
        // scroll view, so the position stays where it is.
        bindings.scrollView.smoothScrollBy(0, 0);
    }

    @Override
    public final void goBack() { }

    @Override
    public final void goForward() { }

    @Override
    public final void show() { }

    @Override
    public final void stop() {
        // Stop returns the scroll view to the top.
        bindings.scrollView.scrollTo(0, 0);
    }

    @Override
    public final boolean tryClose(boolean forceClose) {
        // Closing is never refused, whether or not forceClose is set.
        return true;
    }

    @Override
    public final String getTitle() {
        return "Testpage";
    }

    public final void bindFirebaseId(StatusButton btn, PushManager.ChannelKind kind){
        // Reads the last push token for the given channel from the application's Firebase tracker.
        String token = OperaApplication.fromContext(rootView.getContext()).getFirebaseTracker().getLastToken(kind);
        // A null token returns early and leaves the row with no status and no click listener.
        if(token == null){
            return;
        }
        btn.setStatus(token);
        btn.setOnClickListener(new CopyTokenListener());
    }

    public static void bindFileStatus(StatusButton caption, String filePathStr) {
        // No file status is computed here; the path and button go to a FileStatusTask run through
        // AsyncTaskRunner with an empty parameter array.
        AsyncTaskRunner.execute(new FileStatusTask(filePathStr, caption), new Void[0]);
    }

    // Fails the same way a generated view binding does when the layout lacks a view.
    private static View requireView(View root, int id) {
        View child = ViewFinder.find(root, id);
        // A missing view throws a NullPointerException whose message ends with the view's full
        // resource name, ending for example in id/token_header.
        if (child == null) {
            String resourceName = root.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return child;
    }
}
