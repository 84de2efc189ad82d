/*
 * Models a fling whose speed decays exponentially with time constant decayFactor. offsetAt gives
 * the distance travelled, which approaches startVelocity times decayFactor, and durationFor gives
 * the time until the speed falls to 0.01.
 */
package unnamed;

public final class ExponentialFlingModel implements FlingAnimator.Model {
    public float decayFactor = 50.0f;

    @Override
    public final float velocityFor(float velocity) {
        float decayed = velocity / decayFactor;
        if (velocity > 0.01f) {
            return decayed + 0.01f;
        } else if (velocity < -0.01f) {
            return decayed - 0.01f;
        } else {
            return decayed;
        }
    }

    @Override
    public final float offsetAt(float startVelocity, float t) {
        return (float) ((1 - Math.exp(-t / decayFactor)) * startVelocity * decayFactor);
    }

    @Override
    public final float durationFor(float velocity) {
        float absVel = Math.abs(velocity);
        if (absVel <= 0.01f) {
            return 0f;
        } else {
            // Solves |v|·e^(-t/d) = 0.01 for t; with velocity 1 and decayFactor 50 this gives
            // 50·ln 100 ≈ 230.
            return (float) (-decayFactor * Math.log(0.01f / absVel));
        }
    }
}
