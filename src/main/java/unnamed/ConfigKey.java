/*
 * Immutable value key that combines a SyncDataType, a flag and two ints. equals compares all four
 * fields, and hashCode mixes the same four.
 */
package unnamed;

public final class ConfigKey
{

    public ConfigKey(SyncDataType configtype, boolean flag, int i, int j)
    {
        type = configtype;
        enabled = flag;
        count = i;
        limit = j;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if(this != obj)
        {
            if(!(obj instanceof ConfigKey))
                return false;
            ConfigKey other = (ConfigKey)obj;
            // Intrinsics.areEqual treats two null types as equal and otherwise calls equals.
            if(!kotlin.jvm.internal.Intrinsics.areEqual(type, other.type))
                return false;
            if(enabled != other.enabled)
                return false;
            if(count != other.count)
                return false;
            if(limit != other.limit)
                return false;
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // The type's id is multiplied by 31, the flag is added as 1 or 0, and the sum is
        // multiplied by 31 again. NewsFeedUtils.hashCombine then folds in count, and the hash of
        // limit is added last.
        int result = type.id * 31;
        int flag = enabled ? 1 : 0;
        result = (result + flag) * 31;
        result = NewsFeedUtils.hashCombine(count, result, 31);
        return Integer.hashCode(limit) + result;
    }

    @Override
    public final String toString()
    {
        return "";
    }

    public final int count;
    public final boolean enabled;
    public final int limit;
    public final SyncDataType type;
}
