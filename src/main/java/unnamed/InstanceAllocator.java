package unnamed;

/** Makes an instance of a class without running its constructors, where the platform allows it. */
public abstract class InstanceAllocator {
    public abstract <T> T newInstance(Class<T> cls) throws Exception;
}
