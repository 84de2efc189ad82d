package unnamed;

import java.util.ListIterator;

/** Vector content that takes in the contents before it in a group (as merged paths do). */
public interface ContentAbsorber {
    void absorbContent(ListIterator<ContentItem> contents);
}
