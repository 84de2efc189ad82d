package unnamed;

/** A measurement session of a shown ad (video, web or native display): told of the ad's clicks. */
public interface AdSession {
    void trackClick();
}
