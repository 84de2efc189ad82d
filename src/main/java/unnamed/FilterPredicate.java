/*
 * One predicate class whose test is chosen by the type given at construction. apply casts its
 * argument to whatever that test expects, so a value of another class makes the cast throw
 * ClassCastException.
 */
package unnamed;

import com.opera.android.feed.FeedRequestKey;

public final class FilterPredicate implements Predicate2 {
   public final int type;

   public FilterPredicate(int type) {
      this.type = type;
   }

   @Override
   public final boolean apply(Object value) {
      int type = this.type;
      boolean result = false;
      // Example: type 4 gives false for "" and true for "a". Any type outside 0 to 4 tests for a
      // positive weight.
      switch(type) {
      case 0:
         if ((String)value != null) {
            result = true;
         }
         return result;
      case 1:
         return AdxAdsProvider.isFlagSupported((AdFormat)value, 3);
      case 2:
         return ((ConsentAdapter.CheckboxItem)value).checked;
      case 3:
         return (FeedItem)value instanceof FeedRequestKey;
      case 4:
         return ((String)value).isEmpty() ^ true;
      default:
         if (((CachedEndpoint)value).weight > 0.0D) {
            result = true;
         }

         return result;
      }
   }
}
