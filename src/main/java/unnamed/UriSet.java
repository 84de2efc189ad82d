/*
 * An immutable group of four Uris, primary to quaternary, set once in the constructor; none is
 * checked or derived from another.
 */
package unnamed;

import android.net.Uri;

public final class UriSet {
    public final Uri primaryUri;
    public final Uri secondaryUri;
    public final Uri tertiaryUri;
    public final Uri quaternaryUri;

    public UriSet(Uri primaryUri, Uri secondaryUri, Uri tertiaryUri, Uri quaternaryUri) {
        this.primaryUri = primaryUri;
        this.secondaryUri = secondaryUri;
        this.tertiaryUri = tertiaryUri;
        this.quaternaryUri = quaternaryUri;
    }

}
