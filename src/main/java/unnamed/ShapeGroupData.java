package unnamed;

import com.airbnb.lottie.LottieDrawable;

import java.util.List;

/**
 * A named group of shape items of a vector animation; a hidden group draws nothing. Its content
 * is a ShapeGroup over the items' contents.
 */
public final class ShapeGroupData implements ShapeItem {
    public final String name;
    public final List<ShapeItem> items;
    public final boolean hidden;

    public ShapeGroupData(String name, List<ShapeItem> items, boolean hidden) {
        this.name = name;
        this.items = items;
        this.hidden = hidden;
    }

    @Override
    public ContentItem toContent(LottieDrawable drawable, AnimationHost layer) {
        return new ShapeGroup(drawable, layer, this);
    }

    @Override
    public String toString() {
        return "ShapeGroup{name='" + name + "' Shapes: " + items + '}';
    }
}
