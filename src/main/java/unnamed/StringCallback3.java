package unnamed;

/**
 * Adapts AddressCallback by passing each string unchanged to the stored function.
 */
public final class StringCallback3 implements AddressCallback
{
	public final mq3<String, cz8> callback;

	public StringCallback3(UndoListLambda host)
	{
		callback = host;
	}

	@Override
	public final void onString(String string)
	{
		callback.invoke(string);
	}
}
