package unnamed;

/**
 * The background task factory the application installs at start-up (StartupInitializer): while
 * ServiceLocator2.factory holds it, the task scheduler may make tasks by id through
 * ServiceLocator2.createComponent.
 */
public final class FactoryImpl {
    /** The listener the factory gives each task it makes (ServiceLocator2.createComponent). */
    public static final class Listener {
    }
}
