/*
 * Clickable text span that opens one of three legal documents in a FullscreenWebActivity, each
 * with its own title string, then runs the optional afterClick.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.FullscreenWebActivity;

public final class LegalLinkClickListener extends TextLinkUtils.PressableSpan {
    public final int actionType;
    public final Runnable afterClick;

    public LegalLinkClickListener(int actionType, TextView textView, Runnable afterClick) {
        super(textView);
        this.actionType = actionType;
        this.afterClick = afterClick;
    }

    @Override
    public final void onClick(View v) {
        // ConcatUtil.ordinalOf maps actionType to 0 for the EULA, 1 for the privacy statement and
        // 2 for the terms; any other result opens nothing, though afterClick still runs.
        int linkType = ConcatUtil.ordinalOf(this.actionType);
        if (linkType != 0) {
            if (linkType != 1) {
                if (linkType == 2) {
                    FullscreenWebActivity.startWithTitleId(v.getContext(), "https://www.vendor.example/terms", R.string.sync_tos_link, false);
                }
            } else {
                FullscreenWebActivity.startWithTitleId(v.getContext(), "https://www.vendor.example/privacy", R.string.settings_privacy_statement_button, false);
            }
        } else {
            FullscreenWebActivity.startWithTitleId(v.getContext(), "https://www.vendor.example/eula/mobile", R.string.settings_eula_caption, false);
        }
        Runnable runnable = this.afterClick;
        if (runnable != null) {
            runnable.run();
        }
    }
}
