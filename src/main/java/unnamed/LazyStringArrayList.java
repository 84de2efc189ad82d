/*
 * Holds a list of strings whose entries can stay as a ByteString or byte[] until read. get decodes
 * such an entry as UTF-8 and writes the String back in place when the bytes validate. Every
 * mutator calls ensureMutable first and bumps modCount, except set, which leaves modCount alone.
 * makeImmutable turns further changes off, and nothing in this class turns them back on. Raw
 * entries leave through getRaw and getUnderlyingElements, which addAll uses to copy another such
 * list without decoding it.
 */
package unnamed;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.RandomAccess;

/**
 * Each element is held as a String, a ByteString or a byte[]. get() decodes it as UTF-8 on
 * demand.
 */
public final class LazyStringArrayList extends AbstractProtoList implements StringListSource, ProtobufList, RandomAccess
{
    static
    {
        LazyStringArrayList instance = new LazyStringArrayList(10);
        instance.isMutable = false;
    }

    public final ArrayList list;

    public LazyStringArrayList(int initialCapacity)
    {
        this(new ArrayList<Object>(initialCapacity));
    }

    public LazyStringArrayList(ArrayList<Object> list)
    {
        this.list = list;
    }

    @Override
    public final MutableList mutableCopyWithCapacity(int capacity)
    {
        // A capacity below the current size throws; otherwise the new list gets the same raw
        // entries, still encoded, in its own ArrayList.
        if(capacity < this.size()) {
            throw new IllegalArgumentException();
        } else {
            ArrayList copy = new ArrayList(capacity);
            copy.addAll(this.list);
            return new LazyStringArrayList(copy);
        }
    }

    @Override
    public final StringListSource getUnmodifiableView()
    {
        StringListSource result = this;
        // An immutable list returns itself. A mutable one is wrapped in a ListViewWrapper.
        if(this.isMutable) {
            result = new ListViewWrapper(this);
        }

        return result;
    }

    @Override
    public final List<?> getUnderlyingElements()
    {
        // This is a view of the raw backing list, so its elements may be ByteString or byte[]
        // rather than String.
        return Collections.unmodifiableList(this.list);
    }

    @Override
    public final void add(int index, Object element)
    {
        // The cast comes before ensureMutable, so a non-String element throws ClassCastException
        // even on an immutable list.
        String value = (String)element;
        this.ensureMutable();
        this.list.add(index, value);
        ++this.modCount;
    }

    @Override
    public final boolean addAll(int index, java.util.Collection c)
    {
        this.ensureMutable();
        Collection source = c;
        // Another StringListSource is copied through its underlying elements rather than through
        // get(), so its elements are not decoded on the way in.
        if(c instanceof StringListSource) {
            source = ((StringListSource)c).getUnderlyingElements();
        }

        // modCount is bumped even when nothing was added.
        boolean changed = this.list.addAll(index, source);
        ++this.modCount;
        return changed;
    }

    @Override
    public final boolean addAll(Collection c)
    {
        return this.addAll(this.size(), c);
    }

    @Override
    public final void clear()
    {
        this.ensureMutable();
        this.list.clear();
        ++this.modCount;
    }

    @Override
    public final Object get(int index)
    {
        String ret;

        // The decoded String replaces the raw entry through list.set directly, without
        // ensureMutable or a modCount change, so caching also happens on an immutable list; bytes
        // that fail validation are decoded again on every call.
        Object o = this.list.get(index);

        if (o instanceof String) {
            ret = (String)o;
        } else if (o instanceof ByteString) {
            ByteString bytes = (ByteString)o;
            Charset charset = Encodings.UTF_8;

            if (bytes.size() == 0) {
                ret = "";
            } else {
                ret = bytes.toStringInternal(charset);
            }

            // Cache the decoded string only when the bytes are valid UTF-8.
            if (bytes.isValidUtf8()) {
                this.list.set(index, ret);
            }
        } else {
            // Any entry that is neither a String nor a ByteString is taken to be a byte[], and any
            // other type throws ClassCastException here.
            byte[] strBuffer = (byte[])o;
            Charset charset = Encodings.UTF_8;

            ret = new String(strBuffer, charset);
            BarcodeWriterBase10 validator = Utf8.ENCODER;
            int len = strBuffer.length;

            // A result of 0 from validate is treated as valid UTF-8, and the String is cached.
            if (Utf8.ENCODER.validate(0, len, strBuffer) == 0){
                this.list.set(index, ret);
            }
        }

        return ret;
    }

    public final void addByteString(ByteString bytes)
    {
        // The bytes are stored as given and are decoded only on the first get.
        this.ensureMutable();
        this.list.add(bytes);
        ++this.modCount;
    }

    /**
     * Returns the stored entry without decoding, so the result may be a String, a ByteString or a
     * byte[].
     */
    public final Object getRaw(int index)
    {
        return this.list.get(index);
    }

    @Override
    public final Object remove(int index)
    {
        this.ensureMutable();
        // The returned value is decoded the same way as in get, but nothing is cached because the
        // entry is gone.
        Object removed = this.list.remove(index);
        ++this.modCount;
        String result;
        if(removed instanceof String) {
            result = (String)removed;
        } else if(removed instanceof ByteString) {
            ByteString bytes = (ByteString)removed;
            Charset charset = Encodings.UTF_8;
            int size = bytes.size();
            if(size == 0) {
                result = "";
            } else {
                result = bytes.toStringInternal(charset);
            }
        } else {
            byte[] raw = (byte[])removed;
            Charset charset = Encodings.UTF_8;
            result = new String(raw, charset);
        }

        return result;
    }

    @Override
    public final Object set(int index, Object element)
    {
        String value = (String)element;
        this.ensureMutable();
        // Only a String is stored; the replaced entry is decoded for the return value, and
        // modCount is left unchanged.
        Object previous = this.list.set(index, value);
        String result;
        if(previous instanceof String) {
            result = (String)previous;
        } else if(previous instanceof ByteString) {
            ByteString bytes = (ByteString)previous;
            Charset charset = Encodings.UTF_8;
            int size = bytes.size();
            if(size == 0) {
                result = "";
            } else {
                result = bytes.toStringInternal(charset);
            }
        } else {
            byte[] raw = (byte[])previous;
            Charset charset = Encodings.UTF_8;
            result = new String(raw, charset);
        }

        return result;
    }

    @Override
    public final boolean isModifiable()
    {
        return this.isMutable;
    }

    @Override
    public final void makeImmutable()
    {
        this.isMutable = false;
    }

    @Override
    public final int size()
    {
        return this.list.size();
    }
}
