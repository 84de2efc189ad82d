/*
 * Holds one shared Result3; volatile makes each write visible to other threads.
 */
package unnamed;

public final class ServiceHolder2
{
	public static volatile Result3 instance;
}
