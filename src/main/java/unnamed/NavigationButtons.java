package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

/** The back and forward buttons of a toolbar, with the browser they navigate. */
public final class NavigationButtons {
    public final BrowserActivity.NavigationDelegate delegate;
    public final View backButton;
    public final View forwardButton;

    public NavigationButtons(BrowserActivity.NavigationDelegate delegate, View backButton, View forwardButton) {
        this.delegate = delegate;
        this.backButton = backButton;
        this.forwardButton = forwardButton;
    }
}
