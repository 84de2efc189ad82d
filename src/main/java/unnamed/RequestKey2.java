/*
 * Value key built from two IntPair parts and a RenderKey, any of which may be null. equals
 * compares each field with null-safe equality. hashCode XORs the field hashes, with 0 for null, so
 * keys with swapped first and second hash alike yet stay unequal.
 */
package unnamed;

public final class RequestKey2 {
  public final IntPair first;
  public final IntPair second;
  public final RenderKey third;

  public RequestKey2(IntPair first, IntPair second, RenderKey third) {
    this.first = first;
    this.second = second;
    this.third = third;
  }

  @Override
  public boolean equals(Object object) {
    if (!(object instanceof RequestKey2)) {
      return false;
    }
    RequestKey2 that = (RequestKey2) object;
    return (first == null ? that.first == null : first.equals(that.first))
        && (second == null ? that.second == null : second.equals(that.second))
        && (third == null ? that.third == null : third.equals(that.third));
  }

  @Override
  public int hashCode() {
    int code = first == null ? 0 : first.hashCode();
    code ^= second == null ? 0 : second.hashCode();
    // If first and second are equal, their hashes cancel and the code equals third's hash alone.
    code ^= third == null ? 0 : third.hashCode();
    return code;
  }

  @Override
  public String toString() {
    // Only the id of third is printed, not the whole object.
    return "[ " + first + " , " + second + " : " + (third == null ? "null" : third.id) + " ]";
  }
}
