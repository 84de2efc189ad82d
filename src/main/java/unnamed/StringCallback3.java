package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts AddressCallback by passing each string unchanged to the stored function.
 */
public final class StringCallback3 implements AddressCallback
{
	public final Function1<String, Unit> callback;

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
