package unnamed;

import java.io.IOException;

/**
 * The shared factory uses lazily parsed numbers.
 */
public final class NumberTypeAdapter extends JsonTypeAdapter {
    public static final NumberTypeAdapterFactory numberFactory =
      new NumberTypeAdapterFactory(new NumberTypeAdapter(ToNumberPolicy.LAZILY_PARSED_NUMBER));

    public final ToNumberStrategy numberPolicy;

    public NumberTypeAdapter(ToNumberStrategy numberPolicy) {
        this.numberPolicy = numberPolicy;
    }

    @Override
    public final Object read(JsonReader in) throws IOException {
        int token = in.peek();
        Number result = null;
        switch (ConcatUtil.tokenKind(token)) {
            case 5:
            case 6:
                result = numberPolicy.parseNumber(in);
                break;

            case 8:
                in.nextNull();
                break;

            default:
                throw new JsonSyntaxError("Expecting number, got: " + JsonToken.describe(token));
        }

        return result;
    }

    @Override
    public final void write(JsonWriter out, Object value) throws IOException {
        // A value that is not a Number throws ClassCastException.
        out.value((Number) value);
    }
}
