package unnamed;

/** A view holder that is bound to an item for a while and tells when it holds none. */
public interface BindableHolder {
    boolean isUnbound();
}
