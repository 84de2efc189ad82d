package unnamed;

import java.util.Arrays;
import java.util.List;

/** The components depend on each other in a cycle (DependencyGraph.validateGraph). */
public final class CycleException extends IllegalArgumentException {
    public final List<?> componentsInCycle;

    public CycleException(List<?> componentsInCycle) {
        super("Dependency cycle detected: " + Arrays.toString(componentsInCycle.toArray()));
        this.componentsInCycle = componentsInCycle;
    }
}
