package unnamed;

/** Hears a native ad request fail (its success goes through the request's load callbacks). */
public interface AdListener {
    void onFailed(AdError error);
}
