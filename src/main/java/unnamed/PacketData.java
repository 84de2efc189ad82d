/*
 * Immutable pair of a packet type code and its byte payload.
 */
package unnamed;

public final class PacketData {

    public final int type;
    public final byte[] payload;

    public PacketData(int packetType, byte[] payload) {
        type = packetType;
        this.payload = payload;
    }
}
