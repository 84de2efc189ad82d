@file:JvmName("ApiCallOperators")

package unnamed

import bridavex.com.clientapisdk.extensions.implementations.ExceptionMapExtension
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import org.reactivestreams.Publisher

/** The call's failure is replaced by the SDK exception the mapper makes of it (none: unchanged). */
fun <T : Any> Single<T>.mapException(mapper: ExceptionMapExtension?): Single<T> =
    if (mapper == null) this else ErrorMapping.mapErrors(this, mapper)

/** As for Single: the failure goes through the exception mapper. */
fun Completable.mapException(mapper: ExceptionMapExtension?): Completable =
    if (mapper == null) this else onErrorResumeNext { error -> Completable.error(mapper.mapException(error)) }

/** Resubscribes as the retry extension's condition tells (none: no retry). */
fun <T : Any> Single<T>.applyRetry(condition: Function<Flowable<Throwable>, Publisher<*>>?): Single<T> =
    if (condition == null) this else retryWhen(condition)

/** As for Single: resubscribes as the retry condition tells. */
fun Completable.applyRetry(condition: Function<Flowable<Throwable>, Publisher<*>>?): Completable =
    if (condition == null) this else retryWhen(condition)
