package unnamed;

import java.util.Collections;

import com.airbnb.lottie.value.Keyframe;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * An animated property with no keyframes whose value comes from a value callback (a colour filter
 * a caller set on a layer): each read asks the callback at the current progress, offering the
 * fixed value given here as both start and end.
 */
public final class ColorFilterAnimation<K, A> extends KeyframeAnimationBase<K, A> {
    public final A fixedValue;

    public ColorFilterAnimation(LottieValueCallback<A> callback, A fixedValue) {
        super(Collections.<Keyframe<K>>emptyList());
        setValueCallback(callback);
        this.fixedValue = fixedValue;
    }

    @Override
    public final void setProgress(float progress) {
        this.progress = progress;
    }

    @Override
    @SuppressWarnings("unchecked")
    public final A getValue() {
        LottieValueCallback<A> callback = (LottieValueCallback<A>) this.valueCallback;
        return callback.getValueInternal(0.0f, 0.0f, fixedValue, fixedValue, progress, progress, progress);
    }

    @Override
    public final A getValue(Keyframe<K> keyframe, float keyframeProgress) {
        return getValue();
    }
}
