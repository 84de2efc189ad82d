/*
 * Combines Producer and SubscriberCallbacks under one type, adding no members.
 */
package unnamed;

public interface Publisher
	<T>
		extends Producer<T>, SubscriberCallbacks
{
}
