package org.chromium.url;

/**
 * Stands in for the browser engine's parsed URL components: each component is a begin offset
 * into the URL's spec and a length, the length -1 when the component is absent.
 */
public class Parsed {
    /** The path. */
    public final int k;
    public final int l;
    /** The fragment. */
    public final int o;
    public final int p;

    Parsed(int pathBegin, int pathLength, int refBegin, int refLength) {
        this.k = pathBegin;
        this.l = pathLength;
        this.o = refBegin;
        this.p = refLength;
    }
}
