/*
 * Holds a listener list, a random source, an enabled flag and a deferred task bound to this
 * sampler, plus a static instance slot.
 */
package unnamed;

import java.util.Random;

public final class Sampler {
    public final org.chromium.base.ObserverList listeners = new org.chromium.base.ObserverList<>();
    public final Random random = new Random();
    public boolean enabled;
    public final DeferredTask4 handler = new DeferredTask4(this, 9);

    public static Sampler instance;

}
