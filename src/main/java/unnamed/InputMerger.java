/*
 * An abstract base for folding a list of inputs into one WorkManager Data object; the logging tag
 * is built once, when the class loads.
 */
package unnamed;

import java.util.ArrayList;

import androidx.work.Data;

public abstract class InputMerger {
    public static final String TAG;
    
    public abstract Data merge(final ArrayList p0);
    
    static {
        TAG = WorkLogger.makeTag("InputMerger");
    }
}
