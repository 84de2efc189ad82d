/*
 * Binds the URL bar layout to typed view references. bind looks up fourteen child ids in a fixed
 * order, keeps seven of them as fields and checks the other seven only for presence, then wraps
 * the root as a ConstraintLayout. The id variable is updated before each lookup, so the first
 * missing child is the one named in the thrown exception. The resulting object only stores what
 * bind found and returns the root for the ViewBinding contract.
 */
package unnamed;

import android.view.View;
import android.widget.TextSwitcher;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.browser.operb.R;
import com.google.android.material.button.MaterialButton;
import com.opera.android.custom_views.FadingScrollView;
import com.opera.android.custom_views.StylingImageView;
import com.opera.android.custom_views.StylingTextView;

public final class UrlBarBinding implements ViewBinding {
    public final StylingImageView backButton;
    public final StylingTextView collapsedUrl;
    public final StylingTextView expandedUrl;
    /**
     * A ConstraintLayout Group, so its visibility applies to every view it references.
     */
    public final Group incognitoFooter;
    public final ConstraintLayout root;
    public final FadingScrollView scrollView;
    public final MaterialButton siteSettingsButton;
    public final TextSwitcher urlSwitcher;

    /**
     * Stores the views as passed, without checks; bind is the path that guarantees none of them is
     * null.
     */
    public UrlBarBinding(ConstraintLayout root, StylingImageView backButton, StylingTextView collapsedUrl, StylingTextView expandedUrl, Group incognitoFooter, FadingScrollView scrollView, MaterialButton siteSettingsButton, TextSwitcher urlSwitcher) {
        this.root = root;
        this.backButton = backButton;
        this.collapsedUrl = collapsedUrl;
        this.expandedUrl = expandedUrl;
        this.incognitoFooter = incognitoFooter;
        this.scrollView = scrollView;
        this.siteSettingsButton = siteSettingsButton;
        this.urlSwitcher = urlSwitcher;
    }

    /**
     * The lookups are nested, so a missing child stops the search and later ids are never queried.
     */
    public static UrlBarBinding bind(View view) {
        // id always holds the id currently being looked up, which is the value the failure message
        // reports.
        int id = R.id.back_button;
        StylingImageView backButton = ViewLookup.findChildViewById(view, R.id.back_button);
        if (backButton != null) {
            id = R.id.collapsed_url;
            StylingTextView collapsedUrl = ViewLookup.findChildViewById(view, R.id.collapsed_url);
            if (collapsedUrl != null) {
                id = R.id.expanded_url;
                StylingTextView expandedUrl = ViewLookup.findChildViewById(view, R.id.expanded_url);
                if (expandedUrl != null) {
                    id = R.id.footer_barrier;
                    // From here on, several ids are only checked for presence, and their views are
                    // not kept.
                    if (ViewLookup.findChildViewById(view, R.id.footer_barrier) != null) {
                        id = R.id.fragment_container;
                        if (ViewLookup.findChildViewById(view, R.id.fragment_container) != null) {
                            id = R.id.header_bottom_barrier;
                            if (ViewLookup.findChildViewById(view, R.id.header_bottom_barrier) != null) {
                                id = R.id.incognito_footer;
                                Group incognitoFooter = ViewLookup.findChildViewById(view, R.id.incognito_footer);
                                if (incognitoFooter != null) {
                                    id = R.id.incognito_footer_icon;
                                    if (ViewLookup.findChildViewById(view, R.id.incognito_footer_icon) != null) {
                                        id = R.id.incognito_footer_text;
                                        if (ViewLookup.findChildViewById(view, R.id.incognito_footer_text) != null) {
                                            id = R.id.min_footer_height_spacer;
                                            if (ViewLookup.findChildViewById(view, R.id.min_footer_height_spacer) != null) {
                                                id = R.id.scroll_view;
                                                FadingScrollView scrollView = ViewLookup.findChildViewById(view, R.id.scroll_view);
                                                if (scrollView != null) {
                                                    id = R.id.scrolling_content;
                                                    if (ViewLookup.findChildViewById(view, R.id.scrolling_content) != null) {
                                                        id = R.id.site_settings_button;
                                                        MaterialButton siteSettingsButton = ViewLookup.findChildViewById(view, R.id.site_settings_button);
                                                        if (siteSettingsButton != null) {
                                                            id = R.id.url_switcher;
                                                            TextSwitcher urlSwitcher = ViewLookup.findChildViewById(view, R.id.url_switcher);
                                                            if (urlSwitcher != null) {
                                                                // All fourteen lookups succeeded. The passed view
                                                                // itself becomes root, so it must be a
                                                                // ConstraintLayout or the cast throws
                                                                // ClassCastException.
                                                                return new UrlBarBinding((ConstraintLayout) view, backButton, collapsedUrl, expandedUrl, incognitoFooter, scrollView, siteSettingsButton, urlSwitcher);
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached on the first null lookup. For example, if collapsed_url is absent, id is still
        // R.id.collapsed_url, and the message ends with its full resource name in
        // package:type/entry form.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override // unnamed.ViewBinding
    public final View getRoot() {
        return this.root;
    }
}
