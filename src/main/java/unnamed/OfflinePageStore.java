package unnamed;

// The store of pages saved for offline reading (ImageCache is the one the reading list casts it to).
public interface OfflinePageStore {
}
