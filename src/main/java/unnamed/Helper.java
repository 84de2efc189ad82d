package unnamed;

import bridavex.com.clientapisdk.extensions.interfaces.Extension;

import retrofit2.Retrofit;

/** Starts the client SDK's retrofit builders. */
public final class Helper {

    private Helper() {
    }

    /** A retrofit builder for the given base URL; the caller adds its converter and client. */
    public static Retrofit.Builder createBuilder(String baseUrl, Extension[] extensions) {
        return new Retrofit.Builder().baseUrl(baseUrl);
    }
}
