package unnamed;

import java.util.ArrayList;

/** A growing list of ASN.1 elements, collected to build a sequence. */
public final class EncodableVector {
    public final ArrayList<Encodable> elements = new ArrayList<>();

    public void add(Encodable element) {
        if (element == null) {
            throw new NullPointerException("'element' cannot be null");
        }
        elements.add(element);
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
