/*
 * Retry operator: each error from the source is pushed into a serialized processor that is handed
 * to the handler. The publisher the handler returns is subscribed with a receiver that wraps the
 * source, and a normal completion of the source ends the stream.
 */
package unnamed;

import io.reactivex.rxjava3.internal.subscriptions.EmptySubscription;
import io.reactivex.rxjava3.exceptions.Exceptions;

public final class RetryWhenOperator<T> extends OperatorBase<T, T> {

	public final Function<? super Flowable<Throwable>, ? extends Publisher<?>> handler;

	public RetryWhenOperator(Flowable<T> source, Function<? super Flowable<Throwable>, ? extends Publisher<?>> handler) {
		super(source);
		this.handler = handler;
	}

	@Override
	public final void subscribeActual(DownstreamObserver<? super T> observer) {
		SerializedSubscriber serialized = new SerializedSubscriber(observer);
		UnicastProcessor processor = new UnicastProcessor();
		FlowableProcessor signaller = processor;
		// The processor is wrapped so that errors pushed into it are serialized.
		if (!(signaller instanceof SerializedProcessor)) {
			signaller = new SerializedProcessor(processor);
		}
		Publisher retrySource;
		try {
			retrySource = (Publisher) ((Function) this.handler).apply(signaller);
			Preconditions.checkNotNull(retrySource, "handler returned a null Publisher");
		} catch (Throwable throwable) {
			Exceptions.throwIfFatal(throwable);
			observer.onSubscribe(EmptySubscription.INSTANCE);
			observer.onError(throwable);
			return;
		}
		WhenReceiver outer = new WhenReceiver(this.source);
		RetryWhenSubscriber value = new RetryWhenSubscriber(serialized, signaller, outer);
		// The receiver and subscriber refer to each other, so this link is set before either is
		// subscribed.
		outer.subscriber = value;
		observer.onSubscribe(value);
		retrySource.subscribe(outer);
		outer.onNext(0);
	}

	public static final class RetryWhenSubscriber<T> extends WhenSourceSubscriber<T, Throwable> {

		public RetryWhenSubscriber(SerializedSubscriber serialized, FlowableProcessor signaller, WhenReceiver outer) {
			super(serialized, signaller, outer);
		}

		@Override
		public final void onError(Throwable throwable) {
			this.setSubscription(EmptySubscription.INSTANCE);
			long produced = this.produced;
			// Items delivered before the failure are reported first, so request accounting stays
			// right when the source is subscribed again.
			if (produced != 0L) {
				this.produced = 0L;
				this.reportProduced(produced);
			}
			// One more signal is requested from the retry publisher before the error is pushed
			// into the handler's stream.
			this.receiver.request(1L);
			this.processor.onNext(throwable);
		}

		@Override
		public final void onComplete() {
			// On completion the retry publisher is cancelled before downstream completes.
			this.receiver.cancel();
			this.downstream.onComplete();
		}
	}
}
