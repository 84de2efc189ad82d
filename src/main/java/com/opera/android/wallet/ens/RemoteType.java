package com.opera.android.wallet.ens;

import androidx.annotation.NonNull;

import java.math.BigInteger;

/**
 * A value of one contract ABI type, as passed to and returned from contract calls. AbiCodec
 * encodes, decodes, sizes and names values through a Visitor; each type keeps a no-argument
 * constructor (a zero value) so AbiCodec.instantiate can make one from its class. NONE is the
 * result of a function that returns nothing.
 */
public abstract class RemoteType {
    public static final None NONE = new None();
    public static final Bool TRUE = new Bool(true);
    public static final Bool FALSE = new Bool(false);

    public abstract void accept(@NonNull Visitor visitor);

    @NonNull
    public static Bytes3 bytes3(@NonNull byte[] value) {
        return new Bytes3(value);
    }

    public interface Visitor {
        void visitAddress(@NonNull Address value);

        void visitBool(@NonNull Bool value);

        void visitBytes(@NonNull Bytes value);

        void visitBytes3(@NonNull Bytes3 value);

        void visitBytes4(@NonNull Bytes4 value);

        void visitBytes10(@NonNull Bytes10 value);

        void visitBytes32(@NonNull Bytes32 value);

        void visitBytes3Array2(@NonNull Bytes3Array2 value);

        void visitUint32(@NonNull Uint32 value);

        void visitUint64(@NonNull Uint64 value);

        void visitUint256(@NonNull Uint256 value);

        void visitUint32Array(@NonNull Uint32Array value);

        void visitUint256Array(@NonNull Uint256Array value);

        void visitUint256ArrayArray(@NonNull Uint256ArrayArray value);

        void visitUtf8String(@NonNull Utf8String value);

        void visitUtf8StringArray(@NonNull Utf8StringArray value);

        void visitNone();
    }

    public static final class None extends RemoteType {
        private None() {
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitNone();
        }
    }

    /** ABI type address. */
    public static final class Address extends RemoteType {
        @NonNull public final BigInteger value;

        private Address() {
            this(BigInteger.ZERO);
        }

        public Address(@NonNull BigInteger value) {
            if (value.signum() < 0 || value.bitLength() > 160) {
                throw new IllegalArgumentException("address out of range");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitAddress(this);
        }
    }

    /** ABI type bool. */
    public static final class Bool extends RemoteType {
        public final boolean value;

        private Bool() {
            this(false);
        }

        public Bool(boolean value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBool(this);
        }
    }

    /** ABI type bytes. */
    public static final class Bytes extends RemoteType {
        @NonNull public final byte[] value;

        private Bytes() {
            this(new byte[0]);
        }

        public Bytes(@NonNull byte[] value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBytes(this);
        }
    }

    /** ABI type bytes3. */
    public static final class Bytes3 extends RemoteType {
        @NonNull public final byte[] value;

        private Bytes3() {
            this(new byte[3]);
        }

        public Bytes3(@NonNull byte[] value) {
            if (value.length != 3) {
                throw new IllegalArgumentException("bytes3 needs 3 bytes");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBytes3(this);
        }
    }

    /** ABI type bytes4. */
    public static final class Bytes4 extends RemoteType {
        @NonNull public final byte[] value;

        private Bytes4() {
            this(new byte[4]);
        }

        public Bytes4(@NonNull byte[] value) {
            if (value.length != 4) {
                throw new IllegalArgumentException("bytes4 needs 4 bytes");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBytes4(this);
        }
    }

    /** ABI type bytes10. */
    public static final class Bytes10 extends RemoteType {
        @NonNull public final byte[] value;

        private Bytes10() {
            this(new byte[10]);
        }

        public Bytes10(@NonNull byte[] value) {
            if (value.length != 10) {
                throw new IllegalArgumentException("bytes10 needs 10 bytes");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBytes10(this);
        }
    }

    /** ABI type bytes32. */
    public static final class Bytes32 extends RemoteType {
        @NonNull public final byte[] value;

        private Bytes32() {
            this(new byte[32]);
        }

        public Bytes32(@NonNull byte[] value) {
            if (value.length != 32) {
                throw new IllegalArgumentException("bytes32 needs 32 bytes");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBytes32(this);
        }
    }

    /** ABI type bytes3[2]. */
    public static final class Bytes3Array2 extends RemoteType {
        @NonNull public final Bytes3[] value;

        private Bytes3Array2() {
            this(new Bytes3[] {new Bytes3(), new Bytes3()});
        }

        public Bytes3Array2(@NonNull Bytes3[] value) {
            if (value.length != 2) {
                throw new IllegalArgumentException("bytes3[2] needs 2 elements");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitBytes3Array2(this);
        }
    }

    /** ABI type uint32. */
    public static final class Uint32 extends RemoteType {
        public final long value;

        private Uint32() {
            this(0);
        }

        public Uint32(long value) {
            if (value < 0 || value > 4294967295L) {
                throw new IllegalArgumentException("uint32 out of range");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUint32(this);
        }
    }

    /** ABI type uint64. */
    public static final class Uint64 extends RemoteType {
        @NonNull public final BigInteger value;

        private Uint64() {
            this(BigInteger.ZERO);
        }

        public Uint64(@NonNull BigInteger value) {
            if (value.signum() < 0 || value.bitLength() > 64) {
                throw new IllegalArgumentException("uint64 out of range");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUint64(this);
        }
    }

    /** ABI type uint256. */
    public static final class Uint256 extends RemoteType {
        @NonNull public final BigInteger value;

        private Uint256() {
            this(BigInteger.ZERO);
        }

        public Uint256(@NonNull BigInteger value) {
            if (value.signum() < 0 || value.bitLength() > 256) {
                throw new IllegalArgumentException("uint256 out of range");
            }
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUint256(this);
        }
    }

    /** ABI type uint32[]. */
    public static final class Uint32Array extends RemoteType {
        @NonNull public final long[] value;

        private Uint32Array() {
            this(new long[0]);
        }

        public Uint32Array(@NonNull long[] value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUint32Array(this);
        }
    }

    /** ABI type uint256[]. */
    public static final class Uint256Array extends RemoteType {
        @NonNull public final BigInteger[] value;

        private Uint256Array() {
            this(new BigInteger[0]);
        }

        public Uint256Array(@NonNull BigInteger[] value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUint256Array(this);
        }
    }

    /** ABI type uint256[][]. */
    public static final class Uint256ArrayArray extends RemoteType {
        @NonNull public final Uint256Array[] value;

        private Uint256ArrayArray() {
            this(new Uint256Array[0]);
        }

        public Uint256ArrayArray(@NonNull Uint256Array[] value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUint256ArrayArray(this);
        }
    }

    /** ABI type string. */
    public static final class Utf8String extends RemoteType {
        @NonNull public final String value;

        private Utf8String() {
            this("");
        }

        public Utf8String(@NonNull String value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUtf8String(this);
        }
    }

    /** ABI type string[]. */
    public static final class Utf8StringArray extends RemoteType {
        @NonNull public final String[] value;

        private Utf8StringArray() {
            this(new String[0]);
        }

        public Utf8StringArray(@NonNull String[] value) {
            this.value = value;
        }

        @Override
        public void accept(@NonNull Visitor visitor) {
            visitor.visitUtf8StringArray(this);
        }
    }
}
