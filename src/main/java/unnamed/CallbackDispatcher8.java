/*
 * Dispatches one callback result to an action chosen by a type code fixed at construction, casting
 * the result to the type that the chosen branch expects.
 */
package unnamed;

import com.opera.android.BrowserActivity;
import com.opera.android.PageMenuBase;
import com.opera.android.PageMenuController;
import com.opera.android.wallpaper.WallpaperLoader;
import com.opera.api.Callback;

public final class CallbackDispatcher8 implements Callback {
    /**
     * Selects the branch in onResult2: 0 applies a page menu, 2 snaps the toolbar, and 1 and 3 do
     * nothing beyond their cast.
     */
    public final int type;

    public CallbackDispatcher8(int dispatchType) {
        this.type = dispatchType;
    }

    @Override
    public final void onResult2(Object callbackInstance) {
        switch(this.type) {
            case 0: {
                PageMenuBase menu = (PageMenuController)callbackInstance;
                int state = BrowserActivity.sState;
                menu.apply();
                break;
            }
            case 1: {
                Boolean value = (Boolean)callbackInstance;
                return;
            }
            case 2: {
                SuggestionsController toolbarController = ((BrowserUiHolder)callbackInstance).toolbarController;
                ToolbarScrollAnimator scrollAnimator = toolbarController.scrollAnimator;
                if(scrollAnimator != null) {
                    scrollAnimator.state.animating = false;
                    // Snap the toolbar back to its resting offset without animating
                    ToolbarScrollAnimator.Slider slider = scrollAnimator.slider;
                    // Cancelling first keeps any running translation from moving the view again
                    // after the zero-duration animation has placed it.
                    slider.view.animate().cancel();
                    slider.view.animate().translationY(slider.restingOffset).setInterpolator(Interpolators.STANDARD).setDuration(0).start();
                }
                break;
            }
            case 3: {
                WallpaperLoader wallpaperLoader = (WallpaperLoader)callbackInstance;
                break;
            }
            // Any type outside 0 to 3, negative values included, lands here, and the argument must
            // be an ItemViewHolder2.Listener or the cast throws ClassCastException.
            default: {
                ((ItemViewHolder2.Listener)callbackInstance).onSecond();
            }
        }
    }
}
