package unnamed;

import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** A media type such as "application/json; charset=utf-8": its type, subtype and charset. */
public final class ContentType {
    private static final Pattern TYPE_SUBTYPE =
            Pattern.compile("([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)/([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)");
    private static final Pattern CHARSET = Pattern.compile(";\\s*charset\\s*=\\s*\"?([^\";\\s]+)\"?", Pattern.CASE_INSENSITIVE);

    public final String mediaType;
    public final String type;
    public final String subtype;
    public final String charset;

    private ContentType(String mediaType, String type, String subtype, String charset) {
        this.mediaType = mediaType;
        this.type = type;
        this.subtype = subtype;
        this.charset = charset;
    }

    /** The media type of the string, or null where it is no media type. */
    public static ContentType parse(String string) {
        Matcher typeSubtype = TYPE_SUBTYPE.matcher(string);
        if (!typeSubtype.lookingAt()) {
            return null;
        }
        String charset = null;
        Matcher parameter = CHARSET.matcher(string);
        if (parameter.find(typeSubtype.end())) {
            charset = parameter.group(1);
        }
        return new ContentType(string, typeSubtype.group(1).toLowerCase(Locale.US),
                typeSubtype.group(2).toLowerCase(Locale.US), charset);
    }

    /** The media type of the string; throws where it is none. */
    public static ContentType get(String string) {
        ContentType result = parse(string);
        if (result == null) {
            throw new IllegalArgumentException("No media type: \"" + string + '"');
        }
        return result;
    }

    @Override
    public final String toString() {
        return mediaType;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof ContentType && ((ContentType) other).mediaType.equals(mediaType);
    }

    @Override
    public final int hashCode() {
        return mediaType.hashCode();
    }
}
