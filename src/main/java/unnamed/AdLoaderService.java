package unnamed;

/** The ad loader behind an AdLoaderStub: asked to load an ad (binder codes 1 and 5). */
public interface AdLoaderService {
    void loadAd();
}
