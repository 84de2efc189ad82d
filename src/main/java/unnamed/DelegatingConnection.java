/*
 * Connection wrapper that only stores its delegate and adds no behaviour.
 */
package unnamed;

public final class DelegatingConnection extends ConnectionBase
{
	public final Connection delegate;

	public DelegatingConnection(Connection delegate)
	{
		super();
		this.delegate = delegate;
	}
}
