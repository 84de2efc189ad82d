package unnamed;

import android.view.View;

import com.browser.operb.R;
import com.opera.android.FullscreenWebActivity;

/**
 * The terms-of-service link of the sync consent text: opens the terms in a full screen page.
 */
public final class TosLinkHandler extends TextLinkUtils.PressableSpan {
    public TosLinkHandler(View view) {
        super(view);
    }

    @Override
    public final void onClick(View widget) {
        FullscreenWebActivity.startWithTitleId(widget.getContext(), "https://www.browser.example/terms",
                R.string.sync_tos_link, true);
    }
}
