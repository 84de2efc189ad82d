package unnamed;

/**
 * Holds a message and its serialized bytes. The bytes are computed on first request.
 */
public class LazyValueHolder
{
    public volatile ProtoMessage value;
    public volatile ByteData cachedBytes;
    
    public final ProtoMessage getOrInit(final ProtoMessage message) {
        // Double-checked locking. Volatile fields let this unlocked read see a completed
        // assignment.
        if (this.value != null) {
            return this.value;
        }
        synchronized (this) {
            if (this.value == null) {
                try {
                    if (false) {
                        throw (InvalidProtocolBuffer) null;
                    }
                    this.value = message;
                    this.cachedBytes = ByteData.EMPTY;
                }
                catch (InvalidProtocolBuffer ex) {
                    this.value = message;
                    this.cachedBytes = ByteData.EMPTY;
                }
            }
            return this.value;
        }
    }
    
    /**
     * Bytes are computed at most once under the lock. A null value yields EMPTY.
     */
    public final ByteData getBytes() {
        if (this.cachedBytes != null) {
            return this.cachedBytes;
        }
        synchronized (this) {
            if (this.cachedBytes != null) {
                return this.cachedBytes;
            }
            if (this.value == null) {
                this.cachedBytes = ByteData.EMPTY;
            }
            else {
                this.cachedBytes = this.value.toByteData();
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
        final MessageHandle value = this.value;
        final MessageHandle otherValue = other.value;
        if (value == null && otherValue == null) {
            return this.getBytes().equals(other.getBytes());
        }
        if (value != null && otherValue != null) {
            return value.equals(otherValue);
        }
        // When only one side has a value, the other side is first initialized from the default
        // instance. This changes the other holder.
        if (value != null) {
            return value.equals(other.getOrInit(value.getDefaultInstance()));
        }
        return this.getOrInit(otherValue.getDefaultInstance()).equals(otherValue);
    }
    
    @Override
    public int hashCode() {
        // A constant hash stays consistent with an equals that may compare either values or bytes.
        // All instances share one hash bucket.
        return 1;
    }
    
    static {
        com.google.protobuf.ExtensionRegistryLite.getEmptyRegistry();
    }
}
