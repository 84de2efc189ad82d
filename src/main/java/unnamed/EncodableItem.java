package unnamed;

/**
 * A part of a key that writes itself as bytes on its own (a McEliece key's permutations,
 * McElieceKeyParams p1 and p2): encode gives the bytes EncodedRecord stores as an octet string.
 */
public interface EncodableItem {
    byte[] encode();
}
