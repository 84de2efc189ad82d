package unnamed;

/** Supplies the reporter (AppFragmentFactory's reporter provider, handed to the premium purchase screen). */
public interface ReporterSupplier extends Provider4<Reporter> {
}
