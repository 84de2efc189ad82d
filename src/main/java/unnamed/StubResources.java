/*
 * Resources built on a null asset manager; the protected constructor limits creation to subclasses
 * and this package.
 */
package unnamed;

import android.content.res.Resources;

public class StubResources extends Resources {
    protected StubResources() {
        super(null);
    }
}
