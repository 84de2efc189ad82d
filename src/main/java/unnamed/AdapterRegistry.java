package unnamed;

/**
 * An interface that provides a registry for mapping {@link Adapter2} objects to associated [model]
 * classes.
 */
public interface AdapterRegistry
{

    /**
     * Checks if there is an {@link Adapter2} for a given [model] class.
     */
    boolean hasAdapter(Class<?> modelClass);

    /**
     * Gets an {@link Adapter2} for a given [model] class.
     */
    Adapter2 getAdapter(Class<?> modelClass);
}
