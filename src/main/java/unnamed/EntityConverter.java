/*
 * Converts two input forms into SettingValue trees: b0 entities, chosen by a numeric kind code,
 * and plain Java objects, chosen by runtime type. Both methods recurse into nested children, so
 * one call converts a whole tree. Both throw IllegalArgumentException on a kind or type they do
 * not handle.
 */
package unnamed;

import com.google.android.gms.internal.measurement.b0;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class EntityConverter
{
    /**
     * The switch uses z() minus one, so only z() values 2 to 5 reach a case. For example, z() of 5
     * gives case 4 and a MacroValue, while 1, 6 or any other value falls through to the exception.
     */
    public static SettingValue convertEntity(b0 entity)
    {
        if(entity == null)
            return SettingValue.MISSING_ENTITY;
        switch(entity.z() - 1)
        {
            case 1: // '\001'
            if(entity.y())
                return new StringValue(entity.t());
            else
                return SettingValue.EMPTY_STRING;

            case 2: // '\002'
            // An unset flag still yields a new ObjectValue, holding null, so the result type
            // matches the kind; the boolean case below does the same.
            if(entity.x())
                return new ObjectValue(entity.q());
            else
                return new ObjectValue(null);

            case 3: // '\003'
            if(entity.w())
                return new BooleanValue(entity.v());
            else
                return new BooleanValue(null);

            case 4: // '\004'
            // Children are converted recursively in list order, and one child of unknown kind
            // makes the whole call throw.
            List childEntities = entity.u();
            ArrayList children = new ArrayList();
            java.util.Iterator iterator = childEntities.iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                b0 child = (b0)iterator.next();
                children.add(convertEntity(child));
            } while(true);
            String name = entity.s();
            return new MacroValue(name, children);
        }
        throw new IllegalArgumentException("Unknown type found. Cannot convert entity");
    }

    public static SettingValue convertObject(Object obj)
    {
        if(obj == null)
            return SettingValue.NULL_VALUE;
        else if(obj instanceof String)
            return new StringValue((String)obj);
        else if(obj instanceof Double)
            return new ObjectValue(((Double)obj).doubleValue());
        else if(obj instanceof Long)
            return new ObjectValue(((Long)obj).doubleValue());
        else if(obj instanceof Integer)
            return new ObjectValue(((Integer)obj).doubleValue());
        else if(obj instanceof Boolean)
            return new BooleanValue((Boolean)obj);
        else if(obj instanceof Map)
        {
            MapValue mapvalue = new MapValue();
            Map map = (Map)obj;
            java.util.Iterator iterator = map.keySet().iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Object key = iterator.next();
                // The value is converted before the key is checked, so an unsupported value under
                // a null key still throws even though that entry is dropped.
                SettingValue value = convertObject(map.get(key));
                // Non-String keys are stored under toString(), so Integer key 1 is stored as "1".
                if(key != null)
                    mapvalue.put(key instanceof String ? (String)key : key.toString(), value);
            } while(true);
            return mapvalue;
        } else
        if(obj instanceof List)
        {
            ArrayValue arrayvalue = new ArrayValue();
            java.util.Iterator iterator = ((List)obj).iterator();
            do
            {
                if(!iterator.hasNext())
                    break;
                Object element = iterator.next();
                SettingValue value = convertObject(element);
                ArrayValue arrayvalue1 = arrayvalue;
                arrayvalue1.insert(arrayvalue1.size(), value);
            } while(true);
            return arrayvalue;
        } else
        {
            throw new IllegalArgumentException("Invalid value type");
        }
    }
}
