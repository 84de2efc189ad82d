/*
 * Turns an ApiCall into a CompletableFuture for API methods whose declared return type is
 * CompletableFuture. get() inspects that type and picks an adapter. CompletableFuture<Foo> yields
 * a BodyCallAdapter, which completes with the body alone. CompletableFuture<ApiResponse<Foo>>
 * yields a ResponseCallAdapter, which keeps the whole response. Each adapter wraps the call in a
 * future and enqueues it at once, so the request runs asynchronously and its callback completes
 * the future.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.concurrent.CompletableFuture;

import org.codehaus.mojo.animal_sniffer.IgnoreJRERequirement;

@IgnoreJRERequirement
public final class CompletableFutureCallAdapterFactory extends CallAdapter.Factory {
    /**
     * The factory keeps no state, so one shared instance serves every lookup.
     */
    public static final CompletableFutureCallAdapterFactory INSTANCE = new CompletableFutureCallAdapterFactory();

    @Override
    public final CallAdapter<?, ?> get(Type type, Annotation[] annotationArr) {
        if (TypeUtils.getRawType(type) != CompletableFuture.class) {
            // Null signals that this factory has no adapter for the type.
            return null;
        }
        if (type instanceof ParameterizedType) {
            Type e = TypeUtils.getParameterUpperBound(0, (ParameterizedType) type);
            // Example: CompletableFuture<User> reaches here with e = User and gets a
            // BodyCallAdapter, while CompletableFuture<ApiResponse<User>> falls through to the
            // ApiResponse branch.
            if (TypeUtils.getRawType(e) != ApiResponse.class) {
                return new BodyCallAdapter(e);
            }
            if (e instanceof ParameterizedType) {
                // The adapter's responseType is the inner Foo, so for ApiResponse<User> it is
                // User.
                return new ResponseCallAdapter(TypeUtils.getParameterUpperBound(0, (ParameterizedType) e));
            }
            throw new IllegalStateException("Response must be parameterized as Response<Foo> or Response<? extends Foo>");
        }
        throw new IllegalStateException("CompletableFuture return type must be parameterized as CompletableFuture<Foo> or CompletableFuture<? extends Foo>");
    }

    @IgnoreJRERequirement
    public static final class BodyCallAdapter<R> implements CallAdapter<R, CompletableFuture<R>> {
        /**
         * The body type, with the CompletableFuture wrapper removed.
         */
        public final Type responseType;

        public BodyCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Type responseType() {
            Type type = this.responseType;
            return type;
        }

        @Override
        public final Object adapt(ApiCall call) {
            CancellableFuture future = new CancellableFuture(call);
            // The call is enqueued before the future is returned, so the caller never holds a
            // future whose call was not yet enqueued.
            call.enqueue(new BodyCompletableCallback(future));
            return future;
        }
    }

    @IgnoreJRERequirement
    public static final class ResponseCallAdapter<R> implements CallAdapter<R, CompletableFuture<ApiResponse<R>>> {
        public final Type responseType;

        public ResponseCallAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public final Type responseType() {
            Type type = this.responseType;
            return type;
        }

        @Override
        public final Object adapt(ApiCall call) {
            CancellableFuture2 future = new CancellableFuture2(call);
            // Same flow as BodyCallAdapter.adapt, but with CompletableCallback, so by the declared
            // type the future carries ApiResponse<R> rather than the body.
            call.enqueue(new CompletableCallback(future));
            return future;
        }
    }

    /**
     * A successful response completes the future with its body; any other response completes it
     * with an HttpException, and a failure with its cause.
     */
    public static final class BodyCompletableCallback implements ApiCallback<Object> {
        public final CompletableFuture future;

        public BodyCompletableCallback(CompletableFuture completableFuture) {
            this.future = completableFuture;
        }

        @Override
        public final void onResponse(ApiCall<Object> call, ApiResponse<Object> response) {
            if (response.isSuccessful()) {
                this.future.complete(response.body);
            } else {
                this.future.completeExceptionally(new HttpException(response));
            }
        }

        @Override
        public final void onFailure(ApiCall<Object> call, Throwable t) {
            this.future.completeExceptionally(t);
        }
    }
}
