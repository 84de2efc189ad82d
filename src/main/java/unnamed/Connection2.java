/*
 * Declares a stream reader that a Factory creates from a type and a Batch of named payloads; it is
 * set up with init, fed data through consume and reset with seek. The two id classes number tracks
 * from a start value plus a fixed step, and each offers a check that throws until an id has been
 * generated.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public interface Connection2 {

    /**
     * Hands out the track ids of a stream's tracks: the first id, then one increment more each
     * time; formatId is the id as text. An id must be generated before it is read.
     */
    final class IdSequence {
        public final int firstTrackId;
        public final int trackIdIncrement;
        /**
         * Integer.MIN_VALUE marks no id yet, so an id that ever equals it makes the next call
         * start over at firstTrackId. Example: first 1, increment 2 gives 1, 3, 5.
         */
        private int nextId = Integer.MIN_VALUE;
        public int trackId;
        public String formatId;

        public IdSequence(int firstTrackId, int trackIdIncrement) {
            this.firstTrackId = firstTrackId;
            this.trackIdIncrement = trackIdIncrement;
        }

        public void generateNewId() {
            trackId = nextId == Integer.MIN_VALUE ? firstTrackId : nextId + trackIdIncrement;
            nextId = trackId;
            formatId = String.valueOf(trackId);
        }

        public void checkInitialized() {
            if (nextId == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }

    final class Batch {
        public final String name;
        public final List<Payload> items;
        public final byte[] payload;

        /**
         * A null items list becomes an empty list; otherwise items is wrapped read-only, so later
         * changes to the caller's list still show through. type is not stored.
         */
        public Batch(int type, String name, ArrayList items, byte[] payload) {
            this.name = name;
            List list;
            if (items == null) {
                list = Collections.emptyList();
            } else {
                list = Collections.unmodifiableList(items);
            }
            this.items = list;
            this.payload = payload;
        }
    }

    final class IdState {
        public int current = Integer.MIN_VALUE;
        public String id = "";
        public final String prefix;
        public final int start;
        public final int step;

        public IdState(int start, int step) {
            this(Integer.MIN_VALUE, start, step);
        }

        public IdState(int prefixNumber, int start, int step) {
            String sb;
            // Integer.MIN_VALUE means no prefix; any other number becomes that number followed by
            // a slash, so 3 gives "3/".
            if (prefixNumber != Integer.MIN_VALUE) {
                StringBuilder stringBuilder = new StringBuilder(12);
                stringBuilder.append(prefixNumber);
                stringBuilder.append("/");
                sb = stringBuilder.toString();
            } else {
                sb = "";
            }
            this.prefix = sb;
            this.start = start;
            this.step = step;
        }

        /**
         * Steps like IdSequence, with MIN_VALUE as the unset marker; id is then built from prefix
         * and the new number.
         */
        public final void generateNewId() {
            int previous = this.current;
            int next = previous == Integer.MIN_VALUE ? this.start : previous + this.step;
            this.current = next;
            String prefix = this.prefix;
            this.id = StringUtils.concat(EnumHelpers.lengthPlus(prefix, 11), prefix, next);
        }

        public final void ensureGenerated() {
            if (this.current == Integer.MIN_VALUE) {
                throw new IllegalStateException("generateNewId() must be called before retrieving ids.");
            }
        }
    }

    final class Payload {
        public final String key;
        public final byte[] data;

        public Payload(String key, byte[] data) {
            this.key = key;
            this.data = data;
        }
    }

    interface Factory {
        Connection2 create(int type, Batch batch);
    }

    void seek();

    void init(TimestampAdjuster timestampAdjuster, ViewportListener listener, IdSequence idGenerator);

    void consume(int flags, ByteReader data) throws com.google.android.exoplayer2.ParserException;
}
