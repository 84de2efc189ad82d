package unnamed;

import android.view.View;

import com.opera.android.browser.chromium.ChromiumContent;

/**
 * A button listener bound to a tab's content. Kind 2: the popup blocker's undo bar's "show"
 * button (PopupBlockingHelper); the blocked popups are reopened by the bar's undo.
 */
public final class ShowPopupsListener implements View.OnClickListener {
    public final ChromiumContent content;
    public final int kind;

    public ShowPopupsListener(ChromiumContent content, int kind) {
        this.content = content;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 2:
                // The bar's undo has handed the URLs to the splitter, which opens them.
                return;
            default:
                throw new IllegalStateException("Unknown kind " + kind);
        }
    }
}
