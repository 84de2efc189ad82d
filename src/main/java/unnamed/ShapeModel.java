package unnamed;

/**
 * A shape of an animation's model (a trim path ...): for each layer that draws it, it makes the
 * content that does the drawing.
 */
public interface ShapeModel {
    ContentItem createContent(AnimationHost host, AnimationHost layer);
}
