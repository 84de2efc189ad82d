package unnamed;

/**
 * The check that SafeSupplier hands out; it holds no state and always passes.
 */
public final class SupplierSource implements Validatable {
    @Override
    public final boolean isValid() {
        return true;
    }
}
