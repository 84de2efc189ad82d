package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Adapts AddressCallback by passing each removed entry's guid unchanged to the stored function
 * (UndoListLambda: the addresses page's undo bar for a removal); a saved change is not a removal.
 */
public final class StringCallback3 implements AddressCallback
{
	public final Function1<String, Unit> callback;

	public StringCallback3(UndoListLambda host)
	{
		callback = host;
	}

	@Override
	public final void onRemoved(String string)
	{
		callback.invoke(string);
	}
}
