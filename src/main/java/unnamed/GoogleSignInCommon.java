/*
 * Holds a single static logger created with the tag GoogleSignInCommon.
 */
package unnamed;

public final class GoogleSignInCommon {
    public static final TaggedLogger log = new TaggedLogger("GoogleSignInCommon");
}
