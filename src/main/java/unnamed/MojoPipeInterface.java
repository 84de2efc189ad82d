/*
 * Declares a pipe-facing interface that can be copied, decoded from a byte buffer into a list, and
 * asked for its result, plus small nested value types. Each of the three FlagValue2 subclasses
 * builds one shared DEFAULT instance when its class loads and flags it immutable. StructHolder
 * points its value field at the shared UnionStruct default.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

import org.chromium.mojo.system.ResultAnd;

public interface MojoPipeInterface extends MojoInterface {

    MojoPipeInterface copy();

    void decode(ByteBuffer byteBuffer, List list);

    ResultAnd takeResult();

    final class Payload {
        /**
         * Raw payload parts kept side by side: bytes, longs and an untyped list of handles.
         */
        public byte[] bytes;
        public long[] longs;
        public ArrayList handles;
    }

    final class EnumStruct extends FlagValue2<EnumStruct> {
        public static final EnumStruct DEFAULT;

        static {
            EnumStruct value = new EnumStruct();
            value.immutable = true;
            DEFAULT = value;
        }
    }

    final class ArrayStruct extends FlagValue2<ArrayStruct> {
        public static final ArrayStruct DEFAULT;

        static {
            ArrayStruct value = new ArrayStruct();
            value.immutable = true;
            DEFAULT = value;
        }
    }

    final class StructHolder {
        public final UnionStruct value = UnionStruct.DEFAULT;
    }

    final class UnionStruct extends FlagValue2<UnionStruct> {
        public static final UnionStruct DEFAULT;

        static {
            UnionStruct value = new UnionStruct();
            value.immutable = true;
            DEFAULT = value;
        }
    }
}
