package unnamed;

import android.content.res.Resources;

import com.opera.android.browser.TabManager;
import com.opera.android.ui.TabDialogQueue;

/**
 * What the page translation shows its messages with: the tabs (a message goes to the active one),
 * the tabs' dialog queue the messages are enqueued on, and the resources their texts come from.
 */
public final class TranslationBubbleHelper {
    public final TabManager tabs;
    public final TabDialogQueue snackbars;
    public final Resources resources;

    public TranslationBubbleHelper(TabManager tabs, TabDialogQueue snackbars, Resources resources) {
        this.tabs = tabs;
        this.snackbars = snackbars;
        this.resources = resources;
    }
}
