/*
 * CoroutineContext that forwards plus, get, fold and minusKey unchanged to the wrapped context, so
 * it answers these exactly as that context does while also carrying a Throwable in its public
 * cause field. plus and minusKey return the delegate's results, not a new wrapper.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

public final class ErrorWrappingContext implements CoroutineContext {
  public final Throwable cause;
  public final CoroutineContext delegate;

  public ErrorWrappingContext(CoroutineContext context, Throwable cause) {
    this.cause = cause;
    this.delegate = context;
  }

  @Override
  public final CoroutineContext plus(CoroutineContext context) {
    return delegate.plus(context);
  }

  @Override
  public final <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
    return delegate.get(key);
  }

  @Override
  public final <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
    return delegate.fold(initial, operation);
  }

  @Override
  public final CoroutineContext minusKey(CoroutineContext.Key<?> key) {
    return delegate.minusKey(key);
  }
}
