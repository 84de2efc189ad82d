package unnamed;

/** The heap a HeapNode belongs to (IndexedHeap hands itself to each element it adds). */
public interface HeapOwner {
}
