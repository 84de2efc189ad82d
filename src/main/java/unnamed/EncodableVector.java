package unnamed;

import java.util.ArrayList;

/** A growing list of ASN.1 elements, collected to build a sequence. */
public final class EncodableVector {
    /** The array an empty collection of elements shares. */
    public static final Encodable[] EMPTY_ELEMENTS = new Encodable[0];

    public final ArrayList<Encodable> elements = new ArrayList<>();
    /** How many elements were added (size()). */
    public int count;

    public void add(Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
        count = elements.size();
    }

    public int size() {
        return elements.size();
    }

    public Encodable get(int index) {
        return elements.get(index);
    }

    public Encodable[] toArray() {
        return elements.toArray(new Encodable[0]);
    }
}
