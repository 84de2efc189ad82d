/*
 * An InstanceAllocator that refuses every request, throwing UnsupportedOperationException naming
 * the class.
 */
package unnamed;

public final class UnsupportedInstanceAllocator extends InstanceAllocator {
    @Override
    public final <T> T newInstance(Class<T> cls) {
        throw new UnsupportedOperationException("Cannot allocate " + cls);
    }
}
