/*
 * Reports an analytics event the first time a navigation starts on a host that matches a rule's
 * domain. The tracker registers with the tab manager only when the settings enable it. For each
 * started navigation in a non-native tab, it lowercases the host, splits it on dots and compares
 * it from the right with each rule's domain parts. Each event name is tracked at most once per
 * instance, using the reportedUrls set.
 */
package unnamed;

import android.text.TextUtils;

import com.evlefen.Leanplum;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.EmptyTabObserver;
import com.opera.android.browser.TabManager;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import org.chromium.content_public.browser.NavigationHandle;

public final class LeanplumNavigationTracker extends EmptyTabObserver {
    /**
     * Holds the event names already sent, not URLs.
     */
    public final HashSet<String> reportedUrls = new HashSet<>();
    public final TabsHolder tabsProvider;
    public final LeanplumSettings settings;

    public LeanplumNavigationTracker(TabsHolder tabsProvider, LeanplumSettings settings, TabManager tabManager) {
        this.tabsProvider = tabsProvider;
        this.settings = settings;
        // When disabled, the observer is never added, so this tab manager never calls
        // onNavigationStarted.
        if (settings.enabled) {
            tabManager.addTabObserver(this);
        }
    }

    @Override
    public final void onNavigationStarted(BrowserTab tab, NavigationHandle navigationHandle) {
        if (!tab.isNativePage()) {
            String urlString = UrlUtils.getHost(tab.getUrl());
            if (!TextUtils.isEmpty(urlString)) {
                // Locale.US keeps the lowercasing the same whatever the device locale is, for
                // example with the Turkish dotted I.
                String lowerCase = urlString.toLowerCase(Locale.US);
                TabsHolder.TabRules tabRules = this.tabsProvider.getRules();
                if (!tabRules.rules.isEmpty()) {
                    ArrayList components = StringUtils.split('.', lowerCase, false);
                    for (TabsHolder.UrlRule rule : tabRules.rules) {
                        String urlRegexp = rule.eventName;
                        HashSet<String> seenUrls = reportedUrls;
                        // Rules whose event has already been sent are skipped.
                        if (!seenUrls.contains(urlRegexp)) {
                            // The rule matches when its domain parts equal the host's trailing components
                            int componentIndex = components.size() - 1;
                            List<String> domainParts = rule.domainParts;
                            int partIndex = domainParts.size() - 1;
                            boolean matches = false;
                            // A rule with more parts than the host has components cannot match.
                            if (partIndex <= componentIndex) {
                                // For example, host m.news.example.com gives [m, news, example,
                                // com] and rule parts [example, com]. com equals com, then example
                                // equals example at part index 0, so the rule matches. Because
                                // whole components are compared, notexample.com does not match
                                // that rule.
                                while (components.get(componentIndex).equals(domainParts.get(partIndex))) {
                                    if (partIndex - 1 < 0) {
                                        matches = true;
                                        break;
                                    }
                                    componentIndex--;
                                    partIndex--;
                                }
                            }
                            if (matches) {
                                Leanplum.track(urlRegexp);
                                // The event name is recorded only after it is tracked, so later
                                // navigations skip this rule.
                                seenUrls.add(urlRegexp);
                            }
                        }
                    }
                }
            }
        }
    }
}
