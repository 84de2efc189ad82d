package unnamed;

/**
 * A message field's list of unboxed values (IntArrayList): a list that hands out changeable copies
 * of itself with more room.
 */
public interface PrimitiveList<E> extends InternalUtil.CopyableList<E> {
}
