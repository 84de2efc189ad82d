package unnamed;

import java.util.ArrayList;

public final class ObjectsUtils
{
  /**
   * Null-safe: true for the same reference or both null. A null first argument with a non-null
   * second gives false; otherwise the first's equals decides.
   */
  public static boolean equal(Object paramObject1, Object paramObject2)
  {
    boolean bool = true;
    if (paramObject1 != paramObject2)
    {
      if (paramObject1 != null)
      {
        if (!paramObject1.equals(paramObject2)) {
          return false;
        }
      }
      else
      {
        bool = false;
      }
    }
    return bool;
  }
  
  public static final class DescriptionBuilder
  {
    public final ArrayList entries;
    public final Object reference;
    
    public DescriptionBuilder(Object paramObject)
    {
      ObjectUtils.checkNotNull(paramObject);
      this.reference = paramObject;
      this.entries = new ArrayList();
    }
    
    /**
     * The value comes first and the name second, and the entry reads name=value.
     */
    public final void addField(Object paramObject, String paramString)
    {
      this.entries.add(paramString + "=" + paramObject);
    }
    
    @Override
    public final String toString()
    {
      StringBuilder localStringBuilder = new StringBuilder(100).append(this.reference.getClass().getSimpleName()).append('{');
      int j = this.entries.size();
      int i = 0;
      while (i < j)
      {
        localStringBuilder.append((String)this.entries.get(i));
        if (i < j - 1) {
          localStringBuilder.append(", ");
        }
        i++;
      }
      return localStringBuilder.append('}').toString();
    }
  }
}
