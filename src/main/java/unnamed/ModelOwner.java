package unnamed;

/** Hears the changes of the model items it listens to, with the payload it tells them apart by. */
public interface ModelOwner {
    void onItemChanged(Object payload, ModelItem item, ItemChange change);
}
