package unnamed;

import java.util.Random;

public final class Sampler {
    public final ListenerSet listeners = new ListenerSet<>();
    public final Random random = new Random();
    public boolean enabled;
    public final DeferredTask handler = new DeferredTask(this, 9);

    public static Sampler instance;

}
