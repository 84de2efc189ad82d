package unnamed;

/** What a selection points at; the filter matches the selection itself (AddressListObserver.test). */
public class SelectionKey {
}
