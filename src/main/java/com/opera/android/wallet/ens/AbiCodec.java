/*
 * Encodes contract calls as a four-byte Keccak-256 selector followed by 32-byte ABI words, and
 * decodes ABI-encoded bytes back into RemoteType values. Every step dispatches on RemoteType
 * through visitors. DynamicChecker decides whether a value sits in the head or behind an offset
 * into the tail, SizeCounter gives head sizes, and TypeNamer builds the signature text. Encoder
 * writes to an Output, and Decoder reads from a Reader2. The checker, counter and namer each hold
 * one pending answer that a take call clears, so each visit is followed by its take. decode2 turns
 * decoder rejections and any exception into a null result instead of throwing.
 */
package com.opera.android.wallet.ens;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.math.BigInteger;
import java.nio.ByteBuffer;
import java.nio.charset.CharacterCodingException;
import java.nio.charset.CodingErrorAction;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Arrays;
import java.util.Locale;
import java.util.Objects;

import org.bouncycastle.jcajce.provider.digest.Keccak;

import unnamed.DrawableUtils2;
import unnamed.FunctionSignature;

public final class AbiCodec {
    /**
     * Builds a default instance of a RemoteType class through its no-argument constructor, which
     * may be private because setAccessible is called; callers here use the instance only to
     * dispatch visitors on its type. Every reflection failure, including a missing constructor, is
     * rethrown as IllegalArgumentException.
     */
    @NonNull
    public static RemoteType instantiate(
            @NonNull Class<? extends RemoteType> type) {
        try {
            Constructor<? extends RemoteType> c =
                    type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (IllegalAccessException | InstantiationException
                | InvocationTargetException | NoSuchMethodException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /**
     * Decodes data from offset as values whose classes are given in order, returning null on any
     * mismatch. Static values are read from the head by decoder. For a dynamic value the head
     * holds an offset word, and all dynamic values come from one tail reader that starts at the
     * first offset. Example: types (uint256, string) with head words 5 and 64, then a length word
     * 3 and one padded word. dpos becomes 64, the string is read from there, and the head ends
     * exactly at 64, so the final checks pass.
     */
    @Nullable
    @SuppressWarnings("unchecked")
    public static RemoteType[] decode2(
            @NonNull com.google.common.collect.ImmutableList<Class<? extends RemoteType>> types,
            @NonNull byte[] data, int offset) {
        DynamicChecker dynamicChecker = new DynamicChecker();
        Reader2 r = new Reader2(data, offset, data.length - offset);
        Decoder decoder = new Decoder(r);
        RemoteType[] results = new RemoteType[types.size()];
        Reader2 dr = null;
        Decoder dynamicDecoder = null;
        int dpos = 0;
        try {
            // limit is the number of bytes from offset, and every position below is relative to
            // offset.
            for (int i = 0, typesSize = types.size(), limit = r.limit;
                 i < typesSize; i++) {
                RemoteType type = instantiate(types.get(i));
                type.accept(dynamicChecker);
                if (dynamicChecker.takeFlag()) {
                    // A dynamic value needs a full offset word in the head; fewer bytes mean the
                    // input is truncated.
                    if (limit - r.pos < 32) {
                        return null;
                    }
                    long dLong = r.readUint();
                    if (dLong > Integer.MAX_VALUE) {
                        return null;
                    }
                    if (dr != null) {
                        // Each later offset must point exactly where the previous dynamic value
                        // ended, that is dpos plus the bytes dr has already read. The tail
                        // therefore has to follow argument order with no gaps or shared data.
                        // Example: if the first offset is 64 and the first string used 64 bytes,
                        // the next offset must be 128.
                        if (dLong < dpos || dLong - dpos != dr.pos) {
                            return null;
                        }
                    } else {
                        // The first offset fixes the tail start. An offset past the window also
                        // makes the Reader2 constructor throw, and the catch below turns that into
                        // null.
                        if (dLong > data.length - offset) {
                            return null;
                        }
                        dpos = (int) dLong;
                        dr = new Reader2(r.data, r.offset + dpos,
                                         limit - dpos);
                        dynamicDecoder = new Decoder(dr);
                    }
                    type.accept(dynamicDecoder);
                    RemoteType result = dynamicDecoder.result;
                    // Clearing the result lets the same decoder take the next value, because
                    // setResult throws while a result is still pending.
                    dynamicDecoder.result = null;
                    results[i] = result;
                } else {
                    type.accept(decoder);
                    RemoteType result = decoder.result;
                    decoder.result = null;
                    results[i] = result;
                }
                // A visitor that returns without calling setResult has rejected its input, for
                // example a bool word other than 0 or 1.
                if (results[i] == null) {
                    return null;
                }
            }
        } catch (Throwable e) {
            return null;
        }
        if (dr == null) {
            // With no dynamic values the head must be used up exactly; trailing bytes reject the
            // input.
            if (r.limit - r.pos > 0) {
                return null;
            }
        } else {
            if (r.pos != dpos) {
                // dynamic values must be continuous,
                // no local values in between
                return null;
            }
            // The tail must also be read to its very end.
            if (dr.limit - dr.pos > 0) {
                return null;
            }
        }
        return results;
    }

    /**
     * Builds call data as the selector, then the head, then the tail. Arguments must match
     * parameterTypes in count and exact class, so a subclass is rejected with
     * IllegalArgumentException. Static arguments before the first dynamic one go straight into the
     * head. Once a dynamic one appears, the head sizes of all remaining arguments are added up to
     * find where the tail starts, counted from just after the selector.
     */
    @NonNull
    public static byte[] encode(
            @NonNull FunctionSignature<?> signature,
            @NonNull RemoteType... args)
            throws IllegalArgumentException
    {
        if (args.length != signature.parameterTypes.size()) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "%d != %d", args.length, signature.parameterTypes.size()));
        }

        for (int i = 0; i < args.length; i++) {
            if (!args[i].getClass().equals(signature.parameterTypes.get(i))) {
                throw new IllegalArgumentException(String.format(Locale.ROOT,
                        "%s != %s", args[i].getClass(),
                        signature.parameterTypes.get(i)));
            }
        }

        Output out = new Output();

        writeSelector(out, signature, args);

        DynamicChecker dynamicChecker = new DynamicChecker();
        Encoder encoder = new Encoder(out);
        // Offsets are measured from the end of the selector, so its bytes are subtracted from the
        // head length below.
        long selectorSize = out.length;

        int i = 0;
        while (i < args.length) {
            args[i].accept(dynamicChecker);
            if (dynamicChecker.takeFlag()) {
                break;
            }

            args[i].accept(encoder);
            i++;
        }

        if (i != args.length) {
            SizeCounter sizeCounter = new SizeCounter();
            long dynPos = out.length - selectorSize;

            // Example: for (uint256, string, bool) the first loop writes the uint256 and stops at
            // the string. dynPos starts at 32, then adds 32 for the string's offset word and 32
            // for the bool, giving 96.
            for (int j = i; j < args.length; j++) {
                args[j].accept(sizeCounter);
                int size = sizeCounter.takeSize();

                dynPos += size;
            }

            Output dynOut = new Output();
            Encoder dynEncoder = new Encoder(dynOut);

            while (i < args.length) {
                args[i].accept(dynamicChecker);
                if (dynamicChecker.takeFlag()) {
                    // The offset is the tail start plus what the tail already holds. In the
                    // example the string's offset word is 96, and a second dynamic value would
                    // point just past the string's padded body.
                    writeWord(out, dynPos + dynOut.length);
                    args[i].accept(dynEncoder);
                } else {
                    args[i].accept(encoder);
                }
                i++;
            }

            // The tail is appended only after every head word is written, so the offsets computed
            // from dynPos land on its first byte.
            out.write(dynOut.buffer.toByteArray());
        }

        return out.buffer.toByteArray();
    }

    /**
     * Computes the selector by hashing the text "name(type1,type2)" with Keccak-256 and writing
     * the truncated digest. Types are named from the reference values, or, when reference is null,
     * from default instances of parameterTypes. Only the classes matter, never the argument
     * values. Example: name transfer with an address and a uint256 hashes
     * "transfer(address,uint256)".
     */
    @SuppressWarnings("unchecked")
    public static void writeSelector(
            @NonNull Output out,
            @NonNull FunctionSignature<?> signature,
            @Nullable RemoteType[] reference)
    {
        if (reference == null) {
            reference = new RemoteType[signature.parameterTypes.size()];
            for (int i = 0; i < signature.parameterTypes.size(); i++) {
                reference[i] = instantiate((Class) signature.parameterTypes.get(i));
            }
        }

        MessageDigest hash = new Keccak.Digest256();
        String text = signature.name + "(";
        TypeNamer namer = new TypeNamer();
        boolean first = true;

        for (RemoteType p : reference) {
            if (first) {
                first = false;
            } else {
                text += ",";
            }

            p.accept(namer);

            text += namer.takeTypeName();
        }

        text += ")";

        // the selector is the first four bytes of the signature hash
        byte[] data = hash.digest(text.getBytes(StandardCharsets.UTF_8));
        data = DrawableUtils2.truncate(4, data);
        out.write(data);
    }

    /**
     * Returns only the selector bytes, naming types through default instances of the parameter
     * classes.
     */
    @NonNull
    public static byte[] encodeSelector(@NonNull FunctionSignature<?> signature)
    {
        Output out = new Output();
        writeSelector(out, signature, null);
        return out.buffer.toByteArray();
    }

    /**
     * Writes a 32-byte big-endian word with the value in its last four bytes and zeros elsewhere,
     * so only the low 32 bits of value reach the output. Example: 96 gives 28 zero bytes, then 00
     * 00 00 60. Used for lengths, offsets, uint32 and bool.
     */
    public static void writeWord(@NonNull Output out, long value) {
        byte[] buffer = new byte[32];
        buffer[28] = (byte) (value >> 24);
        buffer[29] = (byte) (value >> 16);
        buffer[30] = (byte) (value >> 8);
        buffer[31] = (byte) value;
        out.write(buffer);
    }

    /**
     * Reports how many head bytes a value occupies: 32 for each single-word static type and for
     * each dynamic type's offset word, and 64 for the two-word bytes3 pair. A size of -1 means no
     * answer is pending. setSize throws if an answer is pending and takeSize throws if none is, so
     * each visit needs exactly one take.
     */
    public static final class SizeCounter implements RemoteType.Visitor {
        public int size = -1;

        private int takeSize() {
            int s = size;
            if (s == -1) {
                throw new IllegalStateException();
            }
            size = -1;
            return s;
        }

        public void setSize(int size) {
            if (this.size != -1) {
                throw new IllegalStateException();
            }
            this.size = size;
        }

        public void addWord() { setSize(32); }

        @Override
        public void visitBytes3Array2(@NonNull RemoteType.Bytes3Array2 value) { setSize(32 * 2); }

        @Override
        public void visitUtf8String(@NonNull RemoteType.Utf8String value) { addWord(); }

        @Override
        public void visitUint256Array(@NonNull RemoteType.Uint256Array value) { addWord(); }

        @Override
        public void visitUint32(@NonNull RemoteType.Uint32 value) { setSize(32); }

        @Override
        public void visitBytes32(@NonNull RemoteType.Bytes32 value) { setSize(32); }

        @Override
        public void visitUint256ArrayArray(@NonNull RemoteType.Uint256ArrayArray value) { addWord(); }

        @Override
        public void visitUint256(@NonNull RemoteType.Uint256 value) { setSize(32); }

        @Override
        public void visitUint64(@NonNull RemoteType.Uint64 value) { setSize(32); }

        @Override
        public void visitUint32Array(@NonNull RemoteType.Uint32Array value) { addWord(); }

        @Override
        public void visitAddress(@NonNull RemoteType.Address value) { setSize(32); }

        @Override
        public void visitUtf8StringArray(@NonNull RemoteType.Utf8StringArray value) { addWord(); }

        @Override
        public void visitBytes(@NonNull RemoteType.Bytes value) { addWord(); }

        @Override
        public void visitNone() { throw new IllegalStateException(); }

        @Override
        public void visitBytes3(@NonNull RemoteType.Bytes3 value) { setSize(32); }

        @Override
        public void visitBytes10(@NonNull RemoteType.Bytes10 value) { setSize(32); }

        @Override
        public void visitBool(@NonNull RemoteType.Bool value) { setSize(32); }

        @Override
        public void visitBytes4(@NonNull RemoteType.Bytes4 value) { setSize(32); }
    }

    /**
     * Flags the types whose head slot holds an offset rather than the value: strings, bytes and
     * every array type except the fixed two-element bytes3 pair. The flag has three states: -1 for
     * none pending, 1 for dynamic and 0 for static. Setting and taking pair up the same way as in
     * SizeCounter.
     */
    public static final class DynamicChecker implements RemoteType.Visitor {
        public int flag = -1;

        public boolean takeFlag() {
            if (flag == -1) {
                throw new IllegalStateException();
            }
            boolean b = flag == 1;
            flag = -1;
            return b;
        }

        public void setFlag(boolean value) {
            if (flag != -1) {
                throw new IllegalStateException();
            }
            flag = value ? 1 : 0;
        }

        @Override
        public void visitBytes3Array2(@NonNull RemoteType.Bytes3Array2 value) { setFlag(false); }

        @Override
        public void visitUtf8String(@NonNull RemoteType.Utf8String value) { setFlag(true); }

        @Override
        public void visitUint256Array(@NonNull RemoteType.Uint256Array value) { setFlag(true); }

        @Override
        public void visitUint32(@NonNull RemoteType.Uint32 value) { setFlag(false); }

        @Override
        public void visitBytes32(@NonNull RemoteType.Bytes32 value) { setFlag(false); }

        @Override
        public void visitUint256ArrayArray(@NonNull RemoteType.Uint256ArrayArray value) { setFlag(true); }

        @Override
        public void visitUint256(@NonNull RemoteType.Uint256 value) { setFlag(false); }

        @Override
        public void visitUint64(@NonNull RemoteType.Uint64 value) { setFlag(false); }

        @Override
        public void visitUint32Array(@NonNull RemoteType.Uint32Array value) { setFlag(true); }

        @Override
        public void visitAddress(@NonNull RemoteType.Address value) { setFlag(false); }

        @Override
        public void visitUtf8StringArray(@NonNull RemoteType.Utf8StringArray value) { setFlag(true); }

        @Override
        public void visitBytes(@NonNull RemoteType.Bytes value) { setFlag(true); }

        @Override
        public void visitNone() { throw new IllegalStateException(); }

        @Override
        public void visitBytes3(@NonNull RemoteType.Bytes3 value) { setFlag(false); }

        @Override
        public void visitBytes10(@NonNull RemoteType.Bytes10 value) { setFlag(false); }

        @Override
        public void visitBool(@NonNull RemoteType.Bool value) { setFlag(false); }

        @Override
        public void visitBytes4(@NonNull RemoteType.Bytes4 value) { setFlag(false); }
    }

    /**
     * Reads one value per visit from reader and leaves it in result; the visited value only
     * chooses which type to read. Returning without a result means the input was rejected. Failed
     * range checks throw instead, and decode2 also maps those to null. Callers must clear result
     * between visits.
     */
    public static final class Decoder implements RemoteType.Visitor {
        @Nullable public RemoteType result;
        public final Reader2 reader;

        public Decoder(Reader2 reader) {
            this.reader = reader;
        }

        /**
         * Reads a length-prefixed byte string: a length word, that many bytes, then padding up to
         * the next word boundary. Example: a length of 5 takes 5 bytes and skips 27. Returns null
         * when the length word or the data is missing. Missing padding makes skip throw, and the
         * padding bytes are skipped without being checked.
         */
        @Nullable
        public static byte[] readBytes(@NonNull Reader2 r) {
            if (r.limit - r.pos < 32) {
                return null;
            }
            long dataSize = r.readUint();
            if (dataSize > Integer.MAX_VALUE
                    || r.limit - r.pos < dataSize) {
                return null;
            }
            byte[] data = r.take((int) dataSize);
            int paddingSize = (int) dataSize % 32;
            if (paddingSize != 0) {
                r.skip(32 - paddingSize);
            }
            return data;
        }

        /**
         * Reads a length word followed by that many words, each as an unsigned big-endian number.
         * The length * 32 check comes before allocation, so the array is created only when all its
         * words are present.
         */
        @Nullable
        public static RemoteType.Uint256Array readUint256Array(@NonNull Reader2 r) {
            if (r.limit - r.pos < 32) {
                return null;
            }
            long length = r.readUint();
            if (length > Integer.MAX_VALUE || r.limit - r.pos < length * 32) {
                return null;
            }
            BigInteger[] elements = new BigInteger[(int) length];
            for (int i = 0; i < elements.length; i++) {
                elements[i] = new BigInteger(1, r.take(32));
            }
            return new RemoteType.Uint256Array(elements);
        }

        /**
         * Decodes strictly, so malformed or unmappable bytes return null instead of being
         * replaced, and one bad sequence rejects the whole value.
         */
        @Nullable
        public static String decodeUtf8(@NonNull byte[] data) {
            try {
                return StandardCharsets.UTF_8.newDecoder()
                        .onMalformedInput(CodingErrorAction.REPORT)
                        .onUnmappableCharacter(CodingErrorAction.REPORT)
                        .decode(ByteBuffer.wrap(data)).toString();
            } catch (CharacterCodingException e) {
                return null;
            }
        }

        /**
         * Reads two consecutive words and keeps 3 bytes of each through DrawableUtils2.truncate.
         * Both words are checked up front, so a partial pair leaves result unset.
         */
        @Override
        public void visitBytes3Array2(@NonNull RemoteType.Bytes3Array2 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 64) {
                return;
            }
            RemoteType.Bytes3 p1 = RemoteType.bytes3(DrawableUtils2.truncate(3, r.take(32)));
            RemoteType.Bytes3 p2 = RemoteType.bytes3(DrawableUtils2.truncate(3, r.take(32)));
            setResult(new RemoteType.Bytes3Array2(new RemoteType.Bytes3[] { p1, p2 }));
        }

        @Override
        public void visitUtf8String(@NonNull RemoteType.Utf8String value) {
            byte[] data = readBytes(reader);
            if (data == null) {
                return;
            }
            String text = decodeUtf8(data);
            if (text == null) {
                return;
            }
            setResult(new RemoteType.Utf8String(text));
        }

        @Override
        public void visitUint256Array(@NonNull RemoteType.Uint256Array value) {
            RemoteType.Uint256Array result = readUint256Array(reader);
            if (result != null) {
                setResult(result);
            }
        }

        @Override
        public void visitUint32(@NonNull RemoteType.Uint32 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            long l = r.readUint();
            // Values outside the uint32 range throw rather than return, which ends decode2 with
            // null.
            if (l < 0 || l > 4294967295L) {
                throw new IllegalArgumentException();
            }
            setResult(new RemoteType.Uint32(l));
        }

        @Override
        public void visitBytes32(@NonNull RemoteType.Bytes32 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            byte[] data = r.take(32);
            if (data.length != 32) {
                throw new IllegalArgumentException();
            }
            setResult(new RemoteType.Bytes32(data));
        }

        /**
         * Inner arrays are located by offset words measured from pos, the point just after the
         * outer length word, and each is read by its own Reader2. eDpos adds up the bytes each
         * inner array used, and the final skip moves past them. This assumes they lie right after
         * the offset table, in order. Example: two one-element arrays at offsets 64 and 128 each
         * use 64 bytes, so after the two offset words the reader skips 128 more.
         */
        @Override
        public void visitUint256ArrayArray(@NonNull RemoteType.Uint256ArrayArray value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            long length = r.readUint();
            int pos = r.pos;
            // This check ensures the whole offset table is present before any offset word is read.
            if (length > Integer.MAX_VALUE
                    || r.limit - pos < length * 32) {
                return;
            }
            RemoteType.Uint256Array[] elements = new RemoteType.Uint256Array[(int) length];
            int eDpos = 0;
            for (int i = 0; i < elements.length; i++) {
                long eLong = r.readUint();
                if (eLong > Integer.MAX_VALUE) {
                    return;
                }
                int ePos = pos + (int) eLong;
                Reader2 eR =
                        new Reader2(r.data, r.offset + ePos, r.limit - ePos);
                elements[i] = readUint256Array(eR);
                if (elements[i] == null) {
                    return;
                }
                eDpos += eR.pos;
            }
            r.skip(eDpos);
            setResult(new RemoteType.Uint256ArrayArray(elements));
        }

        @Override
        public void visitUint256(@NonNull RemoteType.Uint256 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            byte[] data = r.take(32);
            if (data.length != 32) {
                throw new IllegalArgumentException();
            }
            setResult(new RemoteType.Uint256(new BigInteger(1, data)));
        }

        @Override
        public void visitUint64(@NonNull RemoteType.Uint64 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            // Only the last eight bytes of the word form the value; the 24 skipped bytes are not
            // examined.
            r.skip(32 - 8);
            byte[] data = r.take(8);
            if (data.length != 8) {
                throw new IllegalArgumentException();
            }
            setResult(new RemoteType.Uint64(new BigInteger(1, data)));
        }

        @Override
        public void visitUint32Array(@NonNull RemoteType.Uint32Array value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            long length = r.readUint();
            if (length > Integer.MAX_VALUE || r.limit - r.pos < length * 32) {
                return;
            }
            long[] elements = new long[(int) length];
            for (int i = 0; i < elements.length; i++) {
                elements[i] = r.readUint();
            }
            for (long element : elements) {
                if (element < 0 || element > 4294967295L) {
                    throw new IllegalArgumentException();
                }
            }
            setResult(new RemoteType.Uint32Array(elements));
        }

        @Override
        public void visitAddress(@NonNull RemoteType.Address value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            byte[] data = r.take(32);
            // keep only the trailing 20 bytes of the word
            int extra = data.length - 20;
            if (extra > 0) {
                byte[] trimmed = new byte[20];
                System.arraycopy(data, extra, trimmed, 0, 20);
                data = trimmed;
            }
            if (data.length != 20) {
                throw new IllegalArgumentException();
            }
            // The 20 kept bytes are read as an unsigned number, so leading zero bytes in the
            // address do not appear in the BigInteger value.
            setResult(new RemoteType.Address(new BigInteger(1, data)));
        }

        /**
         * Uses the same offset layout as visitUint256ArrayArray, but each element is read by
         * readBytes and decodeUtf8. A missing or invalid element leaves result unset.
         */
        @Override
        public void visitUtf8StringArray(@NonNull RemoteType.Utf8StringArray value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            long length = r.readUint();
            int pos = r.pos;
            if (length > Integer.MAX_VALUE
                    || r.limit - pos < length * 32) {
                return;
            }
            String[] elements = new String[(int) length];
            int eDpos = 0;
            for (int i = 0; i < elements.length; i++) {
                long eLong = r.readUint();
                if (eLong > Integer.MAX_VALUE) {
                    return;
                }
                int ePos = pos + (int) eLong;
                Reader2 eR =
                        new Reader2(r.data, r.offset + ePos, r.limit - ePos);
                byte[] eData = readBytes(eR);
                if (eData == null) {
                    return;
                }
                elements[i] = decodeUtf8(eData);
                if (elements[i] == null) {
                    return;
                }
                eDpos += eR.pos;
            }
            r.skip(eDpos);
            setResult(new RemoteType.Utf8StringArray(elements));
        }

        @Override
        public void visitBytes(@NonNull RemoteType.Bytes value) {
            byte[] data = readBytes(reader);
            if (data != null) {
                setResult(new RemoteType.Bytes(data));
            }
        }

        /**
         * Consumes no input and yields the shared NONE value.
         */
        @Override
        public void visitNone() {
            setResult(RemoteType.NONE);
        }

        @Override
        public void visitBytes3(@NonNull RemoteType.Bytes3 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            setResult(RemoteType.bytes3(DrawableUtils2.truncate(3, r.take(32))));
        }

        @Override
        public void visitBytes10(@NonNull RemoteType.Bytes10 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            // Keeps 10 bytes of the word through DrawableUtils2.truncate; the rest of the word is
            // not checked.
            byte[] data = DrawableUtils2.truncate(10, r.take(32));
            if (data.length != 10) {
                throw new IllegalArgumentException();
            }
            setResult(new RemoteType.Bytes10(data));
        }

        /**
         * Only the values 0 and 1 give a result; anything else leaves result unset and decode2
         * rejects the input. The value comes from readUint, which looks only at the last four
         * bytes of the word.
         */
        @Override
        public void visitBool(@NonNull RemoteType.Bool value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            long l = r.readUint();
            if (l == 0) {
                setResult(RemoteType.FALSE);
            } else if (l == 1) {
                setResult(RemoteType.TRUE);
            }
        }

        @Override
        public void visitBytes4(@NonNull RemoteType.Bytes4 value) {
            Reader2 r = reader;
            if (r.limit - r.pos < 32) {
                return;
            }
            byte[] data = DrawableUtils2.truncate(4, r.take(32));
            if (data.length != 4) {
                throw new IllegalArgumentException();
            }
            setResult(new RemoteType.Bytes4(data));
        }

        /**
         * Throws if a result is already pending, so one visit can never yield two values.
         */
        public void setResult(@NonNull RemoteType result) {
            if (this.result != null) {
                throw new IllegalStateException();
            }
            this.result = result;
        }
    }

    /**
     * Writes each visited value into output in ABI form: static types as one or two words, dynamic
     * types as their tail body (length word, contents and padding). It never writes offsets for
     * top-level values; encode writes those and picks which Encoder receives the body.
     */
    public static final class Encoder implements RemoteType.Visitor {
        public final Output output;

        public Encoder(Output output) {
            this.output = output;
        }

        @Override
        public void visitBytes3Array2(@NonNull RemoteType.Bytes3Array2 value) {
            visitBytes3(value.value[0]);
            visitBytes3(value.value[1]);
        }

        @Override
        public void visitUtf8String(@NonNull RemoteType.Utf8String value) {
            // Example: "abc" gives length word 3, the three bytes and 29 pad bytes from
            // DrawableUtils2.padEnd, 64 bytes in all. A length that is a multiple of 32 gets no
            // padding.
            byte[] data = value.value.getBytes(StandardCharsets.UTF_8);
            writeWord(data.length);
            output.write(data);
            int paddingSize = data.length % 32;
            if (paddingSize != 0) {
                output.write(DrawableUtils2.padEnd(32 - paddingSize, new byte[0]));
            }
        }

        @Override
        public void visitUint256Array(@NonNull RemoteType.Uint256Array value) {
            writeWord(value.value.length);
            for (BigInteger element : value.value) {
                // BigInteger.toByteArray gives two's-complement bytes that may include a leading
                // sign byte; DrawableUtils2.toFixedLength fits them to one word.
                byte[] data = element.toByteArray();
                data = DrawableUtils2.toFixedLength(32, data);
                output.write(data);
            }
        }

        @Override
        public void visitUint32(@NonNull RemoteType.Uint32 value) { writeWord(value.value); }

        @Override
        public void visitBytes32(@NonNull RemoteType.Bytes32 value) { output.write(value.value); }

        @Override
        public void visitUint256ArrayArray(@NonNull RemoteType.Uint256ArrayArray value) {
            // Writes the count, then one offset per element measured from just after the count
            // word, then the element bodies collected in dout. Example: arrays [1] and [2,3] get
            // offsets 64 and 128, because the first body is a length word plus one element, 64
            // bytes. A null element makes requireNonNull throw NullPointerException.
            writeWord(value.value.length);

            int dpos = value.value.length * 32;
            Output dout = new Output();
            Encoder dencoder = new Encoder(dout);

            for (RemoteType.Uint256Array element : value.value) {
                writeWord(dpos + dout.length);
                Objects.requireNonNull(element);
                dencoder.visitUint256Array(element);
            }

            output.write(dout.buffer.toByteArray());
        }

        @Override
        public void visitUint256(@NonNull RemoteType.Uint256 value) {
            byte[] data = value.value.toByteArray();
            // BigInteger.toByteArray adds a leading zero byte when the top bit is set, so a value
            // of 2^255 yields 33 bytes. Dropping that byte lets it fit the 32-byte word before
            // padStart.
            if (data.length == 33 && data[0] == 0) {
                data = Arrays.copyOfRange(data, 1, 33);
            }
            data = DrawableUtils2.padStart(32, data);
            output.write(data);
        }

        @Override
        public void visitUint64(@NonNull RemoteType.Uint64 value) {
            byte[] data = value.value.toByteArray();
            // left-pad with zeros to a full word
            int padding = 32 - data.length;
            // Arrays of 32 or more bytes skip the padding and are written as they are.
            if (padding > 0) {
                byte[] padded = new byte[32];
                System.arraycopy(data, 0, padded, padding, data.length);
                data = padded;
            }
            output.write(data);
        }

        @Override
        public void visitUint32Array(@NonNull RemoteType.Uint32Array value) {
            writeWord(value.value.length);
            for (long v : value.value) {
                writeWord(v);
            }
        }

        @Override
        public void visitAddress(@NonNull RemoteType.Address value) {
            byte[] data = DrawableUtils2.padStart(32, value.value.toByteArray());
            output.write(data);
        }

        @Override
        public void visitUtf8StringArray(@NonNull RemoteType.Utf8StringArray value) {
            // Uses the same offset layout as visitUint256ArrayArray, with each string body written
            // as in visitUtf8String; offsets count from the word after the count.
            writeWord(value.value.length);

            int dpos = value.value.length * 32;
            Output dout = new Output();

            for (String element : value.value) {
                writeWord(dpos + dout.length);
                byte[] data = element.getBytes(StandardCharsets.UTF_8);
                AbiCodec.writeWord(dout, data.length);
                dout.write(data);
                int paddingSize = data.length % 32;
                if (paddingSize != 0) {
                    dout.write(DrawableUtils2.padEnd(32 - paddingSize, new byte[0]));
                }
            }

            output.write(dout.buffer.toByteArray());
        }

        @Override
        public void visitBytes(@NonNull RemoteType.Bytes value) {
            writeWord(value.value.length);
            output.write(value.value);
            int paddingSize = value.value.length % 32;
            if (paddingSize != 0) {
                output.write(DrawableUtils2.padEnd(32 - paddingSize, new byte[0]));
            }
        }

        @Override
        public void visitNone() {
            // NONE has no encoded form, so encoding it always throws.
            throw new IllegalStateException();
        }

        @Override
        public void visitBytes3(@NonNull RemoteType.Bytes3 value) {
            // Fixed-size bytes sit at the start of their word and are padded at the end, unlike
            // numbers, which are padded at the start.
            output.write(DrawableUtils2.padEnd(32, value.value));
        }

        @Override
        public void visitBytes10(@NonNull RemoteType.Bytes10 value) {
            output.write(DrawableUtils2.padEnd(32, value.value));
        }

        @Override
        public void visitBool(@NonNull RemoteType.Bool value) {
            writeWord(value.value ? 1 : 0);
        }

        @Override
        public void visitBytes4(@NonNull RemoteType.Bytes4 value) {
            output.write(DrawableUtils2.padEnd(32, value.value));
        }

        public void writeWord(long value) {
            AbiCodec.writeWord(output, value);
        }
    }

    /**
     * Gives the ABI type name used in the selector text. A null typeName means no name is pending.
     * takeTypeName throws when no visit came first and clears the name for the next visit. Unlike
     * the other helpers, a second visit before a take overwrites the name without error.
     */
    public static final class TypeNamer implements RemoteType.Visitor {
        public String typeName;

        private String takeTypeName() {
            String result = typeName;
            if (result == null) {
                throw new IllegalStateException();
            }
            typeName = null;
            return result;
        }

        @Override
        public void visitBytes3Array2(@NonNull RemoteType.Bytes3Array2 value) { typeName = "bytes3[2]"; }

        @Override
        public void visitUtf8String(@NonNull RemoteType.Utf8String value) { typeName = "string"; }

        @Override
        public void visitUint256Array(@NonNull RemoteType.Uint256Array value) { typeName = "uint256[]"; }

        @Override
        public void visitUint32(@NonNull RemoteType.Uint32 value) { typeName = "uint32"; }

        @Override
        public void visitBytes32(@NonNull RemoteType.Bytes32 value) { typeName = "bytes32"; }

        @Override
        public void visitUint256ArrayArray(@NonNull RemoteType.Uint256ArrayArray value) {
            typeName = "uint256[][]";
        }

        @Override
        public void visitUint256(@NonNull RemoteType.Uint256 value) { typeName = "uint256"; }

        @Override
        public void visitUint64(@NonNull RemoteType.Uint64 value) { typeName = "uint64"; }

        @Override
        public void visitUint32Array(@NonNull RemoteType.Uint32Array value) { typeName = "uint32[]"; }

        @Override
        public void visitAddress(@NonNull RemoteType.Address value) { typeName = "address"; }

        @Override
        public void visitUtf8StringArray(@NonNull RemoteType.Utf8StringArray value) { typeName = "string[]"; }

        @Override
        public void visitBytes(@NonNull RemoteType.Bytes value) { typeName = "bytes"; }

        @Override
        public void visitNone() { throw new IllegalStateException(); }

        @Override
        public void visitBytes3(@NonNull RemoteType.Bytes3 value) { typeName = "bytes3"; }

        @Override
        public void visitBytes10(@NonNull RemoteType.Bytes10 value) { typeName = "bytes10"; }

        @Override
        public void visitBool(@NonNull RemoteType.Bool value) { typeName = "bool"; }

        @Override
        public void visitBytes4(@NonNull RemoteType.Bytes4 value) { typeName = "bytes4"; }
    }

    /**
     * Reads forward through a window of data. offset is where the window starts in the array,
     * limit is its length, and pos is the read position relative to offset. The constructor checks
     * that the window fits in the array, and take, skip and readUint throw
     * IllegalArgumentException rather than reading past limit.
     */
    public static final class Reader2 {
        public int pos;
        @NonNull public final byte[] data;
        public final int offset;
        public final int limit;

        public Reader2(@NonNull byte[] data, int offset, int limit) {
            if (offset < 0 || limit < 0 || offset + limit > data.length) {
                throw new IllegalArgumentException();
            }
            this.data = data;
            this.offset = offset;
            this.limit = limit;
        }

        @NonNull
        public byte[] take(int count) {
            // Written as limit - count < pos, this comparison cannot overflow once count <= limit
            // holds.
            if (count < 0 || count > limit || limit - count < pos) {
                throw new IllegalArgumentException();
            }
            byte[] result = Arrays.copyOfRange(
                    data, offset + pos, offset + pos + count);
            pos += count;
            return result;
        }

        /**
         * Advances one word but builds the result from its last four bytes only, giving an
         * unsigned value from 0 to 4294967295; the first 28 bytes are not examined. Example: a
         * word ending 00 00 01 00 gives 256.
         */
        public long readUint() {
            if (limit - pos < 32) {
                throw new IllegalArgumentException();
            }
            long result = 0;
            int i = offset + pos;
            if (data.length >= i + 32) {
                result |= ((long) data[i + 28] & 0xFF) << 24;
                result |= ((long) data[i + 29] & 0xFF) << 16;
                result |= ((long) data[i + 30] & 0xFF) << 8;
                result |= ((long) data[i + 31] & 0xFF);
            }
            pos += 32;
            return result;
        }

        public void skip(int count) {
            if (count < 0 || count > limit || limit - count < pos) {
                throw new IllegalArgumentException();
            }
            pos += count;
        }
    }

    /**
     * Collects written bytes and counts them in length, which encode and Encoder use to compute
     * offsets. write is declared to throw IOException through OutputStream, so the catch is
     * needed, and length grows only after a successful write.
     */
    public static final class Output {
        public long length;
        @NonNull public final ByteArrayOutputStream buffer =
                new ByteArrayOutputStream();

        public void write(@NonNull byte[] data) {
            try {
                buffer.write(data);
                length += data.length;
            } catch (IOException ignored) {}
        }
    }
}
