package unnamed;

import java.util.List;

/** A served value read as a list (ResultSource2 reads the registry's source as one). */
public interface ListResult {
    List toList();
}
