package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * A trim path of a vector animation's shape group: its start and end (percent of the path's
 * length) and offset (degrees) animations, and the paths that it trims (PathContent,
 * PolystarContent) listening for changes. type 1 trims each path by itself.
 */
public final class TrimPathContent implements ContentItem, ContentHost.ContentChangeListener {
    public final boolean hidden;
    public final int type;
    public final FloatKeyframeAnimation startAnimation;
    public final FloatKeyframeAnimation endAnimation;
    public final FloatKeyframeAnimation offsetAnimation;
    public final List<ContentHost.ContentChangeListener> listeners = new ArrayList<>();

    public TrimPathContent(AnimationHost host, int type, boolean hidden, FloatKeyframeAnimation startAnimation,
                           FloatKeyframeAnimation endAnimation, FloatKeyframeAnimation offsetAnimation) {
        this.type = type;
        this.hidden = hidden;
        this.startAnimation = startAnimation;
        this.endAnimation = endAnimation;
        this.offsetAnimation = offsetAnimation;
        host.addAnimation(startAnimation);
        host.addAnimation(endAnimation);
        host.addAnimation(offsetAnimation);
        startAnimation.addListener(this);
        endAnimation.addListener(this);
        offsetAnimation.addListener(this);
    }

    /** The trim path a shape model describes (its index is the type), with its own animations. */
    public TrimPathContent(AnimationHost layer, TrimPathShape shape) {
        this(layer, shape.index, shape.simultaneous, shape.start.createAnimation(), shape.end.createAnimation(),
                shape.offset.createAnimation());
    }

    public void addListener(ContentHost.ContentChangeListener listener) {
        listeners.add(listener);
    }

    @Override
    public void onValueChanged() {
        for (int i = 0; i < listeners.size(); i++) {
            listeners.get(i).onValueChanged();
        }
    }

    @Override
    public void setContents(List<ContentItem> contentsBefore, List<ContentItem> contentsAfter) {
        // A trim path doesn't depend on the contents around it; the paths it trims find it.
    }
}
