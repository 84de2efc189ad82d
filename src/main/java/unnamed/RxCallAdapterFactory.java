package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * Lets the client SDK's retrofit services return RxJava's Single&lt;Body&gt; and Completable
 * (TokenApi, AuthenticationService, IpClient, ServerBundlesApi, UserApi). Each subscription makes
 * the call anew, on the subscribing thread; disposing cancels it. A response outside 2xx fails
 * with retrofit's HttpException (which ExceptionMapExtension maps to the SDK's exceptions), a
 * 2xx Single without a body with NullPointerException.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> rawType = getRawType(returnType);
        if (rawType == Completable.class) {
            return new CompletableAdapter();
        }
        if (rawType != Single.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("Single return type must be parameterized as Single<Foo>");
        }
        return new SingleAdapter<>(getParameterUpperBound(0, (ParameterizedType) returnType));
    }

    static final class SingleAdapter<R> implements CallAdapter<R, Single<R>> {
        private final Type responseType;

        SingleAdapter(Type responseType) {
            this.responseType = responseType;
        }

        @Override
        public Type responseType() {
            return responseType;
        }

        @Override
        public Single<R> adapt(Call<R> call) {
            return Single.create(emitter -> {
                Call<R> attempt = call.clone();
                emitter.setCancellable(attempt::cancel);
                Response<R> response = attempt.execute();
                if (!response.isSuccessful()) {
                    emitter.tryOnError(new HttpException(response));
                    return;
                }
                R body = response.body();
                if (body == null) {
                    emitter.tryOnError(new NullPointerException(
                            "Response " + response.code() + " had no body for a Single"));
                    return;
                }
                emitter.onSuccess(body);
            });
        }
    }

    static final class CompletableAdapter implements CallAdapter<Object, Completable> {
        @Override
        public Type responseType() {
            return Void.class;
        }

        @Override
        public Completable adapt(Call<Object> call) {
            return Completable.create(emitter -> {
                Call<Object> attempt = call.clone();
                emitter.setCancellable(attempt::cancel);
                Response<Object> response = attempt.execute();
                if (response.isSuccessful()) {
                    emitter.onComplete();
                } else {
                    emitter.tryOnError(new HttpException(response));
                }
            });
        }
    }
}
