package unnamed;

/**
 * One layer of an animation composition (AnimationComposition's layers, precomps and layer map;
 * the layer a content model makes its content for).
 */
public class AnimationLayer {
    /** The layer's line of the composition's description, indented by prefix. */
    public String describe(String prefix) {
        return prefix + "\n";
    }
}
