/*
 * Holds a flag bitmask; setFlag ORs bits in, and hasFlag is true only when every requested bit is
 * set.
 */
package unnamed;

public abstract class MojomStruct {
	public int flags;
	public MojomStruct() {
	}
	public MojomStruct(int flags) {
		this.flags = flags;
	}
	public final void setFlag(int flag) {
		int newFlags = this.flags;
		newFlags |= flag;
		this.flags = newFlags;
	}
	public abstract void encode(ProtoWriter writer, int length);
	public final boolean hasFlag(int flags) {
		int nit = this.flags & flags;
		return nit == flags;
	}
	public final boolean hasHighBit() {
		// Integer.MIN_VALUE is bit 31.
		return this.hasFlag(Integer.MIN_VALUE);
	}
}
