/*
 * Implements StateOperator over TrackedMap values and uses their modified flag to copy on write:
 * an unmodified map is copied before merge adds to it. resetModified clears the flag, and isClean
 * reads it. toImmutable and toMutable return their argument unchanged.
 */
package unnamed;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.logging.Logger;

public final class StateOperations implements StateOperator
{
	@Override
	public TrackedMap merge(Object firstState, Object secondState)
	{
		TrackedMap first = (TrackedMap) firstState;
		AbstractMap second = (TrackedMap) secondState;
		// An empty second map returns first untouched. An unmodified first is replaced by a fresh
		// copy so that it is never mutated, and second's values overwrite equal keys. Example:
		// unmodified {a=1} merged with {a=2, b=3} returns a new, modified {a=2, b=3}, and {a=1} is
		// unchanged.
		if (!second.isEmpty())
		{
			if (!first.modified)
			{
				if (first.isEmpty())
					first = new TrackedMap<>();
				else
					first = new TrackedMap<>(first);
			}
			first.markModified();
			if (!second.isEmpty())
				first.putAll(second);
		}
		return first;
	}

	@Override
	public void finish(Object outputStream)
	{
		((CodedOutputStream) outputStream).getClass();
	}

	@Override
	public void applyOperation(Object state, int hashIgnored,
							   Object output)
	{
		TrackedMap newState = (TrackedMap) state;
		CodedOutputStream outputStream = (CodedOutputStream) output;
		if (!newState.isEmpty())
		{
			Iterator<?> i = newState.entrySet().iterator();

			if (i.hasNext())
			{
				Map.Entry<?, ?> entry = (Map.Entry<?, ?>) i.next();
				entry.getKey();
				entry.getValue();
				outputStream.getClass();
				Logger logger = CodedOutputStream.logger;
				// a non-empty map always ends here with an exception
				throw null;
			}
		}
	}

	@Override
	public TrackedMap toImmutable(Object state)
	{
		return (TrackedMap) state;
	}

	@Override
	public TrackedMap toMutable(Object state)
	{
		return (TrackedMap) state;
	}

	@Override
	public TrackedMap create()
	{
		AbstractMap emptyMap = TrackedMap.EMPTY;
		// Makes a fresh map on each call, copying EMPTY's entries only if it has any.
		return (emptyMap.isEmpty()) ? new TrackedMap<>() : new TrackedMap<>(emptyMap);
	}

	@Override
	public Object resetModified(Object state)
	{
		((TrackedMap) state).modified = false;
		return state;
	}

	@Override
	public boolean isClean(Object state)
	{
		return !((TrackedMap) state).modified;
	}
}
