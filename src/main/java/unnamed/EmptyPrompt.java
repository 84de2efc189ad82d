package unnamed;

import android.content.Context;
import android.view.View;

import com.opera.android.browser.Tab;

/**
 * The empty prompt (SystemEvents.showEmptyPrompt): a queued sheet with no content of its own. It
 * holds its place in the prompt queue until it is dismissed, which finishes it like any sheet.
 */
public final class EmptyPrompt extends SheetPresenter.SheetFactory {

    @Override
    public final SheetPresenter createSheet(SheetHost host, Tab tab) {
        return new SheetPresenter(host) {
            @Override
            public View createView(Context context) {
                return new View(context);
            }
        };
    }
}
