package unnamed;

import java.nio.charset.Charset;

import okhttp3.HttpUrl;

/**
 * Percent-encoding of URL and form parts (FormBody.Builder), done by okhttp's HttpUrl canonicalizer.
 */
public final class PercentEncoder {
    public static final Encoder ENCODER = new Encoder();

    private PercentEncoder() {
    }

    public static final class Encoder {
        /**
         * Encodes input[pos, limit) with every character of encodeSet (and each control or non-ASCII
         * character) percent-escaped. defaults is a bit mask of the arguments left at their default
         * (bit 0 pos = 0, bit 1 limit = length, bit 3 alreadyEncoded, bit 4 strict, bit 5 plusIsSpace,
         * bit 6 unicodeAllowed = false, bit 7 charset = UTF-8), as okhttp's own callers pass it.
         */
        public static String encode(Encoder encoder, String input, int pos, int limit, String encodeSet,
                boolean alreadyEncoded, boolean strict, boolean plusIsSpace, boolean unicodeAllowed,
                Charset charset, int defaults) {
            int from = (defaults & 1) != 0 ? 0 : pos;
            int to = (defaults & 2) != 0 ? input.length() : limit;
            return HttpUrl.Companion.canonicalize$okhttp(input, from, to, encodeSet,
                    (defaults & 8) == 0 && alreadyEncoded, (defaults & 16) == 0 && strict,
                    (defaults & 32) == 0 && plusIsSpace, (defaults & 64) == 0 && unicodeAllowed,
                    (defaults & 128) != 0 ? null : charset);
        }
    }
}
