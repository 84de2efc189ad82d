/*
 * Holds argv and a native pointer; on finalization a non-zero pointer is passed to N.MQVuDP50, and
 * a zero pointer passes nothing.
 */
package unnamed;

import J.N;

public final class NativeArgsHolder
{
    public long nativePointer;
    public String[] argv;

    public NativeArgsHolder(String[] argv)
    {
        this.argv = argv;
    }

    @Override
    public final void finalize()
    {
        if (nativePointer != 0L) {
            N.MQVuDP50(nativePointer);
        }
    }
}
