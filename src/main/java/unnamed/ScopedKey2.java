/*
 * Key whose base string is built from the type and the qualifier's value, or an empty string when
 * qualifier is null. The qualifier itself is kept for equality and hashing.
 */
package unnamed;

public final class ScopedKey2 extends BaseKey {
   public final Qualifier qualifier;

   public ScopedKey2(String type, Qualifier qualifier) {
      super(Iterators.from(type).append(qualifier == null ? "" : qualifier.value).toString());
      this.qualifier = qualifier;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality needs both super.equals and matching qualifiers (both null, or equal by equals).
      // Keys that pass super.equals still differ when only one of them has a qualifier.
      if(super.equals(other) && other instanceof ScopedKey2) {
         Qualifier qualifier = this.qualifier;
         if(qualifier == null && ((ScopedKey2)other).qualifier == null
               || qualifier != null && qualifier.equals(((ScopedKey2)other).qualifier)) {
            return true;
         }
      }

      return false;
   }

   @Override
   public final int hashCode() {
      int hashCode = super.hashCode();
      Qualifier qualifier = this.qualifier;
      int qualifierHash;
      if(qualifier != null) {
         qualifierHash = qualifier.hashCode();
      } else {
         qualifierHash = 0;
      }

      // A null qualifier contributes 0, which leaves the base hash unchanged.
      return hashCode ^ qualifierHash;
   }
}
