package unnamed;

import android.view.View;

import com.opera.android.browser.WebContentsWrapper;

/**
 * The page a bitmap generator captures: its contents and the view that shows them (BitmapCapture
 * scales the capture by the content width over the container width).
 */
public class ContentViewInfo {
    public WebContentsWrapper wrapper;
    public View container;
}
