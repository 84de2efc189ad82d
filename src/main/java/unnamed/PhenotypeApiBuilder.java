package unnamed;

/**
 * The client builder of the phenotype API, made once when PhenotypeUris is loaded (beside the
 * API's client key); nothing else is asked of it.
 */
public final class PhenotypeApiBuilder {
}
