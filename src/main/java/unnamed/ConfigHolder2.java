/*
 * Holds one UriByteCache created with 5 as its argument.
 */
package unnamed;

public final class ConfigHolder2 {
    public final UriByteCache settings = new UriByteCache(5);
}
