/*
 * Turns request outcomes into results on a CastSession.CastCommand: a cancel becomes Status 2103,
 * and a finished request becomes a CastResult with its status code and any media error. An
 * IllegalStateException from setResult on either path is caught and only calls
 * LoggingProperties.DisableLogging.
 */
package unnamed;

import android.support.annotation.LoggingProperties;

import com.google.android.gms.common.api.Status;

public final class ResultReporter implements ResultListener2 {

    public final CastSession.CastCommand command;

    public ResultReporter(CastSession.CastCommand command) {
        this.command = command;
    }

    @Override
    public void onCancel(long requestId) {
        try {
            this.command.setResult(new StatusResult(new Status(2103, null)));
        } catch (IllegalStateException e) {
            LoggingProperties.DisableLogging();
        }
    }

    @Override
    public void onResult(int statusCode, long requestId, CastMediaErrorHolder errorHolder) {
        CastMediaErrorHolder holder = null;
        // instanceof is false for null, so with no holder the result carries a null error.
        if (errorHolder instanceof CastMediaErrorHolder) {
            holder = errorHolder;
        }
        try {
            this.command.setResult(new CastSession.CastResult(
                    new Status(statusCode, null),
                    holder != null ? holder.error : null
            ));
        } catch (IllegalStateException e) {
            LoggingProperties.DisableLogging();
        }
    }
}
