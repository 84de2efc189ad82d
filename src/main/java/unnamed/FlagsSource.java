package unnamed;

/** Reads one measurement flag's current value (FlagsSupplierImpl reads it through FlagsRegistry). */
public interface FlagsSource {
    Object get();
}
