/*
 * Reports whether it is enabled, a protobuf selection message and a size.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public interface PagedSource {

    boolean isEnabled();

    MessageLite getSelection();

    int getSize();
}
