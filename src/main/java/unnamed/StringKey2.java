/*
 * A key wrapping one string. It equals another StringKey2 with an equal value and takes its hash
 * from the value alone, so equal keys hash alike.
 */
package unnamed;

public final class StringKey2 {
    public final String value;

    public StringKey2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringKey2)) {
            return false;
        }
        String str = this.value;
        String str2 = ((StringKey2) obj).value;
        if (ObjectUtils.equal(str, str2)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "";
    }
}
