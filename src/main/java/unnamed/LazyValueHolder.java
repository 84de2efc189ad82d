/*
 * Holds a protobuf message and its serialized bytes, filled in lazily under double-checked locking
 * on volatile fields. getOrInit stores the first message offered and returns whatever is stored;
 * getBytes serializes the stored message on first call, or gives ByteString.EMPTY when none is
 * stored. equals compares messages when both holders have one, bytes when neither has, and
 * otherwise fills the empty side with the other's default instance before comparing.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

public class LazyValueHolder
{
    public volatile MessageLite value;
    public volatile ByteString cachedBytes;
    
    public final MessageLite getOrInit(final MessageLite message) {
        if (this.value != null) {
            return this.value;
        }
        // The second null check under the lock keeps a racing caller's message from replacing one
        // already stored.
        synchronized (this) {
            if (this.value == null) {
                try {
                    if (false) {
                        throw (InvalidProtocolBuffer) null;
                    }
                    this.value = message;
                    this.cachedBytes = ByteString.EMPTY;
                }
                catch (InvalidProtocolBuffer ex) {
                    this.value = message;
                    this.cachedBytes = ByteString.EMPTY;
                }
            }
            return this.value;
        }
    }
    
    public final ByteString getBytes() {
        if (this.cachedBytes != null) {
            return this.cachedBytes;
        }
        synchronized (this) {
            if (this.cachedBytes != null) {
                return this.cachedBytes;
            }
            if (this.value == null) {
                this.cachedBytes = ByteString.EMPTY;
            }
            else {
                this.cachedBytes = this.value.toByteString();
            }
            return this.cachedBytes;
        }
    }
    
    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof LazyValueHolder)) {
            return false;
        }
        final LazyValueHolder other = (LazyValueHolder)o;
        final MessageLite value = this.value;
        final MessageLite otherValue = other.value;
        if (value == null && otherValue == null) {
            return this.getBytes().equals(other.getBytes());
        }
        if (value != null && otherValue != null) {
            return value.equals(otherValue);
        }
        if (value != null) {
            // This call stores a default instance in the other holder if it is still empty, so
            // equals can change the other holder.
            return value.equals(other.getOrInit(value.getDefaultInstanceForType()));
        }
        return this.getOrInit(otherValue.getDefaultInstanceForType()).equals(otherValue);
    }
    
    @Override
    public int hashCode() {
        // A constant hash keeps equal holders hashing alike whether they are compared by message
        // or by bytes.
        return 1;
    }
    
    static {
        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
    }
}
