package unnamed;
import javax.inject.Provider;

/**
 * Service locator interface.
 */
public interface ServiceLocator {

    /**
     * Returns a provider for the given type.
     */
    <T> Provider<T> provide(Class<T> type);
}
