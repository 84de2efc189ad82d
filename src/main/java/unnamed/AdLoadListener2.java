package unnamed;

import com.opera.android.browser.BrowserUtils;

/**
 * A bookmark's URL: mUrl holds the URL string and mValue its editable form (what the
 * bookmark editor shows); for a URL made from a search template (BookmarkUrlEntry), mValue is
 * the decoded search term and mParams the template's item.
 * The ads and Play services SDKs' own callbacks (lw6, d55, nv4, yvb, iwb, wub, jhb), those SDKs'
 * inlined code, are not here: nothing in the app makes them.
 */
public class AdLoadListener2 {
    public final Object mUrl;
    public Object mParams;
    public Object mValue;

    public AdLoadListener2(Object url, Object value, Object params) {
        this.mUrl = url;
        this.mValue = value;
        this.mParams = params;
    }

    /**
     * mUrl holds the string and mValue its editable form.
     */
    public AdLoadListener2(String text) {
        this.mUrl = text;
        this.mValue = BrowserUtils.getEditableString(text);
        this.mParams = null;
    }
}
