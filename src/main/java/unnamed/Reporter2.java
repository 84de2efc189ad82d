/*
 * Reporter contract: an enabled check, tag reporting and WorkSpec submission.
 */
package unnamed;

import androidx.work.impl.model.WorkSpec;

public interface Reporter2 {
    boolean isEnabled();

    void report(String tag);

    void submit(WorkSpec... stats);
}
