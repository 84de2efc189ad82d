package unnamed;

/**
 * A background task that is given the factory's listener when ServiceLocator2 makes it.
 */
public abstract class Configurable implements AdShowGate {
    public FactoryImpl.Listener listener;
}
