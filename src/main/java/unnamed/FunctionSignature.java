package unnamed;

import com.google.common.collect.ImmutableList;

/**
 * A contract function as the ABI codec encodes calls to it: its name and the classes of its
 * parameters, in order. R is the type of the value the function returns.
 */
public final class FunctionSignature<R> {
    public final String name;
    public final ImmutableList<Class<?>> parameterTypes;

    public FunctionSignature(String name, ImmutableList<Class<?>> parameterTypes) {
        this.name = name;
        this.parameterTypes = parameterTypes;
    }
}
