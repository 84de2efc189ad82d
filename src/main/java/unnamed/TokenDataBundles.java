package unnamed;

import android.os.Bundle;

import com.google.android.gms.auth.TokenData;

import java.io.IOException;

/**
 * Reads the TokenData that an auth service reply bundle carries.
 */
public final class TokenDataBundles {
    private TokenDataBundles() {
    }

    /**
     * The TokenData parcelable is looked up in the "tokenDetails" bundle, else in the reply itself;
     * a reply without one becomes an IOException carrying the reply's "Error" text.
     */
    public static TokenData fromBundle(Bundle bundle) throws IOException {
        ClassLoader loader = TokenData.class.getClassLoader();
        bundle.setClassLoader(loader);
        Bundle details = bundle.getBundle("tokenDetails");
        if (details != null) {
            details.setClassLoader(loader);
            TokenData data = details.getParcelable("TokenData");
            if (data != null) {
                return data;
            }
        }
        TokenData data = bundle.getParcelable("TokenData");
        if (data == null) {
            throw new IOException(bundle.getString("Error", "No token data in the reply"));
        }
        return data;
    }
}
