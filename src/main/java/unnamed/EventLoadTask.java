package unnamed;

import android.database.Cursor;

import com.opera.android.touch.DeviceRepository;
import com.opera.android.touch.FlowRequests;
import com.opera.api.Callback;

import java.util.HashMap;
import java.util.List;

/**
 * One class serves three roles. apply() treats target, first and second as cache store, event list
 * and transport. run() uses type to choose the token source.
 */
public final class EventLoadTask implements CacheStore2.CursorMapper, ListenerSet.ListenerEvent, DeviceRepository.KeyStoreJob {
    public final int type;
    public final Object target;
    public final Object first;
    public final Object second;

    public EventLoadTask(int type, Object target, Object first, Object second) {
        this.type = type;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object apply(Object obj) {
        CacheStore2 cacheStore2 = (CacheStore2) this.target;
        List events = (List) this.first;
        TransportBuilder transportBuilder = (TransportBuilder) this.second;
        Cursor cursor = (Cursor) obj;
        // Column layout: 0 id, 1 transport name, 2 timestamp, 3 uptime, 4 encoding, 5 inline
        // payload, 6 code, 7 inline flag.
        while (cursor.moveToNext()) {
            long j = cursor.getLong(0);
            boolean z = cursor.getInt(7) != 0;
            TransportEvent.Builder builder = new TransportEvent.Builder();
            builder.metadata = new HashMap<>();
            String string = cursor.getString(1);
            // A null name throws midway. Events already added stay in the list.
            if (string == null) {
                throw new NullPointerException("Null transportName");
            }
            builder.transportName = string;
            builder.timestampMillis = cursor.getLong(2);
            builder.uptimeMillis = cursor.getLong(3);
            // A nonzero flag means the payload is inline in column 5. Otherwise the payload is
            // read from event_payloads for this event id, ordered by sequence_num.
            if (z) {
                String string2 = cursor.getString(4);
                // A null encoding falls back to DEFAULT_ENCODING.
                Encoding encoding = string2 == null ? CacheStore2.DEFAULT_ENCODING : new Encoding(string2);
                builder.payload(new EncodedPayload(encoding, cursor.getBlob(5)));
            } else {
                String string3 = cursor.getString(4);
                Encoding encoding2 = string3 == null ? CacheStore2.DEFAULT_ENCODING : new Encoding(string3);
                byte[] bArr = (byte[]) CacheStore2.readFirst(cacheStore2.getDatabase().query("event_payloads", new String[]{"bytes"}, "event_id = ?", new String[]{String.valueOf(j)}, null, null, "sequence_num"), new SelectorFunction(3));
                builder.payload(new EncodedPayload(encoding2, bArr));
            }
            // The code is set only when the column is not null.
            if (!cursor.isNull(6)) {
                builder.code = cursor.getInt(6);
            }
            TransportEvent event = builder.build();
            events.add(new PersistedEvent(j, transportBuilder, event));
        }
        // Results go only into the passed list.
        return null;
    }

    @Override
    public final void invoke(Object obj) {
        ((EventResult) obj).getClass();
    }

    @Override
    public final DeviceRepository.CancellableTask run() {
        Object obj = this.second;
        Object obj2 = this.first;
        Object obj3 = this.target;
        // Type 2 reads its token from FlowRequests; every other type reads it from
        // DeviceRepository. With no token, no task is created and null is returned.
        switch (this.type) {
            case 2: {
                FlowRequests flowRequests = (FlowRequests) obj3;
                Callback callback = (Callback) obj2;
                Callback callback2 = (Callback) obj;
                String token = flowRequests.keyStore.getAuthToken();
                return token != null ? new TouchTaskFactory(flowRequests, callback, callback2, token) : null;
            }
            default: {
                DeviceRepository deviceRepository = (DeviceRepository) obj3;
                Callback callback3 = (Callback) obj2;
                Callback callback4 = (Callback) obj;
                String token2 = deviceRepository.keyStore.getAuthToken();
                return token2 != null ? new DeviceTouchTaskFactory(deviceRepository, callback3, callback4, token2) : null;
            }
        }
    }
}
