/*
 * A task that holds a string and orders keys by length first, then alphabetically; execute does
 * nothing.
 */
package unnamed;

import java.util.Arrays;

public final class StringKey extends AbstractTask {
    public final String value;

    public StringKey(String value) {
        this.value = value;
    }

    @Override
    public int compareTo(AbstractTask other) {
        AbstractTask otherKey;
        String otherValue;
        (otherKey = other).execute();
        // Shorter strings sort first, e.g. "zz" comes before "abc"; equal lengths fall back to
        // String.compareTo. The cast requires the other task to be a StringKey.
        if (this.value.length() != (otherValue = ((StringKey) otherKey).value).length()) {
            return this.value.length() - otherValue.length();
        }
        return this.value.compareTo(otherValue);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        return this.value.equals(((StringKey) obj).value);
    }

    @Override
    public int hashCode() {
        // The constant 3 is hashed together with the value, so the hash differs from that of the
        // string alone.
        return Arrays.hashCode(new Object[]{3, this.value});
    }

    @Override
    public final void execute() {
    }

    @Override
    public String toString() {
        String value = this.value;
        return MojoCodec.concatSized(EnumHelpers.lengthPlus(value, 2), "\"", value, "\"");
    }
}
