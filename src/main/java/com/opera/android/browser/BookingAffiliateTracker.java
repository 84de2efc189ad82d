/*
 * Checks each closed tab that has no back history and is not initialized, and reports it only if
 * the label before its top-level domain is "booking", the tab is not secure, and, with plain VPN
 * on, the URL is proxied. A report calls native code when the URL fully matches the lazy pattern,
 * then always hands the event sink the aid value.
 */
package com.opera.android.browser;

import J.N;

import android.net.Uri;
import android.text.TextUtils;

import java.util.regex.Pattern;

import com.opera.android.vpn.VpnController;

import unnamed.BrowserEventSink;
import unnamed.BadgeCounterProvider;
import unnamed.IndexedSupplier;
import unnamed.LazyValue;
import unnamed.Provider4;
import unnamed.VpnControllerProvider;

/**
 * On tab close, reports visits to a booking host to native code and to the BrowserEventSink.
 */
public final class BookingAffiliateTracker extends EmptyTabObserver {

    /**
     * Built on first get() from IndexedSupplier(2) and used as a Pattern.
     */
    public final LazyValue bookingPattern;
    public final boolean trackingEnabled;
    public final Provider4<VpnController> vpnProvider;
    public final Provider4<BrowserEventSink> analyticsProvider;

    public BookingAffiliateTracker(TabManager tabManager, VpnControllerProvider vpnProvider, BadgeCounterProvider analyticsProvider) {
        IndexedSupplier patternFactory = new IndexedSupplier(2);
        this.bookingPattern = new LazyValue(patternFactory);
        this.vpnProvider = vpnProvider;
        this.analyticsProvider = analyticsProvider;
        this.trackingEnabled = true;
        tabManager.addTabObserver(this);
    }

    @Override
    public final void onTabClosed(BrowserTab browserTab) {
        if (!browserTab.canGoBack() && !browserTab.isInitialized()) {
            String url = browserTab.getUrl();
            Uri uri = Uri.parse(url);
            String host = uri.getHost();
            boolean allowed = true;
            boolean isBookingHost = false;
            if (!TextUtils.isEmpty(host)) {
                int lastDot = host.lastIndexOf('.');
                if (lastDot != -1) {
                    // The label right before the top-level domain has to be "booking".
                    int labelStart = host.lastIndexOf('.', lastDot - 1) + 1;
                    if (lastDot - labelStart == 7 && host.substring(labelStart, lastDot).equals("booking")) {
                        isBookingHost = true;
                    }
                }
            }
            if (!isBookingHost) {
                return;
            }
            if (browserTab.isSecure()) {
                allowed = false;
            } else {
                VpnController vpnController = this.vpnProvider.get();
                // With the VPN off or not in plain mode, every non-secure booking URL passes.
                if (vpnController.state.enabled && vpnController.isPlainVpnOn()) {
                    allowed = vpnController.isProxiedUrl(url);
                }
            }
            if (!allowed) {
                return;
            }
            // matches() needs the whole URL to fit the pattern, not just part of it.
            boolean matches = ((Pattern) this.bookingPattern.get()).matcher(url).matches();
            if (matches && this.trackingEnabled) {
                N.MKxMLHJx();
            }
            // Text from the first ';' on is dropped, so "12345;x" becomes "12345"; a missing aid
            // stays null.
            String affiliateId = uri.getQueryParameter("aid");
            if (affiliateId != null) {
                int semicolonIndex = affiliateId.indexOf(';');
                if (semicolonIndex != -1) {
                    affiliateId = affiliateId.substring(0, semicolonIndex);
                }
            }
            BrowserEventSink badgeCounter = this.analyticsProvider.get();
            // The first flag is false for a null aid.
            badgeCounter.onViewState("YOUR_AFFILIATE_ID".equals(affiliateId), matches, affiliateId);
        }
    }
}
