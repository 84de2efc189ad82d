package unnamed;

import java.util.ArrayList;

/**
 * Builds the class loader's path elements for the given directories (DexPathList's elements);
 * failures are added to suppressedExceptions.
 */
public interface PathElementMaker {
    Object[] makePathElements(Object pathList, ArrayList directories, ArrayList suppressedExceptions);
}
