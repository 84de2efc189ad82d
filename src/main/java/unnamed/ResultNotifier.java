/*
 * A ResolvableNode for a layout run that settles on a value exactly once and then tells its
 * dependents. The constructor sets kind to 2 for horizontal runs and to 3 for all other runs.
 */
package unnamed;

import java.util.ArrayList;

public class ResultNotifier extends ResolvableNode {

    public int counter;

    public ResultNotifier(LayoutRun node) {
        super(node);
        if (node instanceof HorizontalLayoutRun) {
            kind = 2;
        } else {
            kind = 3;
        }
    }

    @Override
    public final void resolve(int value) {
        // Only the first call takes effect; later values are ignored and nobody is notified again.
        if (resolved) {
            return;
        }
        resolved = true;
        resolvedValue = value;
        // The resolved flag and value are set before any listener runs, so a dependent that reads
        // this node during notification sees the final value.
        for (ResolutionListener dependent : (ArrayList<ResolutionListener>) dependents) {
            dependent.onDependencyResolved(dependent);
        }
    }
}
