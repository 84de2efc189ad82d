/*
 * Interface for receiving a seek map, opening a track output by id and type, and closing.
 */
package unnamed;

public interface ViewportListener {

    /**
     * Shared instance whose methods all throw UnsupportedOperationException, so any call on it
     * fails at once.
     */
    ViewportListener NO_OP = new ViewportListener() {
        @Override
        public void handleEvent(SeekMap seekMap) {
            throw new UnsupportedOperationException();
        }

        @Override
        public TrackOutput openSession(int id, int type) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void close() {
            throw new UnsupportedOperationException();
        }
    };

    void handleEvent(SeekMap seekMap);

    TrackOutput openSession(int id, int type);

    void close();
}
