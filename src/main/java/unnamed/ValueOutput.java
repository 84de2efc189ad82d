package unnamed;

/** Where a ValueWriter3 writes its values. Its writers read nothing from it themselves. */
public interface ValueOutput {
}
