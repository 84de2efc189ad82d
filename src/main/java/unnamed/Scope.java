package unnamed;

/** The scope a Suppliers.ScopedSupplier is asked for its value in (RouteHandler's suppliers answer the same in every scope). */
public final class Scope {
}
