/*
 * An exception type that only passes its message to BaseException.
 */
package unnamed;

public final class MessageException3 extends BaseException {
  public MessageException3(String message) {
    super(message);
  }
}
