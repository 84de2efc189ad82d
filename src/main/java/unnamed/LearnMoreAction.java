package unnamed;

import android.content.Context;

import com.opera.android.BrowserActivity;

/**
 * A sheet's "learn more" button; kind selects what it opens.
 * Kind 2: the ad blocking promo (AdBlockPromo.buildPromoSheetData): opens the browser's help page
 * (BrowserActivity.openHelp) in the browser activity the context belongs to.
 */
public final class LearnMoreAction implements PopupPresenter.Action {
    public final Context context;
    public final int kind;

    public LearnMoreAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch(this.kind) {
            case 2: {
                BrowserActivity activity = ViewUtils.findBrowserActivity(this.context);
                if(activity != null) {
                    BrowserActivity.openHelp(activity);
                }
                return;
            }
            default:
                return;
        }
    }
}
