/*
 * Hands one stored value to a consumer when run, so the value can be posted as a Runnable.
 */
package unnamed;

public final class PostResult<T> implements Runnable
{
	public final T value;
	public final Consumer2<T> consumer;

	public PostResult(Consumer2<T> consumer, T value)
	{
		this.consumer = consumer;
		this.value = value;
	}

	@Override public void run()
	{
		consumer.accept(value);
	}
}
