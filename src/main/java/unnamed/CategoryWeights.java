package unnamed;

/**
 * The weight of one suggested-sites category: the category id (pointCount, as the render job
 * reads it) and the score scale its records get.
 */
public final class CategoryWeights {
    public final int pointCount;
    public final double scale;

    public CategoryWeights(int pointCount, double scale) {
        this.pointCount = pointCount;
        this.scale = scale;
    }
}
