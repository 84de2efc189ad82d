/*
 * A sliding entry-point view that inflates its layout, binds a counter label, an animated icon and
 * a timer label, and shows either a formatted count, an elapsed-time timer, or the icon alone.
 * show and hide animate the horizontal translation between 0 and an off-screen offset equal to the
 * view's width, mirrored for right-to-left layouts. The animating flag is shared by the three
 * display methods, so the icon's looping playback starts once when the counter appears and is
 * replaced once when the timer or the bare icon takes over.
 */
package com.opera.android.shakewin.ui;

import android.content.Context;
import android.text.format.DateUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.browser.operb.R;
import com.opera.android.widget.LottieAnimationView;

import java.text.NumberFormat;
import java.util.concurrent.TimeUnit;

import unnamed.Interpolators;
import unnamed.LayoutDirectionUtil;
import unnamed.RootViewHolder2;
import unnamed.ShakeWinEntrypoint;
import unnamed.DispatchTask3;
import unnamed.ViewEndAction;
import unnamed.ViewFinder;

public class ShakeWinEntrypointView extends LinearLayout implements ShakeWinEntrypoint {
    public static final int INITIAL_STATE = View.VISIBLE;

    public final RootViewHolder2 views;
    public boolean animating;

    public ShakeWinEntrypointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(getContext()).inflate(R.layout.shakewin_entrypoint_layout, this);
        // missingId always holds the ID being looked up, so the exception names the first view the
        // layout lacks; each successful lookup moves it on to the next ID.
        int missingId = R.id.counter;
        TextView counter = (TextView) ViewFinder.findChildViewById(this, R.id.counter);
        if (counter != null) {
            missingId = com.vellatec.R.id.icon;
            LottieAnimationView icon = (LottieAnimationView) ViewFinder.findChildViewById(this,
                    com.vellatec.R.id.icon);
            if (icon != null) {
                missingId = R.id.timer;
                TextView timer = (TextView) ViewFinder.findChildViewById(this, R.id.timer);
                if (timer != null) {
                    // views is assigned only on this path, where all three children were found;
                    // every other path ends in the exception below.
                    views = new RootViewHolder2(this, counter, icon, timer, 1);
                    return;
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void show() {
        clearAnimation();
        // A view that has not been laid out or is gone starts from the hidden offset, so the 300
        // ms slide always comes in from off-screen rather than from a stale translation.
        if (!isLaidOut() || getVisibility() == GONE) {
            setTranslationX(getHiddenTranslationX());
        }

        animate().withStartAction(new DispatchTask3(this, 27))
                .translationX(0)
                .setDuration(300)
                .setInterpolator(unnamed.Interpolators.decelerate)
                .start();
    }

    @Override
    public final void hide() {
        clearAnimation();

        // Slides to the hidden offset over 300 ms; the end action is queued after the translation
        // and runs once the animation finishes.
        animate().translationX(getHiddenTranslationX())
                .setDuration(300)
                .setInterpolator(unnamed.Interpolators.decelerate)
                .withEndAction(new ViewEndAction(this, 1))
                .start();
    }

    public final int getHiddenTranslationX() {
        int width;
        // A pending layout or a gone view can leave getWidth stale or zero, so the view is
        // measured with unspecified specs to get its natural width. For example, a width of 120
        // gives an offset of 120 in left-to-right layouts and -120 in right-to-left ones.
        if (isLayoutRequested() || getVisibility() == View.GONE) {
            measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            width = getMeasuredWidth();
        } else {
            width = getWidth();
        }
        return LayoutDirectionUtil.isRtl(this) ? -width : width;
    }

    @Override
    public final void showCounter(int count) {
        ((TextView) views.view1).setText(NumberFormat.getInstance().format(count));
        ((TextView) views.view3).setVisibility(View.GONE);
        ((TextView) views.view1).setVisibility(View.VISIBLE);
        // Only the switch into the animating state starts the loop, so repeated count updates just
        // change the text without restarting the icon.
        if (!animating) {
            // Loop the icon animation over its whole frame range.
            ((LottieAnimationView) views.view2).playWithCallback(-1, 0, Integer.MAX_VALUE, null);
            animating = true;
        }
    }

    @Override
    public final void showTimer(long millis) {
        // The milliseconds are truncated to whole seconds before formatting; for example, 125000
        // ms becomes 125 s and is shown as "02:05".
        String text = DateUtils.formatElapsedTime(TimeUnit.MILLISECONDS.toSeconds(millis));
        ((TextView) views.view3).setText(text);
        ((TextView) views.view1).setVisibility(View.GONE);
        ((TextView) views.view3).setVisibility(View.VISIBLE);
        // Runs only when showCounter started the loop, and clears the flag so that the next
        // showCounter starts it again.
        if (animating) {
            ((LottieAnimationView) views.view2).playWithCallback(0, 0, 0, null);
            animating = false;
        }
    }

    @Override
    public final void showIcon() {
        ((TextView) views.view1).setVisibility(View.GONE);
        ((TextView) views.view3).setVisibility(View.GONE);
        // Hides both labels and, as in showTimer, changes the icon playback only if the loop is
        // running.
        if (animating) {
            ((LottieAnimationView) views.view2).playWithCallback(0, 0, 0, null);
            animating = false;
        }
    }
}
