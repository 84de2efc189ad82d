package unnamed;

import com.opera.api.Callback;

import java.util.List;

/**
 * A list load: each Request keeps the last result it got (pending) and hands every result to its
 * listener (DispatchTask2 kind 3 delivers a loaded list with its token).
 */
public final class ListLoader {

    /** One loaded list, and the token it was loaded under. */
    public static final class Result {
        public final List<Object> items;
        public final Token token;

        public Result(List<Object> items, Token token) {
            this.items = items;
            this.token = token;
        }
    }

    /** A load asked for by a listener. */
    public static class Request {
        public final Callback<Result> listener;
        public Result pending;

        public Request(Callback<Result> listener) {
            this.listener = listener;
        }

        public void deliver(Result result) {
            if (this.listener != null) {
                this.listener.onResult(result);
            }
        }
    }
}
