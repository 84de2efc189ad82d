package unnamed;

/** A heap element that keeps its heap and its slot (-1 while in no heap). */
public class HeapEntry implements HeapNode {
    public HeapOwner owner;
    public int index = -1;

    @Override
    public void setOwner(HeapOwner owner) {
        this.owner = owner;
    }

    @Override
    public void setIndex(int index) {
        this.index = index;
    }
}
