package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import org.chromium.base.ObserverList;

/**
 * A hint view shown over a container: it fades in, stays, and fades out, then leaves the container
 * and tells its listeners. state: 0 shown, 1 showing, 2 hiding, 3 gone.
 */
public class HintView extends QrOverlayViews {
    public static final long FADE_DURATION_MS = 200;

    public final View view;
    public final ObserverList<View.OnClickListener> clickListeners = new ObserverList<>();
    public int state = 3;
    public Animator showAnimator;
    public Animator hideAnimator;
    /** Why the hint goes away once its hide ends (ScannerDialog's reasons). */
    public int dismissReason;

    public HintView(ViewGroup container, View view) {
        super(container, view);
        this.view = view;
        view.setOnClickListener(clicked -> {
            for (View.OnClickListener listener : clickListeners) {
                listener.onClick(clicked);
            }
        });
    }

    /** Fades the view in (it is in the container, state 1); state 0 once it shows. */
    public final void startShow() {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        Animator animator = android.animation.ObjectAnimator.ofFloat(view, View.ALPHA, 0f, 1f).setDuration(FADE_DURATION_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                showAnimator = null;
                if (state == 1) {
                    state = 0;
                }
            }
        });
        showAnimator = animator;
        animator.start();
    }

    /** Fades the view out (state 2); then it leaves the container (state 3) and the listeners hear of it. */
    public final void startHide() {
        state = 2;
        Animator animator = android.animation.ObjectAnimator.ofFloat(view, View.ALPHA, view.getAlpha(), 0f).setDuration(FADE_DURATION_MS);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                hideAnimator = null;
                finishHide();
            }
        });
        hideAnimator = animator;
        animator.start();
    }

    /** Takes the view away at once (state 3) and tells the listeners. */
    public final void finishHide() {
        if (state == 3) {
            return;
        }
        state = 3;
        container.removeView(view);
        notifyDismissed(dismissReason);
    }
}
