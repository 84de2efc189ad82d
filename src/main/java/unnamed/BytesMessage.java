package unnamed;

public final class BytesMessage extends NamedOption {
        public final byte[] data;
        /** The same bytes, under the name key holders read them by. */
        public final byte[] keyData;

        public BytesMessage(byte[] buf, String name) {
            super(true, name);
            // Stores the result of ByteArrayHelper.copy, not the caller's array.
            data = ByteArrayHelper.copy(buf);
            keyData = data;
        }
    }
