/*
 * Value object that keys a feed request by a StringHolder key and a name; equality also requires
 * the same concrete class.
 */
package com.opera.android.feed;

import unnamed.MultiFunctionDelegate;
import unnamed.StringHolder;

public abstract class FeedRequestKey extends FeedPolicy
{
	public interface KeyFactory2
	{
		MultiFunctionDelegate FACTORY = new MultiFunctionDelegate(11);
		FeedRequestKey create(StringHolder existing);
	}

	public final StringHolder key;
	public final String name;

	public FeedRequestKey(StringHolder key, String name)
	{
		this.key = key;
		this.name = name;
	}

	public StringHolder getKey()
	{
		return key;
	}

	@Override
	public final boolean equals(Object o)
	{
		if(this == o) return true;
		// getClass is used instead of instanceof, so two different subclasses with equal fields
		// never compare equal, and hashCode mixes in the class to stay consistent. key and name
		// must be non-null, or equals and hashCode throw NullPointerException.
		if(o == null || getClass() != o.getClass()) return false;

		FeedRequestKey that = (FeedRequestKey) o;
		if(!key.equals(that.key)) return false;
		return name.equals(that.name);
	}

	@Override
	public final int hashCode()
	{
		int result = getClass().hashCode();
		result = 31 * result + key.hashCode();
		result = 31 * result + name.hashCode();
		return result;
	}
}
