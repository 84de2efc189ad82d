package unnamed;

/** The measurement service's event safelist flags: whether it stores the safelist, and a null one. */
public interface SafelistFlags {
    void init();

    boolean storeNullSafelist();

    boolean storeSafelist();
}
