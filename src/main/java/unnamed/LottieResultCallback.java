package unnamed;

import com.airbnb.lottie.LottieAnimationView;

public final class LottieResultCallback
    implements com.airbnb.lottie.LottieListener
{

    /**
     * Accepts the app's own view subclass, but stores it as the library type.
     */
    public LottieResultCallback(com.opera.android.widget.LottieAnimationView lottieanimationview)
    {
        view = lottieanimationview;
    }

    @Override
    public final void onResult(Object obj)
    {
        // The result must be a LottieComposition; any other type throws ClassCastException.
        view.setComposition((com.airbnb.lottie.LottieComposition)obj);
    }

    public final LottieAnimationView view;
}
