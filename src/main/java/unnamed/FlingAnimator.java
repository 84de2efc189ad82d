package unnamed;

/** A fling's motion: its model gives speed, offset and duration (ExponentialFlingModel). */
public final class FlingAnimator {
    public interface Model {
        /** The speed a fling of the given velocity starts with. */
        float velocityFor(float velocity);

        /** The offset reached at time t by a fling started with startVelocity. */
        float offsetAt(float startVelocity, float t);

        /** How long a fling of the given velocity lasts. */
        float durationFor(float velocity);
    }
}
