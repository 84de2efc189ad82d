/*
 * Implements the TouchService requests against an HTTPS backend whose host comes from remote
 * config, with sync.example and a /v1 path as the default. Every request method builds a task
 * object around this instance and starts it through startKeyStoreTask; the resulting KeyStoreTask
 * is the handle returned to the caller. The nested classes turn backend JSON replies into token,
 * upload target, content item and message values, and their constructors throw JSONException when
 * a required field is missing. mEndpoint is rebuilt whenever the remote config load state changes,
 * so requests built after that go to the new host.
 */
package com.opera.android.touch;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android.OperaApplication;
import com.opera.api.Callback;

import java.text.ParseException;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;

import unnamed.ContentCache;
import unnamed.CreateDeviceTask;
import unnamed.DateParser;
import unnamed.EventLoadTask;
import unnamed.JsonObjectWrapper;
import unnamed.MessageListTask;
import unnamed.PairingRequestTask;
import unnamed.RemoteConfigs;
import unnamed.TaskExecutor;
import unnamed.TokenRequestTask;
import unnamed.TouchRequestTask;
import unnamed.TouchSessionTask;
import unnamed.TouchStartTask;

/**
 * The implementation of the {@link TouchService} interface using the remote backend.
 */
public final class FlowRequests extends DeviceRepository implements TouchService, ContentCache.Listener {

    /**
     * A token issued by the backend, with its creation time and lifetime.
     */
    public static final class TokenInfo implements TouchService.TokenInfo {
        private final Date mCreatedAt;
        private final long mTtlMillis;
        private final String mToken;

        /**
         * The fields token, created_at, created_by and ttl are required. A missing field or an
         * unparseable date ends in JSONException, so callers handle a single exception type.
         */
        public TokenInfo(JsonObjectWrapper object) throws JSONException {
            mToken = object.getString("token");
            String dateString = object.getString("created_at");
            try {
                mCreatedAt = DateParser.parse(dateString);
            } catch (ParseException error) {
                // Wrapping keeps the constructor's throws clause at JSONException, and the parse
                // error's message goes into the new message.
                throw new JSONException("Bad date: " + error.getMessage());
            }
            // Read but not stored; fails if the field is missing.
            object.getString("created_by");
            // ttl arrives in seconds; for example, ttl 3600 is stored as 3,600,000 ms.
            mTtlMillis = TimeUnit.SECONDS.toMillis(object.getInt("ttl"));
        }

        @Override
        public String getToken() {
            return mToken;
        }

        @Override
        public Date getCreated() {
            return mCreatedAt;
        }

        /**
         * Returns the lifetime converted from ttl, not an absolute point in time.
         */
        @Override
        public long getExpiry() {
            return mTtlMillis;
        }
    }

    /**
     * Where to upload content: URL, form fields, expiry and maximum size.
     */
    public static final class UploadTarget implements TouchService.Download {
        private final String mUrl;
        private final Map<String, String> mHeaders;
        private final long mTimestamp;
        private final long mSize;

        /**
         * The form fields are copied into a new map sized to the field count and wrapped
         * read-only, so getHeaders() callers cannot change them. An empty fields object gives an
         * empty map.
         */
        public UploadTarget(JsonObjectWrapper object) throws JSONException {
            mUrl = object.getString("url");
            JsonObjectWrapper fieldsObject = object.getJsonObject("fields");
            HashMap<String, String> fields = new HashMap<>(fieldsObject.json.length());
            for (Iterator<String> it = fieldsObject.keys(); it.hasNext();) {
                String key = it.next();
                fields.put(key, fieldsObject.getString(key));
            }
            mHeaders = Collections.unmodifiableMap(fields);
            // expires_at and max_content_size are kept as the raw numbers the backend sent, with
            // no unit conversion.
            mTimestamp = object.getLong("expires_at");
            mSize = object.getLong("max_content_size");
        }

        @Override
        public String getUrl() {
            return mUrl;
        }

        @Override
        public Map<String, String> getHeaders() {
            return mHeaders;
        }

        @Override
        public long getTimestamp() {
            return mTimestamp;
        }

        @Override
        public long getSize() {
            return mSize;
        }
    }

    /**
     * Represents an available content item in the list of content.
     */
    public static final class FlowItem implements TouchService.ContentItem {
        private final long mId;
        private final String mTitle;
        private final String mDescription;
        private final String mImage;
        private final String mAuthor;
        private final String mCategory;
        private final String mContentUrl;

        /**
         * id, created_by, metadata and content are required. content_url is read with optString,
         * so its absence does not throw.
         */
        public FlowItem(JsonObjectWrapper object) throws JSONException {
            mId = object.getLong("id");
            mTitle = object.getString("created_by");
            mDescription = object.getString("metadata");
            mImage = object.getString("content");
            mContentUrl = object.optString("content_url");
            String metaIv = object.optStringOrDefault("iv_metadata", null);
            String contentIv = object.optStringOrDefault("iv_content", null);
            // The per-part IVs are used only when both are present. If either is missing, both
            // parts take the shared "iv" field; for example, iv_metadata present but iv_content
            // absent still reads "iv", and getString throws if "iv" is also absent.
            if (metaIv != null && contentIv != null) {
                mAuthor = metaIv;
                mCategory = contentIv;
            } else {
                // Fall back to the shared "iv" field for both
                String iv = object.getString("iv");
                mAuthor = iv;
                mCategory = iv;
            }
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public String getTitle() {
            return mTitle;
        }

        @Override
        public String getDescription() {
            return mDescription;
        }

        @Override
        public String getImage() {
            return mAuthor;
        }

        @Override
        public String getAuthor() {
            return mCategory;
        }

        @Override
        public String getCategory() {
            return mImage;
        }

        @Override
        public String getContentUrl() {
            return mContentUrl;
        }
    }

    /**
     * Represents an available message in the list of messages.
     */
    public static final class FlowMessage implements TouchService.Group {
        private final long mId;
        private final String mChatName;
        private final String mChatKind;
        private final String mEncKey;

        /**
         * All four fields are required; from, payload and payload_iv become the group name, kind
         * and description.
         */
        public FlowMessage(JsonObjectWrapper object) throws JSONException {
            mId = object.getLong("id");
            mChatName = object.getString("from");
            mChatKind = object.getString("payload");
            mEncKey = object.getString("payload_iv");
        }

        @Override
        public long getId() {
            return mId;
        }

        @Override
        public String getGroupName() {
            return mChatName;
        }

        @Override
        public String getGroupKind() {
            return mChatKind;
        }

        @Override
        public String getGroupDescription() {
            return mEncKey;
        }
    }

    public Uri mEndpoint;
    public RemoteConfigs mSettings;

    public FlowRequests(Context context, TaskExecutor executor,
            TouchKeyStore authHelper) {
        super(executor, authHelper);
        mSettings = RemoteConfigs.getInstance(
                (OperaApplication) context.getApplicationContext());
        mEndpoint = new Uri.Builder().scheme("https").appendEncodedPath("v1")
                .authority("sync.example").build();
        // This instance is registered as a config listener here only when the config object
        // exists.
        if (mSettings != null) {
            mSettings.addListener(this);
        }
    }

    /**
     * Takes the service host from the remote config, falling back to the default host.
     */
    @Override
    public final void onLoadStateChanged(boolean loaded) {
        // The loaded flag is not used; the config entry is read again on every change.
        RemoteConfigs.RemoteConfigSnapshot.RemoteConfigEntry entry =
                mSettings.awaitContent().get(33);
        // A missing entry or an empty value falls back to sync.example, so a config without this
        // entry keeps the default host.
        mEndpoint = new Uri.Builder().scheme("https").appendEncodedPath("v1")
                .authority(entry == null || TextUtils.isEmpty(entry.value)
                        ? "sync.example" : entry.value).build();
    }

    /**
     * Each request method passes the task and the result callback to startKeyStoreTask, with one
     * exception: requestToken hands over its progress callback instead.
     */
    @Override
    public final KeyStoreTask createDevice(Callback progress,
            Callback callback, String pairingCode, String deviceName,
            String info) {
        return startKeyStoreTask(new CreateDeviceTask(this, pairingCode, deviceName, info,
                progress, callback), callback);
    }

    @Override
    public final KeyStoreTask requestPairing(String response,
            Callback progress, Callback callback) {
        return startKeyStoreTask(
                new PairingRequestTask(this, progress, callback, response), callback);
    }

    @Override
    public final KeyStoreTask requestAccount(Long category, Callback progress,
            Callback callback) {
        return startKeyStoreTask(
                new TouchRequestTask(this, category, progress, callback), callback);
    }

    @Override
    public final KeyStoreTask requestContent(Callback progress,
            Callback callback) {
        return startKeyStoreTask(
                new MessageListTask(this, progress, callback), callback);
    }

    @Override
    public final KeyStoreTask requestGroup(long id, Callback refresh,
            Callback callback) {
        return startKeyStoreTask(
                new TouchStartTask(this, id, refresh, callback), callback);
    }

    @Override
    public final KeyStoreTask requestToken(Callback progress,
            Runnable callback) {
        // Here the Runnable goes only into the task, and the progress Callback is the one given to
        // startKeyStoreTask.
        return startKeyStoreTask(new TokenRequestTask(this, callback, progress), progress);
    }

    @Override
    public final KeyStoreTask requestSession(String bucket, String object,
            String checksum, String contentRange, String compression,
            Callback progress, Callback callback) {
        return startKeyStoreTask(new TouchSessionTask(this, bucket, object, checksum,
                contentRange, compression, progress, callback), callback);
    }

    @Override
    public final KeyStoreTask requestDeviceList(Callback status,
            Callback callback) {
        return startKeyStoreTask(new EventLoadTask(2, this, status,
                callback), callback);
    }

    @Override
    public final Uri baseUrl() {
        return mEndpoint;
    }
}
