package unnamed;

import android.net.Uri;

/** Where a set of Phenotype flags is read from: the content provider's URI (PhenotypeFlag reads it). */
public final class FlagSource {
    public final Uri contentUri;

    public FlagSource(Uri contentUri) {
        this.contentUri = contentUri;
    }
}
