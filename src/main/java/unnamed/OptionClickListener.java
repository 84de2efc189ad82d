package unnamed;

import android.view.View;

import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * A click listener for menu options; the kind picks what a click does. Kind 1: the image context
 * menu's "open image in new tab" opens the image's URL in a new tab like the link options do
 * (ContextMenuClickListener3). Kind 2: the image menu's share shortcut runs its share target
 * (ResultHandler kind 4 sets it up). The other kinds callers use (0: add a page's search form as
 * search engine, 9: a survey ad's option button) are not known from the files and throw until
 * written.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;
    public final Object argument;

    public OptionClickListener(Object target, int kind) {
        this(target, kind, null);
    }

    public OptionClickListener(Object target, int kind, Object argument) {
        this.target = target;
        this.kind = kind;
        this.argument = argument;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1: {
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                sheet.openLinkInTab(
                        BrowserNavigator.createRequest(sheet.params.srcUrl, DeepLinkRouter.Link, false),
                        false,
                        false);
                return;
            }
            case 2: {
                // The image menu's share shortcut: the share target chosen for the image runs, then
                // the menu closes.
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                ((ShareOption) argument).execute(view.getContext());
                sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
            default:
                throw new IllegalStateException("Unknown option click kind " + kind);
        }
    }
}
