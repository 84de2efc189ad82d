package unnamed;

import android.graphics.Point;

import com.opera.android.browser.Referrer;

/**
 * What the page's context menu was opened on, as the engine reports it: the link, the image and
 * the editable field under the press, and the point the sheet is anchored at. Strings the engine
 * leaves unset are empty, never null.
 */
public final class SheetParams {
    public final String sourceUrl;
    public final String linkUrl;
    public final String unfilteredLinkUrl;
    public final String linkText;
    public final String srcUrl;
    public final String titleText;
    public final String altText;
    public final String displayText;
    public final String searchFormUrl;
    public final boolean isLink;
    public final boolean isImage;
    public final boolean isEditable;
    public final Referrer referrer;
    public final Point anchor;

    public SheetParams(String sourceUrl, String linkUrl, String unfilteredLinkUrl, String linkText, String srcUrl,
            String titleText, String altText, String displayText, String searchFormUrl, boolean isImage,
            boolean isEditable, Referrer referrer, Point anchor) {
        this.sourceUrl = orEmpty(sourceUrl);
        this.linkUrl = orEmpty(linkUrl);
        this.unfilteredLinkUrl = orEmpty(unfilteredLinkUrl);
        this.linkText = orEmpty(linkText);
        this.srcUrl = orEmpty(srcUrl);
        this.titleText = orEmpty(titleText);
        this.altText = orEmpty(altText);
        this.displayText = orEmpty(displayText);
        this.searchFormUrl = orEmpty(searchFormUrl);
        // A press counts as on a link whenever the engine names one.
        this.isLink = !this.linkUrl.isEmpty();
        this.isImage = isImage;
        this.isEditable = isEditable;
        this.referrer = referrer;
        this.anchor = anchor;
    }

    public static String orEmpty(String value) {
        return value == null ? "" : value;
    }
}
