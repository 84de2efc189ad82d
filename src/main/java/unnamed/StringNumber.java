/*
 * A Number backed by its decimal text, parsed again on every call to a value method. Equality and
 * hash come from the text, so "1" and "1.0" are different. Serialization writes a BigDecimal in
 * its place, and reading a StringNumber stream directly is refused.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamException;
import java.math.BigDecimal;

public final class StringNumber extends Number {
    public final String value;

    public StringNumber(String value) {
        this.value = value;
    }

    private void readObject(ObjectInputStream objectInputStream) throws IOException {
        // Refusing direct deserialization means the stored form is always the BigDecimal from
        // writeReplace.
        throw new InvalidObjectException("Deserialization is unsupported");
    }

    private Object writeReplace() throws ObjectStreamException {
        // Text that is not a valid decimal makes serialization fail with NumberFormatException.
        return new BigDecimal(this.value);
    }

    @Override // java.lang.Number
    public final double doubleValue() {
        // Parsed on each call; text that Double.parseDouble rejects throws NumberFormatException.
        return Double.parseDouble(this.value);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof StringNumber) {
                String ownValue = this.value;
                String otherValue = ((StringNumber) obj).value;
                // Compared by text alone, so two instances with equal strings are equal whatever
                // their numeric value.
                if (ownValue == otherValue || ownValue.equals(otherValue)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // java.lang.Number
    public final float floatValue() {
        return Float.parseFloat(this.value);
    }

    @Override
    public final int hashCode() {
        // Matches equals by using only the text.
        return this.value.hashCode();
    }

    @Override // java.lang.Number
    public final int intValue() {
        String text = this.value;
        try {
            // Tries the cheapest parse first, then widens.
            return Integer.parseInt(text);
        } catch (NumberFormatException unused) {
            try {
                // Whole numbers beyond int range keep their low 32 bits, so "4294967297" gives 1.
                return (int) Long.parseLong(text);
            } catch (NumberFormatException unused2) {
                // Used for decimal text: "1.5" gives 1, dropping the fraction.
                return new BigDecimal(text).intValue();
            }
        }
    }

    @Override // java.lang.Number
    public final long longValue() {
        String text = this.value;
        try {
            // Non-integer text such as "2.9" falls through to BigDecimal, which gives 2.
            return Long.parseLong(text);
        } catch (NumberFormatException unused) {
            return new BigDecimal(text).longValue();
        }
    }

    @Override
    public final String toString() {
        return this.value;
    }
}
