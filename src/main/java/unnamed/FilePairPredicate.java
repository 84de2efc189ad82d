/*
 * Tests two files together with an extra first argument of any type and returns a yes or no
 * answer.
 */
package unnamed;

import java.io.File;

public interface FilePairPredicate {
    boolean test(Object that, File a, File b);

}
