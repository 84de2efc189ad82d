package unnamed;

import android.view.View;

import com.opera.android.BrowserActivity;

/** The tablet toolbar's page menu button: a tap opens the page menu at the button. */
public final class PageMenuButtonController implements View.OnClickListener {
    public final View view;
    public final BrowserActivity.BrowserCallbacks actions;

    public PageMenuButtonController(View view, BrowserActivity.BrowserCallbacks actions) {
        this.view = view;
        this.actions = actions;
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        ((BrowserActivity.MenuActions) actions).showPageMenu(v);
    }
}
