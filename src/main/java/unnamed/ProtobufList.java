package unnamed;

import java.util.RandomAccess;

/**
 * A message field's list (FloatArrayList): indexed access, changeable until made immutable, and
 * copyable with more room (UnmodifiableListFieldSchema grows or freezes such lists in place).
 */
public interface ProtobufList<E> extends MutableList<E>, RandomAccess {
}
