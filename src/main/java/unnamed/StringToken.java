package unnamed;

/**
 * The news page token the next feed request carries: set when the user picks categories, cleared
 * when the feed is reset. updated tells the feed that the value changed since it last read it.
 */
public final class StringToken {
    public String value;
    public boolean updated;
}
