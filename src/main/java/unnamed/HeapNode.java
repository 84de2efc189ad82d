package unnamed;

/** An element of an IndexedHeap: it is told the heap that holds it and its slot there. */
public interface HeapNode {
    void setOwner(HeapOwner owner);

    void setIndex(int index);
}
