/*
 * Builds a content URI that addresses the Phenotype provider, with the public Clearcut package
 * name URI-encoded as its path segment.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeUris {
    static {
        new com.google.android.gms.common.api.Api.ClientKey<>();
        new PhenotypeApiBuilder();
    }

    public static Uri buildClearcutUri() {
        String encode = Uri.encode("com.google.android.gms.clearcut.public");
        return Uri.parse(new StringBuilder(encode.length() + 48).append("content://com.google.android.gms.phenotype/").append(encode).toString());
    }
}
