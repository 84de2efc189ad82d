package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.LottieDrawable;

/**
 * A path item of a vector animation's shape group: its animated outline (shapePath); a hidden
 * one draws an empty path. Its content is a PathContent.
 */
public final class ShapeData implements ShapeItem {
    public final String name;
    public final AnimatableValueBase<ShapeData2, Path> shapePath;
    public final boolean hidden;

    public ShapeData(String name, AnimatableValueBase<ShapeData2, Path> shapePath, boolean hidden) {
        this.name = name;
        this.shapePath = shapePath;
        this.hidden = hidden;
    }

    @Override
    public ContentItem toContent(LottieDrawable drawable, AnimationHost layer) {
        return new PathContent(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapePath{name=" + name + '}';
    }
}
