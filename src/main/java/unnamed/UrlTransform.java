package unnamed;

import java.util.function.Function;

/**
 * A URL function picked by kind. The one kind made, 11 (BrowserUtils' sanitizer), gives the URL
 * without user info, query and fragment (StringUtils.sanitizeUrl).
 */
public final class UrlTransform implements Function<Object, Object> {
    public final int kind;

    public UrlTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object url) {
        return StringUtils.sanitizeUrl((String) url);
    }
}
