package unnamed;

/** Rewrites a URL, handing back the URL to use (ActionAdapter2: a parameter for trusted ad hosts). */
public interface UrlTransformer {
    Object transform(Object url);
}
