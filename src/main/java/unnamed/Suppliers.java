package unnamed;

/** Suppliers of values asked for within a scope. */
public final class Suppliers {
    private Suppliers() {
    }

    /** Supplies its value when asked in a scope (RouteHandler: a progress weight pair, or a held value). */
    public interface ScopedSupplier {
        Object supply(Scope scope);
    }
}
