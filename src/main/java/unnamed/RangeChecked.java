/*
 * Holds two levels, each required to lie in 0..10 inclusive; if either level is out of range,
 * construction throws ChecksumException instead of storing them.
 */
package unnamed;

public final class RangeChecked extends MojomStruct2 {
   public final int leftLevel;
   public final int rightLevel;

   public RangeChecked(int version, int leftLevel, int rightLevel) throws ChecksumException {
      super(version);
      if (leftLevel >= 0 && leftLevel <= 10 && rightLevel >= 0 && rightLevel <= 10) {
         this.leftLevel = leftLevel;
         this.rightLevel = rightLevel;
      } else {
         throw ChecksumException.create();
      }
   }
}
