/*
 * Holds a single SessionSource, set once at construction.
 */
package unnamed;

public final class WrapperHolder {

   public final SessionSource source;

   public WrapperHolder(SessionSource source) {
      this.source = source;
   }
}
