package unnamed;

import java.util.List;

/** Turns a list into the value a live state publishes for it (AddressListObserver.apply). */
public interface ListTransformer {
    Object transform(List list);
}
