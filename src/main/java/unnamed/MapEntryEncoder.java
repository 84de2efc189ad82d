/*
 * Encodes a Map.Entry as two fields through the ValueWriter2 passed as the context: the key under
 * KEY_FIELD, then the value under VALUE_FIELD.
 */
package unnamed;

import java.io.IOException;
import java.util.Map;

public final class MapEntryEncoder implements Serializer {

	public static final MapEntryEncoder INSTANCE = new MapEntryEncoder();

	@Override
	public final void encode(Object obj, Object ctx) throws IOException {
		Map.Entry<?, ?> entry = (Map.Entry<?, ?>) obj;
		ValueWriter2 writer = (ValueWriter2) ctx;
		writer.writeObject(ProtobufEncoder.KEY_FIELD, entry.getKey());
		writer.writeObject(ProtobufEncoder.VALUE_FIELD, entry.getValue());
	}

}
