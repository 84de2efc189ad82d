/*
 * Adapter holding a DataProvider and an object array, with a flags integer decoded once from chars
 * at construction. Bit 0 set selects version 1, otherwise version 2, and bit 1 marks the alternate
 * format.
 */
package unnamed;

public final class ProtoMessageInfo implements TypeAdapter {
    public final DataProvider info;
    public final Object[] objects;
    public final int flags;

    public ProtoMessageInfo(DataProvider instance, Object[] objects) {
        this.info = instance;
        this.objects = objects;
        String str = "";
        // the flags are stored in 13-bit chunks, one per char
        char charAt = str.charAt(0);
        if (charAt < 55296) {
            this.flags = charAt;
            return;
        }
        // Each char from U+D800 up adds its low 13 bits at offsets 0, 13, 26, and so on; the first
        // char below U+D800 ends the value. For example U+D801 then 5 give 6145 | (5 << 13) =
        // 47105.
        int charAt2 = charAt & 8191;
        int i = 13;
        int i2 = 1;
        while (true) {
            int i3 = i2 + 1;
            char charAt3 = str.charAt(i2);
            if (charAt3 < 55296) {
                this.flags = charAt2 | (charAt3 << i);
                return;
            }
            charAt2 |= (charAt3 & 8191) << i;
            i += 13;
            i2 = i3;
        }
    }

    @Override // unnamed.TypeAdapter
    public final boolean usesAlternateFormat() {
        return (this.flags & 2) == 2;
    }

    @Override // unnamed.TypeAdapter
    public final int getVersion() {
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override // unnamed.TypeAdapter
    public final DataProvider getInfo() {
        return this.info;
    }
}
