/*
 * Singleton supplier whose get turns the list result held by the default ResultRegistry source
 * into a List.
 */
package unnamed;

import java.util.List;

public final class ResultSource2 implements FlagsSupplier2 {
    public static final ResultSource2 instance = new ResultSource2();

    @Override
    public final Object get() {
        List list = ServiceConstants2.values;
        return ((ListResult) ResultRegistry.DEFAULT.source.get()).toList();
    }
}
