/*
 * Writes encoded fields by FieldDescriptor. Each method returns a ValueWriter2, so calls can be
 * chained, and may throw IOException.
 */
package unnamed;

import com.google.firebase.encoders.FieldDescriptor;

import java.io.IOException;

public interface ValueWriter2 {
   ValueWriter2 writeObject(FieldDescriptor descriptor, Object value) throws IOException;

   ValueWriter2 writeInt(FieldDescriptor descriptor, int value) throws IOException;

   ValueWriter2 writeLong(FieldDescriptor descriptor, long value) throws IOException;
}
