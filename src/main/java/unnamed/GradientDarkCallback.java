package unnamed;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;
import com.opera.android.mainmenu.ToggleAnimationView;

/**
 * The colours of the main menu toggle's GradientDark layer: its own colours in a dark theme;
 * in a light theme every stop is transparent, so the layer does not show.
 */
public final class GradientDarkCallback extends LottieValueCallback<Integer[]> {
    public final ToggleAnimationView view;

    public GradientDarkCallback(ToggleAnimationView view) {
        this.view = view;
    }

    @Override
    public Integer[] getValue(LottieFrameInfo<Integer[]> frameInfo) {
        Integer[] colors = frameInfo.getStartValue();
        if (!(!view.darkTheme) || colors == null) {
            return colors;
        }
        Integer[] hidden = new Integer[colors.length];
        java.util.Arrays.fill(hidden, 0);
        return hidden;
    }
}
