/*
 * Per-type message operations: create, merge, freeze, check, size, compare, and parse bytes
 * between position and limit into a message.
 */
package unnamed;

import java.io.IOException;

public interface MessageSchema<T> {
   void mergeInto(Object message, Object other);

   void makeImmutable(Object message);

   boolean isInitialized(Object message);

   Object newInstance();

   int getSerializedSize(Object message);

   boolean isEqual(Object message, Object other);

   void mergeFrom(Object message, byte[] data, int position, int limit, ValueHolder3 registers) throws IOException;
}
