package unnamed;

/** The list an item model (ItemModelBase) serves. */
public interface ItemModelOwner {
}
