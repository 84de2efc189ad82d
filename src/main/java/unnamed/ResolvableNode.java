/*
 * A node in a dependency graph that settles on one int value. On each notification it first checks
 * that every dependency is resolved. It then marks itself finished and tells its parent. If the
 * resolving flag is set, it hands off to its resolver. Otherwise, when exactly one dependency is
 * not a ResultNotifier and that dependency is resolved, the node resolves to that value plus
 * offset. A set ResultNotifier recomputes the offset as its value times multiplier. For example, a
 * notifier value of 4 with multiplier 2 gives an offset of 8, and a dependency value of 10 then
 * resolves the node to 18.
 */
package unnamed;

import java.util.ArrayList;

public class ResolvableNode implements ResolutionListener {
    public final NodeResolver resolver;
    public final ArrayList dependents;
    public final ArrayList dependencies;
    public NodeResolver parent;
    public boolean resolving;
    public boolean finished;
    public int kind;
    public int multiplier;
    public ResultNotifier dependency;
    public boolean resolved;
    public int resolvedValue;
    public int offset;

    public ResolvableNode(NodeResolver resolver) {
        this.parent = null;
        this.resolving = false;
        this.finished = false;
        this.kind = 1;
        this.multiplier = 1;
        this.dependency = null;
        this.resolved = false;
        this.dependents = new ArrayList();
        this.dependencies = new ArrayList();
        this.resolver = resolver;
    }

    @Override
    public final void onDependencyResolved(ResolutionListener source) {
        for (ResolvableNode dependency : (ArrayList<ResolvableNode>) dependencies) {
            // Any unresolved dependency ends the call here, with no flags changed.
            if (!dependency.resolved) return;
        }

        finished = true;

        if (parent != null) {
            parent.onDependencyResolved(this);
        }

        if (resolving) {
            resolver.onDependencyResolved(this);
            return;
        }

        int v = 0;
        ResolvableNode dep = null;
        for (ResolvableNode dependency : (ArrayList<ResolvableNode>) dependencies) {
            // ResultNotifier dependencies are left out of the count, so only plain nodes decide
            // whether exactly one source exists.
            if (dependency instanceof ResultNotifier) continue;
            ++v;
            dep = dependency;
        }

        if (dep != null && v == 1 && dep.resolved) {
            if (dependency != null) {
                // If the notifier is present but unresolved, the call returns before resolving and
                // before the second parent notification.
                if (!dependency.resolved) return;
                offset = dependency.resolvedValue * multiplier;
            }

            resolve(offset + dep.resolvedValue);
        }

        if (parent != null) {
            parent.onDependencyResolved(this);
        }
    }

    public final void addDependent(ResolutionListener dependent) {
        dependents.add(dependent);
        // A dependent added after resolution is notified at once, so late listeners do not miss
        // the value.
        if (resolved)
            dependent.onDependencyResolved(dependent);
    }

    /**
     * Clears the links and results only; kind, multiplier, offset, parent and the notifier field
     * are kept.
     */
    public final void reset() {
        dependencies.clear();
        dependents.clear();
        resolved = false;
        resolvedValue = 0;
        finished = false;
        resolving = false;
    }

    public void resolve(int v) {
        // Only the first call takes effect; later values are ignored until reset.
        if (resolved) return;

        resolved = true;
        resolvedValue = v;

        for (ResolutionListener dependent : (ArrayList<ResolutionListener>) dependents) {
            dependent.onDependencyResolved(dependent);
        }
    }

    public final String toString() {
        String name = resolver.owner.debugName;
        int kinds = kind;
        Object rs = resolved ? resolvedValue : "unresolved";
        int size = dependencies.size();
        int dsize = dependents.size();
        
        // Builds text of the form "name:kind(value) <t=dependencies:d=dependents>", using
        // "unresolved" when there is no value yet.
        return ConstantNames.builderOf(name, ":").append(ConcatUtil.kindName(kinds)).append("(").append(rs).append(") <t=").append(size).append(":d=").append(dsize).append(">").toString();
    }
}
