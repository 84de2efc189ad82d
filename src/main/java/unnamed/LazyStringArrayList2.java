/*
 * Stores a list of strings whose elements may be held as a String, a ByteSequence or a raw byte
 * array, and decodes them as UTF-8 only when read. get caches the decoded String back into the
 * backing list when the source bytes are valid text, so later reads skip decoding. Invalid bytes
 * are decoded again on every read. remove and set return the old element decoded but cache
 * nothing. Every mutating call first runs checkMutable and then bumps modCount. makeImmutable
 * clears the mutable flag inherited from the base class, which both checkMutable and
 * getUnmodifiableView rely on.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

public final class LazyStringArrayList2 extends AbstractMutableList<String> implements LazyStringList, MutableList<String>, RandomAccess {

    /**
     * Elements are Strings, ByteSequences or byte arrays; the read methods turn each of them into
     * a String.
     */
    public final ArrayList<Object> list;

    public LazyStringArrayList2(int capacity) {
        this(new ArrayList<Object>(capacity));
    }

    public LazyStringArrayList2(ArrayList<Object> proxyList) {
        // The given list is stored, not copied, so later changes made through the caller's
        // reference show up here.
        this.list = proxyList;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity) {
        // A capacity smaller than the current size is rejected. The copy carries the raw elements,
        // so undecoded bytes stay undecoded in it.
        if (capacity < this.size()) {
            throw new IllegalArgumentException();
        }
        ArrayList<Object> l2 = new ArrayList<>(capacity);
        l2.addAll(this.list);
        return new LazyStringArrayList2(l2);
    }

    @Override
    public final Object getRaw(int index) {
        return this.list.get(index);
    }

    @Override
    public final List<?> getUnderlyingElements() {
        // Read-only, but it shows the raw stored objects, not decoded strings.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void add(int index, String element) {
        String s = element;
        this.checkMutable();
        this.list.add(index, s);
        this.modCount++;
    }

    @Override
    public final boolean addAll(int index, Collection collection) {
        this.checkMutable();
        Collection collection2 = collection;
        // Another lazy list is read through getUnderlyingElements(), which for this class exposes
        // the raw stored elements, not decoded strings.
        if (collection instanceof LazyStringList) {
            // Copying the raw elements keeps bytes undecoded instead of forcing a decode through
            // get.
            collection2 = ((LazyStringList) collection).getUnderlyingElements();
        }
        final boolean addAll = this.list.addAll(index, collection2);
        this.modCount++;
        return addAll;
    }

    @Override
    public final boolean addAll(Collection collection) {
        // Appends at the current end through the same path as an indexed addAll.
        return this.addAll(this.size(), collection);
    }

    @Override
    public final void clear() {
        this.checkMutable();
        this.list.clear();
        this.modCount++;
    }

    @Override
    public final String get(int index) {
        List<Object> list = this.list;
        final Object value = list.get(index);
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof ByteSequence) {
            final ByteSequence value2 = (ByteSequence) value;
            final Charset charset = Encodings.UTF_8;
            String string;
            // An empty sequence yields "" without calling decode.
            if (value2.size() == 0) {
                string = "";
            }
            else {
                string = value2.decode(charset);
            }
            // Only valid text is cached. Invalid bytes decode to replacement characters and are
            // decoded again on every get.
            if (value2.isValidText()) {
                list.set(index, string);
            }
            return string;
        }
        // Any element that is neither a String nor a ByteSequence is taken to be a byte array; any
        // other type throws a ClassCastException here.
        final byte[] array = (byte[]) value;
        final String s = new String(array, Encodings.UTF_8);
        BarcodeWriterBase10 checker = Utf8.ENCODER;
        final int length = array.length;
        // cache the decoded string only when the bytes are valid UTF-8
        final boolean valid = checker.validate(0, length, array) == 0;
        if (valid) {
            list.set(index, s);
        }
        return s;
    }

    @Override
    public final LazyStringList getUnmodifiableView() {
        // A mutable list is wrapped in a StringListView; an immutable one is returned as it is.
        if (this.mutable) {
            return new StringListView(this);
        }
        return this;
    }

    @Override
    public final String remove(int index) {
        this.checkMutable();
        final Object remove = this.list.remove(index);
        this.modCount++;
        String string;
        if (remove instanceof String) {
            string = (String) remove;
        }
        else if (remove instanceof ByteSequence) {
            final ByteSequence sequence = (ByteSequence) remove;
            final Charset charset = Encodings.UTF_8;
            if (sequence.size() == 0) {
                string = "";
            }
            else {
                string = sequence.decode(charset);
            }
        }
        else {
            final byte[] array = (byte[]) remove;
            string = new String(array, Encodings.UTF_8);
        }
        return string;
    }

    @Override
    public final String set(int index, String s) {
        String element = s;
        this.checkMutable();
        // The new value is stored as a String, so reading it later needs no decoding.
        final Object set = this.list.set(index, element);
        String string;
        if (set instanceof String) {
            string = (String) set;
        }
        else if (set instanceof ByteSequence) {
            final ByteSequence sequence = (ByteSequence) set;
            final Charset charset = Encodings.UTF_8;
            if (sequence.size() == 0) {
                string = "";
            }
            else {
                string = sequence.decode(charset);
            }
        }
        else {
            final byte[] array = (byte[]) set;
            string = new String(array, Encodings.UTF_8);
        }
        return string;
    }

    @Override
    public final boolean isModifiable() {
        return this.mutable;
    }

    @Override
    public final void makeImmutable() {
        this.mutable = false;
    }

    @Override
    public final int size() {
        return this.list.size();
    }

    static {
        new LazyStringArrayList2(10).mutable = false;
    }
}
