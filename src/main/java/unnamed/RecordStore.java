/*
 * Declares lookup, insert, count, title update and deletion operations over Contact records keyed
 * by long ids.
 */
package unnamed;

import java.util.ArrayList;

public interface RecordStore {

    Contact findById(long j);

    Long findLatestId();

    ArrayList getAll();

    void insert(Contact photo);

    int count();
    void updateTitle(long id, String name);
    void deleteById(long id);
    void clear();

}
