/*
 * Decides whether a navigation is taken away from the page. For ordinary web URLs, a matching
 * social app gets its resolved URL stored in pendingAppUrl before the base interceptor decides.
 * Otherwise a granted external-apps permission defers to the base interceptor, and some typed
 * navigations are reported through a DispatchRunnable and swallowed. URLs with a special scheme,
 * and local URLs, are always handled here: the navigation is classified into a DeepLinkRouter
 * source, routed through ExternalIntentRouter, flagged on the content and ignored by returning
 * true.
 */
package unnamed;

import J.N;

import android.net.Uri;

import com.opera.android.BrowserActivity;
import com.opera.android.OperaApplication;
import com.opera.android.browser.Tab;
import com.opera.android.browser.chromium.ChromiumContent;
import com.opera.android.utilities.MainThread;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.url.GURL;

public final class UrlNavigationInterceptor extends BaseNavigationInterceptor {
    public final NavigationOwner owner;

    public UrlNavigationInterceptor(NavigationOwner navigationOwner, NavigationHost context) {
        super(context);
        this.owner = navigationOwner;
    }

    @Override
    public final boolean shouldIgnoreNavigation(NavigationHandle navigationHandle, GURL gurl) {
        boolean handled = false;
        NavigationRecord record = null;
        NavigationOwner navigationOwner = this.owner;
        if (!UrlUtils.isSpecialScheme(gurl.f()) && !UrlUtils.isLocalUrl(gurl.f(), false)) {
            // Core transition type 1 is a typed navigation
            boolean typed = (navigationHandle.d & 0xff) == 1;
            // A typed navigation for which N.MKonq97J returns true is never ignored.
            if (typed && N.MKonq97J(gurl)) {
                return false;
            }
            String scheme = gurl.e();
            SocialAppLink app = null;
            if ("http".equals(scheme) || "https".equals(scheme)) {
                String host = gurl.c();
                // Only http and https URLs are matched, by exact host against each SocialAppLink's
                // host set; the first match wins.
                for (SocialAppLink candidate : SocialAppLink.values()) {
                    if (candidate.hosts.contains(host)) {
                        app = candidate;
                        break;
                    }
                }
            }
            Permission granted = Permission.GRANTED;
            if (app != null) {
                String appUrl = navigationOwner.appLinks.get().resolver.get().resolve(gurl.d().f(), granted);
                // No app URL for a matched host means the navigation loads normally; otherwise the
                // app URL is stored on the owner and the base interceptor still decides at the
                // end.
                if (appUrl == null) {
                    return false;
                }
                navigationOwner.pendingAppUrl = appUrl;
            } else if (!navigationHandle.b && !navigationHandle.o) {
                ChromiumContent content = navigationOwner.content;
                if (!content.isPrivate) {
                    String origin = gurl.d().f();
                    // Outside private content, a granted EXTERNAL_APPS permission for the origin
                    // defers to the base interceptor.
                    if (PermissionManager.instance.getPermission(PermissionType.EXTERNAL_APPS, origin, false) == granted) {
                        return super.shouldIgnoreNavigation(navigationHandle, gurl);
                    }
                }
                if (typed) {
                    if (!BrowserSchemes.internal.contains(gurl.e())) {
                        BrowserActivity activity = content.getActivity();
                        if (activity != null) {
                            Tab tab = activity.findTab(content.getId());
                            if (tab != null) {
                                RecentPages recentPages = ((OperaApplication) activity.getApplication()).recentPages;
                                PageInfo page = recentPages.forTab(tab.getId());
                                if (page == null) {
                                    // A tab with no recent page falls back to
                                    // recentPages.latest().
                                    page = recentPages.latest();
                                }
                                if (page != null) {
                                    String url = page.getUrl();
                                    NavigationRecord.Target target = new NavigationRecord.Target(gurl.f(), null);
                                    NavigationRecord.Origin origin = NavigationRecord.Origin.fromUrl(url);
                                    if (origin != null) {
                                        // record stays null when the page URL gives no origin, yet
                                        // the report is still created and posted.
                                        record = new NavigationRecord(origin, target, null);
                                    }
                                    NavigationReport report = NavigationReports.create(record, page);
                                    MainThread.post(new DispatchRunnable(navigationOwner, 8, report));
                                    // Only this path returns true; every failed check on the typed
                                    // branch leaves handled false and the page loads.
                                    handled = true;
                                }
                            }
                        }
                    }
                }
                return handled;
            }
            return super.shouldIgnoreNavigation(navigationHandle, gurl);
        }
        int i4 = navigationHandle.d;
        // Low byte holds the core transition type, the rest are qualifier flags
        int i5 = i4 & 0xff;
        int i6 = i4 & ~0xff;
        DeepLinkRouter source = DeepLinkRouter.External;
        // For example, d = 0x02000001 has low byte 1 and qualifiers 0x02000000 (33554432), giving
        // Typed; low byte 1 with any other qualifiers keeps the External default, as do low-byte
        // values not listed.
        if (i5 != 0) {
            if (i5 == 1) {
                if (i6 == 33554432) {
                    source = DeepLinkRouter.Typed;
                }
            } else if (i5 == 2) {
                source = DeepLinkRouter.Bookmark;
            } else if (i5 == 5) {
                source = i6 == 33554432 ? DeepLinkRouter.SearchQuery : DeepLinkRouter.JavaScript;
            } else if (i5 == 6) {
                source = DeepLinkRouter.Resume;
            } else if (i5 == 8) {
                source = DeepLinkRouter.Reload;
            }
        } else if (i6 == 134217728) {
            source = DeepLinkRouter.External;
        } else if (i6 == 12582912) {
            // Reached only when the low byte is 0 and the qualifiers equal 12582912 exactly; any
            // other qualifier set, even one with extra bits, gives Link.
            source = DeepLinkRouter.Ad;
        } else {
            source = DeepLinkRouter.Link;
        }
        Uri parse3 = Uri.parse(gurl.f());
        ChromiumContent chromiumContent3 = navigationOwner.content;
        // The second route call, with 1 as its last argument, happens only when the first, with 2,
        // returns true.
        if (ExternalIntentRouter.route(3, chromiumContent3.getActivity(), parse3, source, 2)) {
            Uri parse4 = Uri.parse(gurl.f());
            ExternalIntentRouter.route(3, chromiumContent3.getActivity(), parse4, source, 1);
        }
        boolean external = false;
        // The external flag is set only when navigationHandle.n is false and bit 1073741824
        // (0x40000000) of d is set.
        if (!navigationHandle.n && 1073741824 == (navigationHandle.d & 1073741824)) {
            external = true;
        }
        NavigationFlags.markExternal(chromiumContent3, external);
        return true;
    }
}
