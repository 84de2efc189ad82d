/*
 * Checks a component list, throwing rather than returning a result: it rejects two sole providers
 * of one interface and rejects dependency cycles. validateGraph files a node per component under
 * (interface, set-flag) keys, links each consumer to its matching providers for dependencies with
 * injection 0, then repeatedly removes nodes that no remaining consumer needs. If fewer nodes are
 * removed than components were passed, the linked leftovers go into a CycleException.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public final class DependencyGraph {

    public static void validateGraph(ArrayList components) {
        int componentCount = components.size();
        HashMap nodeIndex = new HashMap(componentCount);
        Iterator componentIter = components.iterator();
        while (componentIter.hasNext()) {
            Component<?> component = (Component<?>) componentIter.next();
            ComponentNode node = new ComponentNode(component);
            Iterator typeIter = component.providedInterfaces.iterator();
            while (typeIter.hasNext()) {
                Class<?> type = (Class<?>) typeIter.next();
                // Type 0 marks a sole provider; any other type files the component under the set
                // key, where several providers may share an interface.
                boolean optional = !(component.type == 0);
                ComponentKey key = new ComponentKey(type, optional);
                if (!nodeIndex.containsKey(key)) {
                    nodeIndex.put(key, new HashSet());
                }
                Set<ComponentNode> nodeSet = (Set) nodeIndex.get(key);
                // A second sole provider of an interface fails: two type-0 components both
                // providing Foo end in IllegalArgumentException naming that type.
                if (nodeSet.isEmpty() || optional) {
                    nodeSet.add(node);
                } else {
                    throw new IllegalArgumentException(String.format("Multiple components provide %s.", type));
                }
            }
        }
        Iterator<Set<ComponentNode>> nodeSetIter = nodeIndex.values().iterator();
        while (nodeSetIter.hasNext()) {
            Iterator<ComponentNode> depIter = nodeSetIter.next().iterator();
            while (depIter.hasNext()) {
                ComponentNode node = depIter.next();
                Iterator depIter2 = node.component.dependencies.iterator();
                while (depIter2.hasNext()) {
                    Dependency dependency = (Dependency) depIter2.next();
                    boolean isDeferred = dependency.injection == 0;
                    if (isDeferred) {
                        // Cardinality 2 looks up set providers only, any other value only the sole
                        // provider; a dependency nobody provides adds no edge and raises no error.
                        boolean isOptional = dependency.cardinality == 2;
                        Class<?> depType = dependency.type;
                        Set<ComponentNode> providers = (Set) nodeIndex.get(new ComponentKey(depType, isOptional));
                        if (providers == null) {
                            continue;
                        } else {
                            Iterator<ComponentNode> providerIter = providers.iterator();
                            while (providerIter.hasNext()) {
                                ComponentNode provider = providerIter.next();
                                // The consumer's dependents set collects its providers, while each
                                // provider's dependencies set collects the consumers that need it.
                                node.dependents.add(provider);
                                provider.dependencies.add(node);
                            }
                        }
                    }
                }
            }
        }
        // A component providing several interfaces sits in several sets; this HashSet holds it
        // once, since ComponentNode keeps identity equality.
        HashSet allNodes = new HashSet();
        Iterator<Set<ComponentNode>> allNodeGroupIter = nodeIndex.values().iterator();
        while (allNodeGroupIter.hasNext()) {
            allNodes.addAll(allNodeGroupIter.next());
        }
        HashSet ready = new HashSet();
        Iterator<ComponentNode> nodeIter = allNodes.iterator();
        while (nodeIter.hasNext()) {
            ComponentNode node = nodeIter.next();
            if (node.dependencies.isEmpty()) {
                ready.add(node);
            }
        }
        // Peel off nodes one by one; any left over are part of a cycle.
        int sorted = 0;
        // Removing a ready node drops it from each provider's consumer set, and a provider whose
        // set empties becomes ready. Example: if A needs B and B needs A, neither starts ready,
        // sorted stays 0 and both are reported.
        while (!ready.isEmpty()) {
            ComponentNode node = (ComponentNode) ready.iterator().next();
            ready.remove(node);
            sorted++;
            Iterator<ComponentNode> dependentIter = node.dependents.iterator();
            while (dependentIter.hasNext()) {
                ComponentNode dependent = dependentIter.next();
                dependent.dependencies.remove(node);
                if (dependent.dependencies.isEmpty()) {
                    ready.add(dependent);
                }
            }
        }
        if (sorted != components.size()) {
            ArrayList cyclic = new ArrayList();
            Iterator<ComponentNode> cycleIter = allNodes.iterator();
            while (cycleIter.hasNext()) {
                ComponentNode node = cycleIter.next();
                // Only leftovers with links both ways are listed, so a provider needed solely by a
                // cycle stays out of the exception.
                if (!node.dependencies.isEmpty() && !node.dependents.isEmpty()) {
                    cyclic.add(node.component);
                }
            }
            throw new CycleException(cyclic);
        }
    }

    /**
     * A registered component as the graph sees it: the interfaces it provides, the dependencies it
     * declares, and its type (0: the only provider of each of its interfaces, else one of a set).
     */
    public static final class Component<T> {
        public final Set<Class<? super T>> providedInterfaces;
        public final Set<Dependency> dependencies;
        public final int type;

        public Component(Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies, int type) {
            this.providedInterfaces = providedInterfaces;
            this.dependencies = dependencies;
            this.type = type;
        }
    }

    /**
     * Graph node for one component, built fresh on each validateGraph call; its consumer set
     * shrinks as the sort removes nodes.
     */
    public static final class ComponentNode {
        public final HashSet<ComponentNode> dependents = new HashSet<>();
        public final HashSet<ComponentNode> dependencies = new HashSet<>();
        public final Component<?> component;

        public ComponentNode(Component<?> component) {
            this.component = component;
        }
    }

    public static final class ComponentKey {
        public final Class<?> type;
        public final boolean optional;

        /**
         * Always throws NullPointerException through throw null, so keys come only from the
         * two-argument constructor.
         */
        public ComponentKey() {
            throw null;
        }

        public ComponentKey(Class type, boolean optional) {
            this.type = type;
            this.optional = optional;
        }

        @Override
        public final boolean equals(Object obj) {
            boolean result = false;
            if (obj instanceof ComponentKey) {
                ComponentKey other = (ComponentKey) obj;
                if (other.type.equals(type) && other.optional == optional) {
                    result = true;
                }
            }
            return result;
        }

        @Override
        public final int hashCode() {
            // Mixes the type's hash with the Boolean hash (1231 for true, 1237 for false), so one
            // interface gives distinct keys for sole and set providers, matching equals.
            return (Boolean.valueOf(optional).hashCode() ^ (((type.hashCode() ^ 1000003) * 1000003)));
        }
    }
}
