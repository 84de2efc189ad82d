package unnamed;

/** Hears that a node it depends on has resolved (ResolvableNode tells its dependents). */
public interface ResolutionListener {
    void onDependencyResolved(ResolutionListener source);
}
