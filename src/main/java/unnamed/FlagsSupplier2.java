package unnamed;

/** Supplies a flag or configuration value on demand (the flag cache asks it when it has none). */
public interface FlagsSupplier2 {
    Object get();
}
