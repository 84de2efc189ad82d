/*
 * Shows a pulsing page icon over the content while a tab loads, and hides it when the load
 * finishes or fails. A tab observer drives showLoading and hideLoading, and currentTab records
 * which tab the overlay belongs to. The view's showing flag decides whether the icon and animation
 * are built anew. To pick the icon, showLoading searches favorites, speed dials, top sites,
 * suggested sites, then favorites and bridge folder entries matched on a normalized URL; it loads
 * the first icon URL found with Picasso or else shows a fallback icon. After starting the pulse it
 * notifies the activity's load-start listeners.
 */
package com.opera.android;

import J.N;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.browser.operb.R;
import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.BrowserUtils;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.Tab;
import com.opera.android.browser.TabManager;
import com.opera.android.browser.UrlMangler;
import com.opera.android.favorites.BridgeFolder;
import com.opera.android.favorites.FavoriteItem;
import com.opera.android.favorites.FavoritesBridge;
import com.opera.android.favorites.FavoritesStore;
import com.opera.android.favorites.FavoritesManager;
import com.opera.android.settings.SettingsManager;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.chromium.content_public.browser.NavigationHandle;

import unnamed.AppServiceFactory;
import unnamed.AppServices;
import unnamed.ContextDrawables;
import unnamed.DrawableUtils;
import unnamed.IconLoadCallback;
import unnamed.Interpolators;
import unnamed.Lazy;
import unnamed.LoadStartListener;
import unnamed.PageLoadCallbacks;
import unnamed.NetworkSetup;
import unnamed.PulseAnimatorListener;
import unnamed.DrawableUtils2;
import unnamed.SpeedDialEntry;
import unnamed.FavoriteRecord;
import com.opera.android.suggested_sites.SuggestedSitesModel;
import unnamed.ThemeColors;
import unnamed.TopSite;
import unnamed.StringUtils;
import unnamed.UrlUtils;

public final class LoadingViewController {
    public LoadingView loadingView;
    public TabManager tabManager;
    public Tab currentTab;
    public TabManager.Listener tabManagerObserver;
    /**
     * Modes read by showLoading: 1 turns the overlay off, and 3 also admits a tab with no
     * committed navigation. Other values, including the default 4, rely on the isClosed2 check
     * alone.
     */
    public int displayMode = 4;

    public interface LoadingCallback {
    }

    /**
     * Routes tab events: navigation start and tab selection call showLoading, while load
     * completion and errors hide the overlay only when it belongs to that tab.
     */
    public final class BrowserTabListener extends EmptyTabObserver {
        public BrowserTabListener() {
        }

        @Override
        public final void onPageLoaded(BrowserTab browserTab) {
            LoadingViewController loadingViewController = LoadingViewController.this;
            // Events from a tab that does not own the overlay are ignored, and isClosed2 must also
            // hold before hiding.
            if (loadingViewController.currentTab == browserTab && browserTab.isClosed2()) {
                loadingViewController.hideLoading(true);
            }
        }

        @Override
        public final void onTabError(int error, BrowserTab browserTab) {
            LoadingViewController loadingViewController = LoadingViewController.this;
            if (loadingViewController.currentTab == browserTab && browserTab.isClosed2()) {
                loadingViewController.hideLoading(true);
            }
        }

        @Override
        public final void onNavigationStarted(BrowserTab browserTab, NavigationHandle navigationHandle) {
            LoadingViewController.this.showLoading(browserTab);
        }

        @Override
        public final void onTabSelected(Tab tab) {
            LoadingViewController loadingViewController = LoadingViewController.this;
            // Switching tabs hides the old overlay without animation and clears currentTab, so
            // showLoading starts the new tab's overlay with fadeIn true.
            if (tab != loadingViewController.currentTab) {
                loadingViewController.loadingView.hideLoading(false);
                loadingViewController.currentTab = null;
            }
            loadingViewController.showLoading(tab);
        }
    }

    /**
     * Does nothing when no tab owns the overlay, so repeated load or error events hide it only
     * once.
     */
    public final void hideLoading(boolean animate) {
        if (this.currentTab == null) {
            return;
        }
        this.loadingView.hideLoading(true);
        this.currentTab = null;
    }

    public final void showLoading(Tab tab) {
        LoadingView loadingView = this.loadingView;
        boolean showing = loadingView.showing;
        Tab currentTab = this.currentTab;
        // Skips all work when the overlay is already showing for this same tab, so repeated
        // navigation starts do not restart the pulse.
        if (!showing || currentTab != tab) {
            int mode = this.displayMode;
            boolean fadeIn = true;
            boolean disabled = mode == 1;
            boolean strictMode = mode == 3;
            // The tab qualifies when isClosed2 holds, or, in mode 3, when it has not committed a
            // navigation yet.
            boolean eligible = tab.isClosed2() || (strictMode && !tab.hasCommittedNavigation());
            // An empty current or original URL keeps the overlay off, and currentTab then stays as
            // it was.
            if (!disabled && tab.isLoading() && eligible && !UrlUtils.isEmptyUrl(tab.getUrl()) && !UrlUtils.isEmptyUrl(tab.getOriginalUrl())) {
                String visibleUrl = tab.getDisplayUrl();
                String url = tab.getUrl();
                PageLoadingIcon pageLoadingIcon = (PageLoadingIcon) loadingView.state;
                URL parsedUrl = UrlUtils.parseUrl(visibleUrl);
                // pageUrl, which the icon search matches against, is the parsed display URL's
                // string form, or the raw display URL when parsing returns null.
                pageLoadingIcon.pageUrl = parsedUrl != null ? parsedUrl.toString() : visibleUrl;
                pageLoadingIcon.tabUrl = url;
                // Taking over from another tab keeps the overlay at full opacity instead of fading
                // it in from 0.
                if (currentTab != null) {
                    fadeIn = false;
                }
                LoadingView loadingView2 = this.loadingView;
                // The icon, the animation and the listener calls run only on the change to
                // showing; a view that is already showing just takes the new URLs and owner tab.
                if (!loadingView2.showing) {
                    loadingView2.showing = true;
                    PageLoadingIcon pageLoadingIcon2 = (PageLoadingIcon) loadingView2.state;
                    // Two pixels larger than the icon size, centered in the parent.
                    int dimensionPixelSize = pageLoadingIcon2.loadingView.getContext().getResources().getDimensionPixelSize(R.dimen.pulse_load_icon_size) + 2;
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(dimensionPixelSize, dimensionPixelSize);
                    layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    pageLoadingIcon2.iconContainer.setLayoutParams(layoutParams);
                    pageLoadingIcon2.iconContainer.setAlpha(1.0f);
                    pageLoadingIcon2.loadingView.setVisibility(View.VISIBLE);
                    pageLoadingIcon2.loadingView.setAlpha(1.0f);
                    // Pages with an article_id parameter get the reader mode pulse icon, tinted
                    // light blue for internal article URLs and with the normal control color
                    // otherwise.
                    if (UrlMangler.getParameter(pageLoadingIcon2.tabUrl, "article_id") != null) {
                        Drawable drawables;
                        if (BrowserUtils.isInternalArticleUrl(pageLoadingIcon2.tabUrl)) {
                            drawables = DrawableUtils2.getDrawable(pageLoadingIcon2.loadingView.getContext(), R.drawable.ic_reader_mode_pulse_load);
                            Context context = pageLoadingIcon2.loadingView.getContext();
                            DrawableUtils.tintDrawable(drawables, ContextDrawables.ColorAccess.getColor(context, R.color.light_primary_blue));
                        } else {
                            drawables = DrawableUtils2.getDrawable(pageLoadingIcon2.loadingView.getContext(), R.drawable.ic_reader_mode_pulse_load);
                            DrawableUtils.tintDrawable(drawables, ThemeColors.getControlNormalColors(pageLoadingIcon2.loadingView.getContext()).getDefaultColor());
                        }
                        pageLoadingIcon2.fallbackIconView.setVisibility(View.GONE);
                        pageLoadingIcon2.faviconView.setPadding(0, 0, 0, 0);
                        pageLoadingIcon2.faviconView.setVisibility(View.VISIBLE);
                        pageLoadingIcon2.faviconView.setImageDrawable(drawables);
                    } else {
                        String pageUrl = pageLoadingIcon2.pageUrl;
                        if (pageUrl != null) {
                            FavoritesStore store = AppServices.getFavorites();
                            // A favorite (not a folder) whose address is the page's.
                            FavoritesStore.FavoriteFilter predicate = item -> !item.isFolder()
                                    && UrlUtils.urlsMatch(item.getUrl(), pageUrl, false, false);
                            FavoritesManager storeImpl = (FavoritesManager) store;
                            // The first matching favorite ends the search even when its icon URL
                            // is empty, which then leads to the fallback icon.
                            FavoriteItem favorite = FavoritesStore.findFirstMatch(predicate, storeImpl.root);
                            String iconUrl;
                            // Look for an icon among favorites, speed dials, top sites and suggested sites.
                            lookup:
                            {
                                // Every source that finds an icon leaves through break lookup;
                                // reaching the end of the block sets iconUrl to null.
                                if (favorite != null) {
                                    iconUrl = favorite.getIconUrl();
                                } else {
                                    ActivityHolder source = pageLoadingIcon2.ownerRef;
                                    // A null speed dial or top site list is skipped, and the
                                    // search moves to the next source.
                                    List<SpeedDialEntry> speedDials = source.activity.getStartPageData().speedDials.entries.getValue();
                                    if (speedDials != null) {
                                        for (SpeedDialEntry entry : speedDials) {
                                            // Placeholder entries are skipped; any other entry
                                            // matches on either its url or its originalUrl.
                                            if (entry.isPlaceholder()
                                                    || !UrlUtils.urlsMatch(entry.url, pageUrl, false, false)
                                                    && !UrlUtils.urlsMatch(entry.originalUrl, pageUrl, false, false)) {
                                                continue;
                                            }
                                            iconUrl = entry.iconUrl;
                                            break lookup;
                                        }
                                    }
                                    BrowserActivity activity = source.activity;
                                    List<TopSite> topSites = activity.getStartPageData().topSites.sites.getValue();
                                    if (topSites != null) {
                                        for (TopSite site : topSites) {
                                            // Top sites and suggested sites pass true as the third
                                            // urlsMatch argument, unlike favorites and speed
                                            // dials.
                                            if (UrlUtils.urlsMatch(site.url, pageUrl, true, false)
                                                    || UrlUtils.urlsMatch(site.originalUrl, pageUrl, true, false)) {
                                                iconUrl = site.iconUrl;
                                                break lookup;
                                            }
                                        }
                                    }
                                    OperaApplication application = OperaApplication.fromActivity(activity);
                                    SettingsManager settingsManager = application.getSettingsManager();
                                    ServiceLocator.LazyHolder<SuggestedSitesModel> suggestedSitesService = application.suggestedSitesService;
                                    // The suggested sites model is taken from its lazy holder,
                                    // which receives this factory for building it.
                                    AppServiceFactory factory = new AppServiceFactory(application, 0, settingsManager);
                                    List suggestedSites = suggestedSitesService.lazy.get(factory).items.getValue();
                                    if (suggestedSites != null) {
                                        for (Object item : suggestedSites) {
                                            FavoriteRecord site = (FavoriteRecord) item;
                                            if (UrlUtils.urlsMatch(site.url, pageUrl, true, false)) {
                                                iconUrl = site.iconUrl;
                                                break lookup;
                                            }
                                        }
                                    }
                                    // An empty normalized URL skips both the second favorites
                                    // search and the bridge folder search.
                                    String normalizedUrl = StringUtils.normalizeUrl(pageUrl);
                                    if (!normalizedUrl.isEmpty()) {
                                        // Unlike the first favorites search, this one keeps going
                                        // past matches whose icon URL is empty.
                                        Iterator iterator = FavoritesStore.findAllMatches(new FavoritesStore.UrlMatcher(normalizedUrl, false), storeImpl.root).iterator();
                                        while (iterator.hasNext()) {
                                            FavoriteItem item = (FavoriteItem) iterator.next();
                                            if (!TextUtils.isEmpty(item.getIconUrl())) {
                                                iconUrl = item.getIconUrl();
                                                break lookup;
                                            }
                                        }
                                        // The bridge folder may be null; an empty list is then
                                        // searched, so nothing is found there.
                                        FavoritesBridge.Folder folder = (FavoritesBridge.Folder) N.MvOn9nLK();
                                        BridgeFolder bridgeFolder;
                                        if (folder != null) {
                                            bridgeFolder = new BridgeFolder(folder);
                                        } else {
                                            bridgeFolder = null;
                                        }
                                        Iterator bridgeIterator = (bridgeFolder == null ? new ArrayList<>()
                                                : FavoritesStore.findAllMatches(new FavoritesStore.UrlMatcher(normalizedUrl, true), bridgeFolder)).iterator();
                                        while (bridgeIterator.hasNext()) {
                                            FavoriteItem item = (FavoriteItem) bridgeIterator.next();
                                            if (!TextUtils.isEmpty(item.getIconUrl())) {
                                                iconUrl = item.getIconUrl();
                                                break lookup;
                                            }
                                        }
                                    }
                                    iconUrl = null;
                                }
                            }
                            if (!TextUtils.isEmpty(iconUrl)) {
                                String requestedPageUrl = pageLoadingIcon2.pageUrl;
                                pageLoadingIcon2.fallbackIconView.setVisibility(View.GONE);
                                pageLoadingIcon2.faviconView.setPadding(0, 0, 0, 0);
                                pageLoadingIcon2.faviconView.setVisibility(View.VISIBLE);
                                Picasso picasso = NetworkSetup.picassoHolder.picasso;
                                // Icon URLs starting with a slash are treated as local file paths
                                // and turned into file URIs, so /data/icons/a.png becomes
                                // file:/data/icons/a.png.
                                RequestCreator request = picasso.load(iconUrl.startsWith("/") ? new File(iconUrl).toURI().toString()
                                        : iconUrl);
                                PageLoadingIcon.MaskedIconTarget iconTarget = pageLoadingIcon2.maskTarget;
                                // The failure callback carries the page URL this request was made
                                // for.
                                IconLoadCallback callback = new IconLoadCallback(pageLoadingIcon2, 6, requestedPageUrl);
                                // Cancelling any earlier request into the same target stops an
                                // icon from a previous page from arriving after this one.
                                picasso.cancelRequest(iconTarget);
                                iconTarget.onFailure = callback;
                                request.into(iconTarget);
                            } else {
                                pageLoadingIcon2.showFallbackIcon(pageLoadingIcon2.pageUrl);
                            }
                        }
                    }
                    // Any previous pulse animation is cancelled before a new set is built, so only
                    // one set drives the icon at a time.
                    AnimatorSet animatorSet = pageLoadingIcon2.animatorSet;
                    if (animatorSet != null) {
                        animatorSet.cancel();
                        pageLoadingIcon2.animatorSet = null;
                    }
                    // The pulse repeats every 1160 ms without end. The
                    // overlay fades in over 100 ms from 0, or holds at 1 when fadeIn is false.
                    ObjectAnimator pulseAlpha = ObjectAnimator.ofFloat(pageLoadingIcon2.iconContainer, "alpha", new float[]{0.1f, 1.0f});
                    ObjectAnimator pulseScaleX = ObjectAnimator.ofFloat(pageLoadingIcon2.iconContainer, "scaleX", new float[]{0.8f, 1.0f});
                    ObjectAnimator pulseScaleY = ObjectAnimator.ofFloat(pageLoadingIcon2.iconContainer, "scaleY", new float[]{0.8f, 1.0f});
                    ObjectAnimator overlayAlpha = ObjectAnimator.ofFloat(pageLoadingIcon2.loadingView, "alpha", new float[]{fadeIn ? 0.0f : 1.0f, 1.0f});
                    pulseAlpha.setDuration(1160);
                    pulseScaleX.setDuration(1160);
                    pulseScaleY.setDuration(1160);
                    pulseAlpha.setRepeatCount(ValueAnimator.INFINITE);
                    pulseScaleX.setRepeatCount(ValueAnimator.INFINITE);
                    pulseScaleY.setRepeatCount(ValueAnimator.INFINITE);
                    pulseAlpha.setInterpolator(PageLoadingIcon.peakInterpolator);
                    pulseScaleX.setInterpolator(PageLoadingIcon.peakInterpolator);
                    pulseScaleY.setInterpolator(PageLoadingIcon.peakInterpolator);
                    overlayAlpha.setInterpolator(Interpolators.FADE);
                    overlayAlpha.setDuration(100);
                    AnimatorSet animatorSet2 = new AnimatorSet();
                    pageLoadingIcon2.animatorSet = animatorSet2;
                    animatorSet2.playTogether(new Animator[]{pulseAlpha, pulseScaleX, pulseScaleY, overlayAlpha});
                    pageLoadingIcon2.animatorSet.addListener(new PulseAnimatorListener(pageLoadingIcon2));
                    pageLoadingIcon2.animatorSet.start();
                    // Each of the activity's primary and secondary load-start listeners is told
                    // that loading started, but only when peek returns one.
                    LoadingView.Listener listener = loadingView2.listener;
                    if (listener != null) {
                        PageLoadCallbacks callbacks = ((ActivityLoadingListener) listener).activity.pageLoadCallbacks;
                        Lazy.Holder primary = callbacks.primary;
                        Object primaryListener = primary.cell.peek();
                        if (primaryListener != null) {
                            ((LoadStartListener) primaryListener).onLoadStarted();
                        }
                        Lazy.Holder secondary = callbacks.secondary;
                        Object secondaryListener = secondary.cell.peek();
                        if (secondaryListener != null) {
                            ((LoadStartListener) secondaryListener).onLoadStarted();
                        }
                    }
                }
                // currentTab is set only when the tab qualifies, so later completion events hide
                // the overlay only for this tab.
                this.currentTab = tab;
            }
        }
    }
}
