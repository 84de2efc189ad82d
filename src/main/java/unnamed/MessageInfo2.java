/*
 * Holds a message schema, an info string and an object array, and decodes a flags integer from the
 * start of the info string in the constructor. Characters at or above 0xD800 are continuation
 * characters, each adding its low 13 bits. getSize and isEnabled each test one bit of the decoded
 * flags.
 */
package unnamed;

import com.google.protobuf.MessageLite;

public final class MessageInfo2 implements PagedSource {
    public final int flags;
    public final Object[] objects;
    public final String info;
    public final MessageLite schema;

    public MessageInfo2(GeneratedMessage schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;
        // The string must have at least one character; a first character below 0xD800 is the whole
        // value, for example 'A' gives flags 65.
        int first = info.charAt(0);
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // Multi-character example: a first char of 0xD801 gives 6145 from its low 13 bits. A next
        // char of 2 ends the value as 6145 | (2 << 13) = 22529. The variable index holds the read
        // position and is then reused for the character read.
        int result = first & 8191;
        int shift = 13;
        int index = 1;
        while (true) {
            int next = index + 1;
            index = info.charAt(index);
            if (index >= 55296) {
                result |= (index & 8191) << shift;
                shift += 13;
                index = next;
            } else {
                this.flags = result | (index << shift);
                return;
            }
        }
    }

    @Override
    public final MessageLite getSelection() {
        return this.schema;
    }

    @Override
    public final int getSize() {
        // Returns 1 when bit 0 of the flags is set and 2 otherwise.
        return (this.flags & 1) != 1 ? 2 : 1;
    }

    @Override
    public final boolean isEnabled() {
        // True only when bit 1 (value 2) of the flags is set.
        return (this.flags & 2) == 2;
    }
}
