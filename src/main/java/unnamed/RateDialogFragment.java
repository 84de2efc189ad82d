/*
 * Rating prompt shown through PromptDialogBase. inflateContent fills the layout, wires both
 * buttons to onClick and records the time, and isRecentlyShown reports whether less than a second
 * has passed since then. onClick passes the choice to the RateFlow held by the listener. The
 * feedback button queues a feedback dialog. The rate button reports the choice and then tries, in
 * order, the in-app review, the store page and the flow's fallback.
 */
package unnamed;

import android.app.Application;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import java.util.Locale;
import java.util.Random;
import java.util.concurrent.TimeUnit;
import androidx.fragment.app.FragmentActivity;

public final class RateDialogFragment extends PromptDialogBase implements View.OnClickListener {
    /**
     * One second; isRecentlyShown measures against it.
     */
    public static final long CLICK_GUARD_MS = TimeUnit.SECONDS.toMillis(1);
    public final long adsBlockedCount;
    public RateDialogCallback listener;
    /**
     * Uptime when the content was inflated; zero until inflateContent runs.
     */
    public long shownAtMillis;

    public RateDialogFragment(long adsBlockedCount, BridgeListener bridgeListener) {
        this.adsBlockedCount = adsBlockedCount;
        this.listener = bridgeListener;
    }

    @Override // unnamed.PromptDialogBase
    public final boolean isRecentlyShown() {
        // Uses uptime rather than the wall clock, so changing the device clock cannot move the
        // window.
        return SystemClock.uptimeMillis() - this.shownAtMillis < CLICK_GUARD_MS;
    }

    @Override // unnamed.PromptDialogBase
    public final void inflateContent(LayoutInflater layoutInflater, FrameLayout frameLayout) {
        View inflate = layoutInflater.inflate(R.layout.rate_content, frameLayout, true);
        // Picks one of the two titles at random, each about half the time.
        if (new Random().nextInt(2) == 0) {
            setTitle(R.string.rate_title_good_news);
        } else {
            setTitle(R.string.rate_title_well_done);
        }
        final Resources resources = frameLayout.getContext().getResources();
        long j = this.adsBlockedCount;
        // The plural quantity and the format argument are ints, so counts above Integer.MAX_VALUE
        // are shown as that maximum.
        if (j > 2147483647L) {
            j = Integer.MAX_VALUE;
        }
        ((TextView) this.contentRoot.findViewById(R.id.secondary_title)).setText(resources.getQuantityString(R.plurals.rate_title_ads_blocked, (int) j, Integer.valueOf((int) j), resources.getString(R.string.app_name_title)));
        Button button = (Button) inflate.findViewById(R.id.rate_us_button);
        String upperCase = getResources().getString(R.string.rate_dialog_button_rate).toUpperCase(Locale.getDefault());
        Drawable smiley = DrawableUtils2.loadDrawable(getContext(), R.drawable.ic_material_smiley_positive_white);
        boolean rtl = LayoutDirectionUtils.isRtl(button);
        int dpToPixels = ArrayUtils.dpToPixels(8.0f, getResources());
        // "_SMILE_" marks where the smiley drawable span is placed
        final String concat = rtl ? ConstantNames.builderOf(upperCase, "_SMILE_").toString() : "_SMILE_".concat(upperCase);
        final int indexOf = concat.indexOf("_SMILE_");
        SpannableString spannableString = new SpannableString(concat);
        if (indexOf != -1) {
            // In RTL both padding arguments are 8dp; in LTR both are zero.
            final int i = rtl ? dpToPixels : 0;
            if (!rtl) {
                dpToPixels = 0;
            }
            // The span covers the seven characters of the marker so the drawable takes their
            // place; 18 is Spanned.SPAN_INCLUSIVE_INCLUSIVE.
            spannableString.setSpan(new TextAppearanceHelper.DrawableSpan(smiley, i, dpToPixels), indexOf, indexOf + 7, 18);
        }
        button.setText(spannableString);
        // Both buttons reach onClick through a ClickForwarder.
        button.setOnClickListener(new ClickForwarder(this));
        inflate.findViewById(R.id.feedback_button).setOnClickListener(new ClickForwarder(this));
        // Recorded last, after the content is built, so the one-second window starts when setup
        // finishes.
        this.shownAtMillis = SystemClock.uptimeMillis();
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The listener is copied into a local and the field is cleared before dismissing, so the
        // rest of onClick works from the captured copy; the casts below need a BridgeListener.
        final RateDialogCallback rateDialogCallback = this.listener;
        this.listener = null;
        dismissDialog();
        if (view.getId() == R.id.feedback_button) {
            RateFlow flow = ((BridgeListener) rateDialogCallback).flow;
            flow.getClass();
            FeedbackDialog feedbackDialog = new FeedbackDialog();
            feedbackDialog.resultListener = new FeedbackResultListener(flow);
            SwitchCallback5 callback = new SwitchCallback5(flow, 13);
            // The feedback dialog is put on the host's dialog queue instead of being shown
            // directly.
            DialogQueues.get(flow.host).enqueue(new ShowDialogRequest(feedbackDialog, callback));
        } else if (view.getId() == R.id.rate_us_button) {
            FragmentActivity activity = requireActivity();
            RateFlow flow = ((BridgeListener) rateDialogCallback).flow;
            ((ChoiceHandler) flow.listener).onChoice(Choice.RATE_US, null, null);
            final Application application = activity.getApplication();
            ReviewManager reviewManager = flow.reviewManager;
            // The in-app review is used only when both the manager and a ReviewInfo are present;
            // otherwise the store page is tried.
            if (reviewManager != null) {
                ReviewInfo reviewInfo = flow.reviewInfo;
                if (reviewInfo != null) {
                    reviewManager.launchReviewFlow(activity, reviewInfo);
                    return;
                }
            }
            // If the store page cannot be opened, the flow shows its fallback; if it opens,
            // lifecycle callbacks built with the flow are registered on the application.
            if (!ObjectUtils.openStorePage(application, application.getPackageName(), null, 0, null)) {
                flow.showFallback();
            } else {
                application.registerActivityLifecycleCallbacks(new StoreReturnCallbacks(flow, application));
            }
        }
    }

    public interface RateDialogCallback {
    }
}
