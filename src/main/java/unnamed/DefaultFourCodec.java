/*
 * Subclass of BaseFrame whose only code passes 4 to its constructor.
 */
package unnamed;

public final class DefaultFourCodec extends BaseFrame {
   public DefaultFourCodec() {
      super(4);
   }
}
