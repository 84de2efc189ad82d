package unnamed;

/**
 * A part of a key that writes itself as bytes on its own (a McEliece key's Goppa polynomial,
 * McElieceKeyParams goppaPoly): toBytes gives the bytes EncodedRecord stores as an octet string.
 */
public interface EncodablePart {
    byte[] toBytes();
}
