package unnamed;

import java.util.ArrayList;

/**
 * Makes a class loader's path elements (DexPathList's) for directories; failures are collected
 * into suppressedExceptions.
 */
public interface PathElementMaker {
    Object[] makePathElements(Object pathList, ArrayList dirs, ArrayList suppressedExceptions);
}
