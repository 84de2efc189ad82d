/*
 * Yes-or-no test on a GURL, with one method to implement.
 */
package unnamed;

import org.chromium.url.GURL;

public interface UrlPredicate {
    boolean test(GURL url);
}
