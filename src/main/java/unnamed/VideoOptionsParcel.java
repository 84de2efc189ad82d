package unnamed;

/** The video options handed to an ad manager; the stubs ignore them. */
public final class VideoOptionsParcel {
}
