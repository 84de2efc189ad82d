/*
 * Implements one Callback whose onResult2 chooses among five behaviours by type and casts the
 * three constructor arguments to suit that branch. The caller must pass arguments matching the
 * type, or a ClassCastException results. Each branch also expects obj to be of a particular type.
 */
package unnamed;

import com.opera.android.wallpaper.Result;
import com.opera.api.Callback;

import org.json.JSONException;

public final class DispatchCallback6 implements Callback {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int type;

    public DispatchCallback6(int type, Object arg1, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void onResult2(Object obj) {
        int type = this.type;
        Object first = this.arg1;
        Object third = this.arg3;
        Object second = this.arg2;
        switch (type) {
            case 0:
                final MailSender mailSender = (MailSender) first;
                final MailSender.MultipartRelatedPart multipartRelatedPart = (MailSender.MultipartRelatedPart) second;
                final Runnable runnable = (Runnable) third;
                
                // A null Long means no stored entry was found. The part's URI, content type, file
                // name and content id are then stored with -1 in place of the number. The runnable
                // runs in both cases.
                Long l = (Long) obj;
                if (l == null) {
                    long defaultValue = -1;
                    ((OfflinePageManager) mailSender.storage).store(multipartRelatedPart.uri.toString(), multipartRelatedPart.contentType, multipartRelatedPart.fileName, multipartRelatedPart.contentId, defaultValue, null);
                }
                runnable.run();
                return;
            case 1:
                WallpaperPicker wallpaperPicker = (WallpaperPicker) first;
                String oldName = (String) second;
                String newName = (String) third;
                // Hands the result to a listener that carries the picker and the old and new
                // names.
                Result result = (Result) obj;
                result.dispatch(new WallpaperChangeListener(wallpaperPicker, oldName, newName));
                return;
            case 2:
                ClearCategory.HistoryTask task = (ClearCategory.HistoryTask) first;
                ClearCategory.HistoryParams historyParams = (ClearCategory.HistoryParams) second;
                Callback callback = (Callback) third;
                // Unboxing throws if obj is null. Otherwise the count accumulates across calls: a
                // total of 10 plus 5 becomes 15 before processing continues with the same params
                // and callback.
                long added = ((Long) obj).longValue();
                long previous = task.total;
                long updated = previous + added;
                task.total = updated;
                task.process(historyParams, callback);
                return;
            case 3:
                SessionClient sessionClient = (SessionClient) first;
                final String token = (String) second;
                final Callback resultCallback = (Callback) third;
                // obj is the target URL. The request asks for JSON, authenticates with the bearer
                // token, and is enqueued asynchronously. The response goes through a handler that
                // wraps resultCallback with the session's auth store and random source.
                okhttp3.HttpUrl url = (okhttp3.HttpUrl) obj;
                ClientConfig client = sessionClient.httpClient.get();
                HttpRequest.Builder builder = new HttpRequest.Builder();
                builder.url = url;
                builder.headers.set("Accept", "application/json");
                String authorization = "Bearer " + token;
                builder.headers.set("Authorization", authorization);
                client.newCall(builder.build()).enqueue(new SessionClient.FreeShakeHandler(new ExecutorCallback(sessionClient.authStore, resultCallback), sessionClient.authStore, sessionClient.random));
                return;
            default:
                // arg1 is not read in this branch.
                final Callback jsonCallback = (Callback) second;
                Callback messageCallback = (Callback) third;
                CodedError throwable = (CodedError) obj;
                // For code 412 the error message itself is parsed as a JSON object and passed to
                // jsonCallback. If parsing fails, or for any other code, the raw message goes to
                // messageCallback instead.
                if (throwable.getCode() == 412) {
                    try {
                        jsonCallback.onResult2(new JsonObjectWrapper(throwable.getMessage()));
                        return;
                    } catch (JSONException unused) {
                    }
                }
                messageCallback.onResult2(throwable.getMessage());
                return;
        }
    }
}
