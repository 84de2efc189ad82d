/*
 * Sends one ping of a batch and counts its outcome. Once every ping in the batch has answered with
 * a 2xx status, the batch's dispatcher schedules a done task.
 */
package unnamed;

import okhttp3.OkHttpClient;
import okhttp3.Response;

public final class PingRequest extends HttpRequestHandler {
    public final Listener listener;

    public interface Listener {
    }

    public PingRequest(OkHttpClient client, String url, PingBatch batch) {
        super(url, client, 5);
        this.listener = batch;
    }

    @Override
    public final void onError(String error) {
        // A transport error counts as status 0, which fails the batch.
        onResponseCode(0);
    }

    @Override
    public final void parseBody(Response response, byte[] body) {
        onResponseCode(response.code());
    }

    @Override
    public final void configureRequest(okhttp3.Request.Builder builder) {
        builder.header("accept", "*/*");
    }

    public final void onResponseCode(int i) {
        Listener listener = this.listener;
        if (listener != null) {
            PingBatch batch = (PingBatch) listener;
            // Integer division keeps only the status class: 204 / 100 = 2 passes, while 302 / 100
            // = 3 and 0 / 100 = 0 both fail.
            if (i / 100 != 2) {
                batch.failed = true;
            }
            // Every response is counted, failed or not. Only the last response schedules the done
            // task, and it never does once any ping has failed.
            if (++batch.completed == batch.total && !batch.failed) {
                PingDispatcher dispatcher = batch.dispatcher;
                dispatcher.scheduler.schedule(new PingBatchDoneTask(dispatcher, batch.result));
            }
        }
    }

    /** The callback a ping sent through UrlPinger.send reports to (ViewTaskRunnable kind 2). */
    public TimedCallback callback;
}
