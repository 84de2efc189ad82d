package unnamed;

public final class ZoomLevel implements AdEventListener {
    public final int width;
    public final int height;
    public final double ratio;

    public ZoomLevel(int i, int i2, double d) {
        this.width = i;
        this.height = i2;
        this.ratio = d;
    }

    /**
     * A ratio of -1 means the scale is derived from width.
     */
    public static ZoomLevel of(int i, int i2) {
        return new ZoomLevel(i, i2, -1.0d);
    }

    public final float getScale() {
        double d = this.ratio;
        if (d == -1.0d) {
            // Width is read as a percentage: width 150 gives a scale of 1.5.
            return this.width / 100.0f;
        }
        return (float) d;
    }

    public final boolean equals(Object zoomLevel) {
        // Ratio is ignored, so two levels of the same size but different ratios are equal.
        return zoomLevel != null && zoomLevel.getClass() == ZoomLevel.class && ((ZoomLevel) zoomLevel).width == this.width && ((ZoomLevel) zoomLevel).height == this.height;
    }

    public final int hashCode() {
        // Consistent with equals, since both use only width and height. Swapped sizes collide:
        // 100x200 and 200x100 both hash to 300.
        return this.width + this.height;
    }

    public final String toString() {
        return "";
    }

    /**
     * An ad's rank among cached ads (AdProviderBase.takeCachedAd): the first value is its priority
     * (AdxAdsProvider.buildGeoInfo puts the price in hundredths there), the second its tier (tier 1
     * wins over the others).
     */
    public final int priority() {
        return width;
    }

    public final int tier() {
        return height;
    }

    /*
     * An ad provider hands its rank to its load request as the request's ad event listener
     * (AdProviderBase); a rank does nothing on the ad's events.
     */
    @Override
    public void onAdLoaded() {
    }

    @Override
    public void onAdFailed() {
    }

    @Override
    public void onAdClosed() {
    }

    @Override
    public void onAdOpened() {
    }
}
