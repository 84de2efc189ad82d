/*
 * Key that compares equal when both its FeedState value and its boolean flag match.
 */
package unnamed;

/**
 * A value paired with a flag.
 */
public final class ScopedKey
{

    public final FeedState value;
    public final boolean flag;

    public ScopedKey(FeedState instance, boolean qualified)
    {
        value = instance;
        flag = qualified;
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
            return true;
        if (!(obj instanceof ScopedKey))
            return false;
        ScopedKey key = (ScopedKey) obj;
        // The value comparison goes through Checks.areEqual, and the flag decides equality only
        // when the values match.
        if (!Checks.areEqual(value, key.value))
            return false;
        return flag == key.flag;
    }

    @Override
    public int hashCode()
    {
        // hashCode calls value.hashCode() directly, so a null value throws NullPointerException
        // here.
        int result = value.hashCode();
        result = 31 * result + (flag ? 1 : 0);
        return result;
    }

    @Override
    public String toString()
    {
        // Every key prints as an empty string.
        return "";
    }
}
