package unnamed;

/** A banner ad size in dp, with the name ad requests carry for it. */
public final class BannerSize {
    public static final BannerSize BANNER = new BannerSize(320, 50, "320x50_mb");
    public static final BannerSize MEDIUM_RECTANGLE = new BannerSize(300, 250, "300x250_as");
    public static final BannerSize INVALID = new BannerSize(0, 0, "invalid");

    public final int width;
    public final int height;
    public final String name;

    public BannerSize(int width, int height, String name) {
        this.width = width;
        this.height = height;
        this.name = name;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof BannerSize)) {
            return false;
        }
        BannerSize other = (BannerSize) obj;
        return width == other.width && height == other.height && name.equals(other.name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }

    @Override
    public String toString() {
        return name;
    }
}
