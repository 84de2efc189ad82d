/*
 * Animation listener for a MediaRouteControllerDialog: when an animation ends it calls the
 * dialog's k(true), and it ignores start and repeat events.
 */
package unnamed;

import android.view.animation.Animation;

public final class MediaRouteAnimationListener implements Animation.AnimationListener {

    public final androidx.mediarouter.app.MediaRouteControllerDialog owner;

    public MediaRouteAnimationListener(androidx.mediarouter.app.MediaRouteControllerDialog owner) {
        this.owner = owner;
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        owner.k(true);
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {}

    @Override
    public final void onAnimationStart(Animation animation) {}
}
