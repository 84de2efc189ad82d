package unnamed;

/**
 * One dependency a component declares: the type it needs, how many it takes (cardinality: 0
 * optional, 1 required, 2 a set of them) and how it is handed over (injection: 0 directly, else
 * through a provider or deferred, which DependencyGraph leaves out of its cycle check).
 */
public final class Dependency {
    public final Class<?> type;
    public final int cardinality;
    public final int injection;

    public Dependency(Class<?> type, int cardinality, int injection) {
        this.type = type;
        this.cardinality = cardinality;
        this.injection = injection;
    }
}
