package unnamed;

import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** An ASN.1 SEQUENCE: its elements in order. */
public abstract class EncodedCollection extends ByteBody implements Iterable<Encodable> {
    public Encodable[] contents;

    public EncodedCollection() {
        this.contents = new Encodable[0];
    }

    public EncodedCollection(Encodable[] contents) {
        this.contents = contents.clone();
    }

    public EncodedCollection(EncodableVector vector) {
        this.contents = vector.toArray();
    }

    public Encodable getElementAt(int index) {
        return contents[index];
    }

    public Encodable getObjectAt(int index) {
        return getElementAt(index);
    }

    public Encodable[] getElements() {
        return contents.clone();
    }

    public int size() {
        return contents.length;
    }

    public Enumeration elements() {
        return new ElementEnumeration(this);
    }

    public Enumeration getObjects() {
        return elements();
    }

    @Override
    public Iterator<Encodable> iterator() {
        return Arrays.asList(getElements()).iterator();
    }

    @Override
    public boolean isConstructed() {
        return true;
    }

    @Override
    public boolean asn1Equals(ByteBody other) {
        if (!(other instanceof EncodedCollection)) {
            return false;
        }
        EncodedCollection that = (EncodedCollection) other;
        if (that.size() != size()) {
            return false;
        }
        for (int i = 0; i < size(); i++) {
            ByteBody mine = getElementAt(i).toPrimitive();
            ByteBody theirs = that.getElementAt(i).toPrimitive();
            if (mine != theirs && !mine.asn1Equals(theirs)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hash = size();
        for (int i = 0; i < size(); i++) {
            hash = hash * 257 ^ getElementAt(i).toPrimitive().hashCode();
        }
        return hash;
    }

    /** Walks a sequence's elements in order. */
    public static class ElementEnumeration implements Enumeration {
        public final EncodedCollection sequence;
        public int index;

        public ElementEnumeration(EncodedCollection sequence) {
            this.sequence = sequence;
        }

        @Override
        public boolean hasMoreElements() {
            return index < sequence.size();
        }

        @Override
        public Object nextElement() {
            if (index >= sequence.size()) {
                throw new NoSuchElementException();
            }
            return sequence.getElementAt(index++);
        }
    }
}
