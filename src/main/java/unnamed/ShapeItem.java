package unnamed;

import com.airbnb.lottie.LottieDrawable;

/**
 * A piece of a vector animation's shape model (a group, a path, a fill, a transform ...): it
 * makes the content that draws it in a layer, or null when it draws nothing by itself.
 */
public interface ShapeItem {
    ContentItem toContent(LottieDrawable drawable, AnimationHost layer);
}
