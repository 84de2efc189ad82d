package unnamed;

import android.view.View;

import com.opera.android.OperaApplication;
import com.opera.android.browser.BrowserNavigator;
import com.opera.android.browser.chromium.contextmenu.ContextMenuSheet;
import com.opera.android.ui.UiRequestCoordinator;

/**
 * A click listener for menu options; the kind picks what a click does. Kind 1: the image context
 * menu's "open image in new tab" opens the image's URL in a new tab like the link options do
 * (ContextMenuClickListener3). Kind 2: the image menu's share shortcut runs its share target
 * (ResultHandler kind 4 sets it up). Kind 0: the menu's "add as search engine" on a page's search
 * field stores the field's search address as an engine named by the page's title (the store's
 * rename makes the type 5 engine), then the menu closes. The other kind a caller uses (9: a survey
 * ad's option button) is not known from the files and throws until written.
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
            case 0: {
                // Add as search engine: the page's search field's address joins the search engines
                // (a type 5 engine), named by the page's title, then the menu closes.
                ContextMenuSheet sheet = (ContextMenuSheet) target;
                OperaApplication.fromContext(view.getContext()).itemStore.rename(
                        sheet.params.searchFormUrl, sheet.content.getTitle());
                sheet.dismissWith(UiRequestCoordinator.UiRequest.DismissReason.USER_INTERACTION);
                return;
            }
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
