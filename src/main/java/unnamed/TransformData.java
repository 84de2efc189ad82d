package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * The transform item of a vector animation's shape group (ShapeGroup takes the first one it finds
 * and animates its group by it). A transform moves what the group draws, so it makes no content
 * of its own.
 */
public final class TransformData implements ShapeItem {
    @Override
    public ContentItem toContent(LottieDrawable drawable, AnimationHost layer) {
        return null;
    }
}
