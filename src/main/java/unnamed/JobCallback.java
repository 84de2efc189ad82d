/*
 * Callbacks for intents, job starts with their parameters, and job finishes reported by an int.
 */
package unnamed;

import android.app.job.JobParameters;
import android.content.Intent;

public interface JobCallback {
    void handleIntent(Intent intent);

    boolean onJobFinished(int i);

    void onStartJob(JobParameters jobParameters);
}
