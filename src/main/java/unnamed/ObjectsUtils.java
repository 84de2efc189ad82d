/*
 * Null-tolerant equality check plus a builder for strings of the form SimpleName{a=1, b=2}.
 */
package unnamed;

import java.util.ArrayList;

public final class ObjectsUtils
{
  public static boolean equal(Object a, Object b)
  {
    // True when both are the same reference or a.equals(b); a null a with a non-null b gives
    // false.
    boolean bool = true;
    if (a != b)
    {
      if (a != null)
      {
        if (!a.equals(b)) {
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
  
  /**
   * Collects name=value entries and prints them after the reference's simple class name; a Point
   * given x=1 then y=2 prints Point{x=1, y=2}.
   */
  public static final class DescriptionBuilder
  {
    public final ArrayList entries;
    public final Object reference;
    
    public DescriptionBuilder(Object reference)
    {
      ObjectUtils.checkNotNull(reference);
      this.reference = reference;
      this.entries = new ArrayList();
    }
    
    public final void addField(Object value, String name)
    {
      this.entries.add(name + "=" + value);
    }
    
    @Override
    public final String toString()
    {
      StringBuilder sb = new StringBuilder(100).append(this.reference.getClass().getSimpleName()).append('{');
      int j = this.entries.size();
      int i = 0;
      while (i < j)
      {
        sb.append((String)this.entries.get(i));
        if (i < j - 1) {
          sb.append(", ");
        }
        i++;
      }
      return sb.append('}').toString();
    }
  }
}
