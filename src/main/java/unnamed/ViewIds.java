package unnamed;

import android.view.View;

/** Makes ids for views created in code. */
public final class ViewIds {
    public interface Generator {
        int next();
    }

    /** Ids from the platform's generator, unique in the app. */
    public static final Generator DEFAULT = View::generateViewId;
}
