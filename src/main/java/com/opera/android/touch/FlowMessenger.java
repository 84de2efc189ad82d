/*
 * Stores, sends, deletes and decrypts Flow messages and tells registered listeners about changes.
 * Database work runs as chains: a value step on the scheduler feeds a background step, and each
 * chain is added to the tasks queue. The Room database and its DAO come from messageDatabase,
 * reached through getMessageDao. Uploads stream a file through a cipher in EncryptedFileBody, and
 * RedirectResolver turns the server's Location header into a string delivered on the main thread.
 * decryptMessage turns stored rows into text, link or file messages, and idMap ties message ids to
 * list positions so deletes can be reported by position.
 */
package com.opera.android.touch;

import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.opera.android.OperaApplication;
import com.opera.android.settings.SettingsManager;
import com.opera.android.utilities.MainThread;
import com.opera.api.Callback;

import java.io.FilterOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.WeakHashMap;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.ShortBufferException;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;

import unnamed.ActivityWrapper;
import unnamed.Mapper;
import unnamed.Call;
import unnamed.Cancellable;
import unnamed.ChainedTask;
import unnamed.Converter;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import unnamed.DispatchAdapter;
import unnamed.Dispatcher;
import unnamed.FlowEncryptedMessage;
import unnamed.FlowFileMessage;
import unnamed.FlowListener;
import unnamed.FlowMessage;
import unnamed.FlowNotificationTask;
import unnamed.FlowTextMessage;
import unnamed.JsonObjectWrapper;
import unnamed.ProgressRunnable;
import unnamed.RecordStore;
import unnamed.RefreshProvider;
import unnamed.ResponseCallback2;
import unnamed.ResultRouter;
import unnamed.CallbackAdapter;
import unnamed.TaskExecutor;
import unnamed.LinkedTaskQueue;
import unnamed.TaskRunnable;
import unnamed.StringResultTask;
import unnamed.TimedLabeledEntry;
import unnamed.UnreadFlowTracker;
import unnamed.Article;
import unnamed.Contact;
import unnamed.CryptoUtils;
import unnamed.ShareHelper;

public final class FlowMessenger implements TouchDevices.PendingTask {

    /**
     * A message to upload: its metadata and content as text (each encrypted on sending) and the
     * URL of its content, if it has one. The last argument is carried by text messages as null
     * and is not read.
     */
    public static final class Message {
        public final String metadata;
        public final String content;
        public final String contentUrl;

        public Message(String metadata, String content, String contentUrl, String unused) {
            this.metadata = metadata;
            this.content = content;
            this.contentUrl = contentUrl;
        }
    }

    public final Context context;
    public final TaskExecutor scheduler;
    public final SyncManager repository;
    /**
     * Tracks unread Flow state; refresh updates it before reloading messages.
     */
    public final UnreadFlowTracker syncer;
    public final SettingsManager settings;
    /** The connection this flow belongs to (the repository) and the context it is opened in, as FlowNotificationAction reads them. */
    public final SyncManager manager;
    public final Context session;
    /**
     * Message id to its position in listeners' lists, filled through getOrAssign; while it is
     * null, delete removes the row but notifies no one.
     */
    public IdIndexer idMap;

    /**
     * create builds the "flow_messages" Room database with migrations from version 1 up to 4 and
     * returns its DAO; an older schema without a migration path fails to open.
     */
    public final ActivityWrapper messageDatabase = new ActivityWrapper() {
        @Override
        public final Object create() {
            RoomDatabase.Builder builder = Room.databaseBuilder(
                    FlowMessenger.this.context.getApplicationContext(), MessageDatabase.class,
                    "flow_messages");
            builder.addMigrations(MessageDatabase.MIGRATION_1_2, MessageDatabase.MIGRATION_2_3,
                    MessageDatabase.MIGRATION_3_4);
            return ((MessageDatabase) builder.build()).messageDao();
        }
    };

    /**
     * Weakly keyed: a listener that nothing else references drops out without being removed, so
     * callers must keep their own reference to keep receiving events.
     */
    public final Set<FlowListener> listeners =
            Collections.newSetFromMap(new WeakHashMap<FlowListener, Boolean>());
    /**
     * Listeners in here stay registered but get no notifications; this set holds them strongly,
     * unlike listeners.
     */
    public final HashSet<FlowListener> ignoredListeners = new HashSet<>();
    /**
     * Holds the chains started by refresh, delete and send.
     */
    public final LinkedTaskQueue<Void> tasks = new LinkedTaskQueue<>();

    /**
     * repository and manager refer to the same SyncManager, and session is the application
     * context.
     */
    public FlowMessenger(OperaApplication application, Dispatcher scheduler,
            SyncManager repository, SettingsManager settings) {
        this.context = application.getApplicationContext();
        this.scheduler = scheduler;
        this.repository = repository;
        this.manager = repository;
        this.session = this.context;
        this.syncer = new UnreadFlowTracker(application, scheduler);
        this.settings = settings;
    }

    public final RecordStore getMessageDao() {
        return (RecordStore) this.messageDatabase.get();
    }

    /**
     * Updates the unread tracker first, then loads on the scheduler through RefreshProvider and
     * hands the result to a background DispatchAdapter step.
     */
    public final void refresh() {
        syncer.update();
        ChainedTask.ChainBuilder chainBuilder = this.scheduler.submitValue(
                new RefreshProvider(this, 7));

        chainBuilder.chainTo(scheduler.submitBackground(new DispatchAdapter(this, 5)));
        
        this.tasks.add(new ChainedTask<>(chainBuilder));
    }

    public final void delete(long id) {
        // The row goes, then listeners drop its one message at its position in their lists (idMap,
        // where the later messages move up a place); a message their lists don't hold changes nothing.
        ChainedTask.ChainBuilder chainBuilder = this.scheduler.submitValue(() -> {
            getMessageDao().deleteById(id);
            // Example: with ids {a:0, b:1, c:2}, deleting b removes position 1 and moves c to 1,
            // so listeners get notifyStatus(1, 1).
            Integer position = idMap == null ? null : idMap.ids.remove(id);
            if (position != null) {
                for (java.util.Map.Entry<Long, Integer> entry : idMap.ids.entrySet()) {
                    if (entry.getValue() > position) entry.setValue(entry.getValue() - 1);
                }
            }
            return position;
        });
        // Runs after the database step, with the removed position or null.
        chainBuilder.chainTo(scheduler.submitBackground((Mapper<Integer, Void>) position -> {
            if (position != null) notifyStatus(position, 1);
            return null;
        }));
        tasks.add(new ChainedTask<>(chainBuilder));
    }

    /**
     * Builds a row stamped with the current time and stores and sends it through
     * FlowNotificationTask; sendPush is passed through, and a background CallbackAdapter step
     * follows.
     */
    public final void send(long deviceId, String connectionId,
                           String encryptionKey, String messageType,
                           String encryptedMessage, String encryptedSender,
                           String messageIv, boolean sendPush) {
        Contact flowMessageRow = new Contact(deviceId, System.currentTimeMillis(), connectionId,
                encryptionKey, messageType, encryptedMessage, encryptedSender, messageIv, null);
        ChainedTask.ChainBuilder chainBuilder = this.scheduler.submitValue(
                new FlowNotificationTask(this, deviceId, flowMessageRow, connectionId,
                        sendPush));
        chainBuilder.chainTo(scheduler.submitBackground(new CallbackAdapter(this, 5)));
        this.tasks.add(new ChainedTask<>(chainBuilder));
    }

    /**
     * Empty: running this as a pending task does nothing.
     */
    @Override
    public final void start() throws JSONException {
    }

    public final void notifyNew(int status, List<FlowMessage> messages) {
        Set<FlowListener> listenerCopy = listeners;

        if (listenerCopy.isEmpty()) {
            return;
        }

        // Iterates a copy so listeners can register or unregister during a callback; the contains
        // check skips any removed or collected before its turn.
        for (FlowListener listener : new HashSet<>(listenerCopy)) {
            if (!ignoredListeners.contains(listener) && listenerCopy.contains(listener)) {
                listener.onNewMessages(status, messages);
            }
        }
    }

    public final void notifyStatus(int status, int count) {
        Set<FlowListener> listenerCopy = listeners;

        if (listenerCopy.isEmpty()) {
            return;
        }

        // Same copy-and-recheck delivery as notifyNew, for onStatusChanged.
        for (FlowListener listener : new HashSet<>(listenerCopy)) {
            if (!ignoredListeners.contains(listener) && listenerCopy.contains(listener)) {
                listener.onStatusChanged(status, count);
            }
        }
    }

    /**
     * Enqueues its call in the constructor, so the request starts as soon as the object exists;
     * the outcome is one string delivered on the main thread.
     */
    public static final class RedirectResolver implements Cancellable, ResponseCallback2 {
        public final Call call;
        public final EncryptedFileBody body;
        public final SyncListener listener;
        public final Callback<String> resultCallback;
        public boolean canceled;

        public RedirectResolver(Call call, EncryptedFileBody body, SyncListener listener,
                                ResultRouter resultCallback) {
            this.call = call;
            this.body = body;
            this.listener = listener;
            this.resultCallback = resultCallback;
            call.enqueue(this);
        }

        /** The same, for a result callback that is not a ResultRouter (UploadTask). */
        public RedirectResolver(Call call, EncryptedFileBody body, SyncListener listener, Callback<String> resultCallback) {
            this.call = call; this.body = body; this.listener = listener; this.resultCallback = resultCallback;
            call.enqueue(this);
        }

        @Override
        public final void onFailure(Call call, IOException exception) {
            // A network failure is reported as the exception's message, which may be null.
            notifyResult(exception.getMessage());
        }

        @Override
        public final void onResponse(Call call, Article response) throws IOException {
            // Every branch reports one string: the decoded Location, the decoding error's message,
            // a fixed message, or the error response's body.
            if (response.isSuccessful()) {
                String location = Article.header(response, "Location");

                if (location != null) {
                    try {
                        // Percent escapes are decoded and '+' becomes a space, e.g. "a%2Fb+c"
                        // gives "a/b c".
                        String url = URLDecoder.decode(location, "UTF-8");
                        notifyResult(url);
                    } catch (UnsupportedEncodingException exception) {
                        notifyResult(exception.getMessage());
                    }
                } else {
                    notifyResult("No location in response");
                }
            } else {
                notifyResult(response.body.string());
            }

            // Closes the response once its header or body has been read.
            response.close();
        }

        public final void notifyResult(String result) {
            // Without a callback the result is dropped; otherwise a StringResultTask carrying this
            // resolver and the string is posted to the main thread.
            if (resultCallback == null) {
                return;
            }
            MainThread.post(new StringResultTask(this, 9, result));
        }

        @Override
        public final void cancel() {
            // Marks the resolver as canceled before cancelling the underlying call.
            this.canceled = true;
            this.call.cancel();
        }
    }

    public static final class ConnectionParams {
        public final String id;
        public final String name;
        public final String key;
        public final String secret;

        public ConnectionParams(String id, String name, String key, String secret) {
            this.id = id;
            this.name = name;
            this.key = key;
            this.secret = secret;
        }
    }

    /**
     * Counts bytes as they pass to the wrapped stream; overriding the array write also avoids
     * FilterOutputStream's default of forwarding one byte at a time.
     */
    public static final class CountingOutputStream extends FilterOutputStream {
        public long bytesWritten;

        public CountingOutputStream(OutputStream stream) {
            super(stream);
        }

        @Override
        public final void write(int value) throws IOException {
            out.write(value);
            bytesWritten++;
        }

        @Override
        public final void write(byte[] buffer, int offset, int length) throws IOException {
            out.write(buffer, offset, length);
            bytesWritten += length;
        }
    }

    /**
     * length must equal the bytes openStream yields, because contentLength and the progress ratio
     * are both derived from it.
     */
    public interface ContentSource {
        InputStream openStream() throws IOException;

        long length();
    }

    /**
     * Encrypts the content while streaming it into the request; header records the IV and
     * encrypted byte count once a write completes, set under lock.
     */
    public static final class EncryptedFileBody extends RequestBody {
        public final ContentSource source;
        public final Converter<byte[], Cipher> cipherFactory;
        public final Callback<Float> progressCallback;
        public final Object lock = new Object();
        public EncryptionHeader header;

        public EncryptedFileBody(ContentSource source, Converter<byte[], Cipher> cipherFactory, Callback<Float> progressCallback) {
            this.source = source;
            this.cipherFactory = cipherFactory;
            this.progressCallback = progressCallback;
        }

        @Override
        public final long contentLength() {
            // Room for the 16-byte authentication tag appended by the cipher.
            return this.source.length() + 16;
        }

        @Override
        public final MediaType contentType() {
            return MediaType.parse("application/octet-stream");
        }

        @Override
        public final void writeTo(BufferedSink sink) throws IOException {
            // A fresh random 12-byte IV on every write, so writing the body a second time encrypts
            // it under a different IV; cipherFactory builds the cipher from it.
            byte[] iv = new byte[12];
            new SecureRandom().nextBytes(iv);

            Cipher cipher = this.cipherFactory.convert(iv);
            CountingOutputStream countingStream = new CountingOutputStream(sink.outputStream());
            InputStream inputStream = source.openStream();
            long totalLength = source.length();
            // Input is read in 64 KiB chunks; the output buffer is replaced only when the cipher
            // needs more room.
            byte[] inputBuffer = new byte[65536];
            int bytesRead;
            byte[] outputBuffer = new byte[65536];
            int bytesWritten;
            float progress;
            float lastProgress = -1;
            long bytesProcessed = 0;

            try {
                do {
                    bytesRead = inputStream.read(inputBuffer);

                    while (true) {
                        try {
                            // End of input: doFinal emits what remains, including the tag, with
                            // the buffer sized beforehand by getOutputSize(0).
                            if (bytesRead == -1) {
                                int finalLength = cipher.getOutputSize(0);

                                if (finalLength > outputBuffer.length) {
                                    outputBuffer = new byte[finalLength];
                                }

                                bytesWritten = cipher.doFinal(outputBuffer, 0);
                            } else {
                                bytesWritten = cipher.update(inputBuffer, 0, bytesRead, outputBuffer);
                            }
                            break;
                        } catch (ShortBufferException e) {
                            // Grow the output buffer and retry the same chunk.
                            int inputSize = (bytesRead == -1) ? 0 : bytesRead;
                            outputBuffer = new byte[cipher.getOutputSize(inputSize)];
                        }
                    }

                    // Written before the end check so the final block also reaches the sink.
                    countingStream.write(outputBuffer, 0, bytesWritten);
                    if (bytesRead == -1) {
                        break;
                    }

                    bytesProcessed += bytesRead;

                    // Progress is posted only after it grows by at least 0.01; lastProgress starts
                    // at -1 so the first chunk always posts. Example for 10 MB: 64 KiB gives about
                    // 0.0066 and posts, 128 KiB gives 0.0131 and is skipped, and the next post
                    // comes near 0.0166. An empty stream breaks out before this division.
                    if (progressCallback != null
                            && (progress = (float) bytesProcessed / (float) totalLength) - lastProgress >= 0.01F) {
                        MainThread.post(
                                new ProgressRunnable(this, progress));
                        lastProgress = progress;
                    }
                } while (true);
            } catch (BadPaddingException | IllegalBlockSizeException e2) {
                // Cipher failures surface as IOException, the only checked exception writeTo
                // declares.
                throw new IOException(e2);
            } finally {
                // The input stream is closed whether encryption succeeds or throws.
                inputStream.close();
            }

            // Reached only after a full write; byteCount counts every encrypted byte, so a
            // 100-byte file with a 16-byte tag gives 116, matching contentLength.
            synchronized (lock) {
                header = new EncryptionHeader(countingStream.bytesWritten, iv);
            }

            // Flushes buffered bytes through to the sink before returning.
            countingStream.flush();
        }

        public static final class EncryptionHeader {
            public final byte[] iv;
            public final long byteCount;

            public EncryptionHeader(long byteCount, byte[] iv) {
                this.iv = iv;
                this.byteCount = byteCount;
            }
        }
    }

    /**
     * Decrypts a stored row into a message; returns null when it cannot be decrypted or parsed.
     */
    public static FlowMessage decryptMessage(Contact row, SecretKeySpec key, String pushKey) {
        FlowMessage message = null;

        // A row with id Long.MIN_VALUE is not decrypted: it becomes a FlowEncryptedMessage with
        // pushKey, or null when pushKey is null.
        if (row.id == Long.MIN_VALUE) {
            return (pushKey != null)
                    ? new FlowEncryptedMessage(row.timestamp, pushKey)
                    : null;
        }

        byte[] encryptedText = Base64.decode(row.encryptedMeta, Base64.DEFAULT);
        // Metadata is decrypted with its own IV; a missing cipher or failed doFinal leaves
        // decryptedBytes null, and the method then returns null.
        Cipher cipher = CryptoUtils.createAesCipher(Cipher.DECRYPT_MODE, key, Base64.decode(row.metaIv, Base64.DEFAULT), false);
        byte[] decryptedBytes = null;

        if (cipher != null) {
            try {
                decryptedBytes = cipher.doFinal(encryptedText);
            } catch (BadPaddingException | IllegalBlockSizeException ignored) {
            }
        }

        // Decoded with the platform default charset, UTF-8 on Android.
        String payloadString = (decryptedBytes == null) ? null : new String(decryptedBytes);

        if (payloadString != null) {
            // Content is decrypted the same way with contentIv: payload (from metadata) holds the
            // type and file fields, sender (from content) the text and link fields.
            encryptedText = Base64.decode(row.encryptedContent, Base64.DEFAULT);
            cipher = CryptoUtils.createAesCipher(Cipher.DECRYPT_MODE, key, Base64.decode(row.contentIv, Base64.DEFAULT), false);
            decryptedBytes = null;

            if (cipher != null) {
                try {
                    decryptedBytes = cipher.doFinal(encryptedText);
                } catch (BadPaddingException | IllegalBlockSizeException ignored) {
                }
            }

            String senderString = (decryptedBytes == null) ? null : new String(decryptedBytes);

            if (senderString != null) {
                try {
                    JsonObjectWrapper payload = new JsonObjectWrapper(payloadString);
                    JsonObjectWrapper sender = new JsonObjectWrapper(senderString);
                    // getString throws JSONException on a missing key, which the catch turns into
                    // a null result; an unknown type also yields null.
                    String type = payload.getString("type");

                    if (type.equals("text")) {
                        String text = sender.getString("text");

                        // Text that is a valid URL is stored as an entry with an empty title, with
                        // the text in the url slot.
                        if (ShareHelper.isValidUrl(text)) {
                            message = new TimedLabeledEntry(row.id, row.timestamp, row.sender, "", null, text,
                                    null);
                        } else {
                            message = new FlowTextMessage(row.id, row.timestamp, row.sender, text);
                        }
                    } else if (type.equals("link")) {
                        // Only url is required for a link; title defaults to empty, and
                        // description and preview to null.
                        String title = sender.optStringOrDefault("title", "");
                        String description = sender.optStringOrDefault("description", null);
                        String url = sender.getString("url");
                        String preview = sender.optStringOrDefault("preview", null);
                        // The icon value is read but not used.
                        sender.optStringOrDefault("favIconUrl",
                                sender.optStringOrDefault("icon", null));
                        message = new TimedLabeledEntry(row.id, row.timestamp, row.sender,
                                title, description, url, preview);
                    } else if (type.equals("file2") && row.fileId != null) {
                        message = new FlowFileMessage(row.id, row.timestamp, row.sender,
                                payload.getString("name"),
                                row.fileId,
                                payload.getString("iv"),
                                payload.optStringOrDefault("mimetype", null),
                                payload.getLong("expires"),
                                payload.json.optLong("size", 0),
                                payload.optStringOrDefault("preview", null),
                                (row.localUri != null) ? Uri.parse(row.localUri) : null);
                    }
                } catch (JSONException ignored) {
                }

            }
        }

        return message;
    }

    /**
     * Appends to the caller's list in row order, skipping rows that decryptMessage returns null
     * for.
     */
    public static void decryptAll(
            List<Contact> rows, SecretKeySpec key, String deviceKey,
            ArrayList<FlowMessage> messages) {
        for (Contact row : rows) {
            FlowMessage msg = decryptMessage(row, key, deviceKey);
            if (msg != null) {
                messages.add(msg);
            }
        }
    }

    /**
     * Assigns positions 0, 1, 2 in first-seen order and a repeated id keeps its position: a, b, a
     * gives 0, 1, 0. delete's shift keeps positions dense, so the map's size is always the next
     * free one.
     */
    public static final class IdIndexer {
        public final HashMap<Long, Integer> ids = new HashMap<>();

        public final int getOrAssign(long id) {
            HashMap<Long, Integer> map = this.ids;
            int size = map.size();
            Integer prev = map.putIfAbsent(id, size);
            return (prev != null) ? prev : size;
        }
    }

    public interface SyncListener {
    }

    /** A Flow item fetched by id (SyncManager.fetchItemById), as addItem keeps it. */
    public static final class Item {
        public final long id;
        public final String title;
        public final String description;
        public final String category;
        public final String contentUrl;
        public final String image;
        public final String author;
        public final boolean seen;

        public Item(long id, String title, String description, String category, String contentUrl,
                String image, String author, boolean seen) {
            this.id = id;
            this.title = title;
            this.description = description;
            this.category = category;
            this.contentUrl = contentUrl;
            this.image = image;
            this.author = author;
            this.seen = seen;
        }
    }

    /** The fetched Flow items by id, in the order they were first added. */
    public final java.util.LinkedHashMap<Long, Item> items = new java.util.LinkedHashMap<>();

    /** Keeps a fetched Flow item; a later item with the same id replaces the earlier one. */
    public final void addItem(long id, String title, String description, String category, String contentUrl,
            String image, String author, boolean seen) {
        // Locks the map itself, so any reader locking items sees whole updates; a replaced id
        // keeps its original place in the order.
        synchronized (items) {
            items.put(id, new Item(id, title, description, category, contentUrl, image, author, seen));
        }
    }
}
