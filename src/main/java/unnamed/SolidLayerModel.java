package unnamed;

import com.airbnb.lottie.model.layer.Layer;

/**
 * A solid-colour layer of a vector animation (SolidShapeLayer draws it): the composition's layer it
 * stands for, the transform that moves it, and the rectangle it fills, width by height in the
 * layer's own space from its origin, with color (ARGB; its alpha scales the layer's opacity).
 */
public final class SolidLayerModel {
    public final Layer layer;
    public final TransformData transform;
    public final int color;
    public final int width;
    public final int height;

    public SolidLayerModel(Layer layer, TransformData transform, int color, int width, int height) {
        this.layer = layer;
        this.transform = transform;
        this.color = color;
        this.width = width;
        this.height = height;
    }
}
