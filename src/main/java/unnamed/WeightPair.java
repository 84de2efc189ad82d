package unnamed;

/**
 * Two layout weights handed out together (the page progress indicator's filled part, then the
 * whole bar's weight).
 */
public final class WeightPair {
    public final float first;
    public final float second;

    public WeightPair(float first, float second) {
        this.first = first;
        this.second = second;
    }
}
