/*
 * Parse settings with shared presets built at class load. withMode derives a variant by copying
 * all fields except flag and changing only the mode. equals and hashCode both cover every field,
 * including flag, and compare data by content.
 */
package unnamed;

import java.util.Arrays;

public final class ParseOptions {
    /**
     * MODE0 is initialized before the static block runs, which matters because the block copies
     * it.
     */
    public static final ParseOptions MODE0 = new ParseOptions().withMode(0);
    public static final ParseOptions MODE0_STRICT;
    public static final ParseOptions MODE1;
    public static final ParseOptions MODE2_STRICT;
    public boolean flag;
    public int mode;
    public boolean strict;
    public boolean lenient;
    public byte level;
    public byte[] data;

    static {
        ParseOptions zeroStrict = new ParseOptions(MODE0);
        zeroStrict.strict = true;
        MODE0_STRICT = zeroStrict;
        MODE1 = new ParseOptions().withMode(1);
        ParseOptions oneStrict = new ParseOptions(MODE1);
        oneStrict.strict = true;
        ParseOptions two = new ParseOptions().withMode(2);
        // MODE2_STRICT is a copy of a mode-2 object with strict then set on the copy.
        MODE2_STRICT = new ParseOptions(two);
        MODE2_STRICT.strict = true;
        new ParseOptions().flag = true;
        ParseOptions base = new ParseOptions();
        ParseOptions lenientOptions = new ParseOptions(base);
        lenientOptions.lenient = true;
        ParseOptions lenientTwo = lenientOptions.withMode(2);
        lenientTwo.withMode(2);
        lenientTwo.withMode(1);
        lenientTwo.withMode(0);
    }

    public ParseOptions() {
        super();
        // Default mode is 2, with every boolean false, level 0 and data null.
        this.mode = 2;
    }

    // Copies every field except flag
    public ParseOptions(ParseOptions other) {
        super();
        this.mode = other.mode;
        this.strict = other.strict;
        this.lenient = other.lenient;
        this.level = other.level;
        // Only the array reference is copied, so both objects share the same bytes.
        this.data = other.data;
    }

    public final ParseOptions withMode(int mode) {
        // Because the copy constructor drops flag, every result of withMode has flag false, even
        // when this object's flag is true.
        ParseOptions copy = new ParseOptions(this);
        copy.mode = mode;
        return copy;
    }

    @Override
    public final boolean equals(Object other) {
        boolean result;
        if(other == this) {
            return true;
        }

        if((other instanceof ParseOptions)) {
            ParseOptions options = (ParseOptions)other;
            if(this.mode != options.mode || this.strict != options.strict || this.lenient != options.lenient || this.level != options.level || !Arrays.equals(this.data, options.data)) {
                result = false;
            }
            else {
                // Two objects that differ only in flag are not equal.
                result = this.flag == options.flag ? true : false;
            }
        }
        else {
            result = false;
        }

        return result;
    }

    @Override
    public final int hashCode() {
        // Each boolean adds 0 when true and 1 when false. data is hashed by content, so objects
        // that are equal hash alike. The int arithmetic wraps on overflow; for example, mode 2
        // already starts at 1149 and exceeds the int range before the data term is added.
        return (Arrays.hashCode(this.data) + ((((this.mode + 1147) * 37 + (this.strict ? 0 : 1)) * 37 + (this.lenient ? 0 : 1)) * 37 + this.level) * 37) * 37 + (this.flag ? 0 : 1);
    }
}
