/*
 * Sends HTTP requests to a base Uri with six query parameters, and keeps a persistent queue of
 * such requests in SharedPreferences. PendingQueue loads up to 100 stored entries when it is
 * built, and each QueueEntry is sent through sendRequest, with its outcome reported back as an
 * EntryResult. The queue's result callback either resends a failed entry or removes it. It then
 * saves the list and posts retryRunnable on the main thread one minute later to send the new head
 * entry. The entry list, its saved copy and the retry runnable are shared through one PendingQueue
 * instance.
 */
package unnamed;

import okhttp3.OkHttpClient;
import android.content.SharedPreferences;
import android.net.Uri;
import android.text.TextUtils;

import com.opera.android._ads.AdsTwoUrlSource;
import com.opera.api.Callback;
import com.opera.android.utilities.MainThread;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

public final class AdsRequestSender {
public final ActivityWrapper<SharedPreferences> prefs;
public final OkHttpClient clock;
public final HashMap pendingRequests;
public final AdsTwoUrlSource adsSettings;

public AdsRequestSender(ActivityWrapper<SharedPreferences> prefs, OkHttpClient clock, AdsTwoUrlSource adsSettings) {
        pendingRequests = new HashMap();
        this.prefs = prefs;
        this.clock = clock;
        this.adsSettings = adsSettings;
        }

/**
 * Appends the query parameters to a copy made by buildUpon, so uri itself is unchanged. The URL
 * and callback then go to OkResponseCallback, which runs on the given client. Each argument is
 * sent under the parameter it is paired with on the next line; for example, opid is sent as "pid"
 * and feedKey as "opid".
 */
public static void sendRequest(OkHttpClient clock, Uri uri, String pid, String opid, String originalPid, String articleId, String adHost, String feedKey, Callback<Boolean> callback) {
        Uri url = uri.buildUpon().appendQueryParameter("originalPid", pid).appendQueryParameter("pid", opid).appendQueryParameter("accessID", originalPid).appendQueryParameter("actionUnit", articleId).appendQueryParameter("deliveryID", adHost).appendQueryParameter("opid", feedKey).build();
        (new OkResponseCallback(clock, url.toString(), callback)).execute();
        }

/** The same request sent through the app's HTTP client (AdClickRunnable hands its ClientConfig). */
public static void sendRequest(ClientConfig client, Uri uri, String pid, String opid, String originalPid, String articleId, String adHost, String feedKey, Callback<Boolean> callback) {
        // Delegates to the OkHttpClient overload, using the client held in the ClientConfig.
        sendRequest(client.client, uri, pid, opid, originalPid, articleId, adHost, feedKey, callback);
        }

/**
 * A head-first list of QueueEntry, saved under prefsKey, capped at 100 entries and sent one at a
 * time to uri.
 */
public static final class PendingQueue {
    /**
     * Wait between one entry finishing (it succeeded, or its last attempt failed) and sending the
     * next head entry.
     */
    public static final long RETRY_DELAY = TimeUnit.MINUTES.toMillis(1L);
    public final Uri uri;
    public final OkHttpClient clock;
    public final String prefsKey;
    /**
     * Kept in insertion order: index 0 is the entry retryRunnable sends next, and save trims from
     * the front.
     */
    public final ArrayList<QueueEntry> entries;
    public final String feedKey;
    public final ActivityWrapper<SharedPreferences> prefs;
    public final Callback<AdsRequestSender.EntryResult> resultCallback;
    /**
     * Sends entries.get(0) when the list is not empty. Its result flows into resultCallback, which
     * posts this runnable again, so after each entry finishes the next head is sent one minute
     * later.
     */
    public final Runnable retryRunnable;

    public PendingQueue(ActivityWrapper<SharedPreferences> prefs, OkHttpClient clock, String prefsKey, Uri uri, String feedKey) {
        this.entries = new ArrayList(100);
        this.resultCallback = new Callback<EntryResult>() {
            public final void onResult2(EntryResult result) {
                // A null result is ignored, and this call does not post retryRunnable.
                if (result != null) {
                    boolean success = result.second;
                    AdsRequestSender.PendingQueue pendingQueue = PendingQueue.this;

                    // send raises attempts before the request goes out. An entry loaded with 0 is
                    // sent with counts 1, 2 and 3; after the third failure 3 < 3 is false and it
                    // is removed. The save after a resend stores the raised count, so it lasts
                    // across a restart.
                    Object entryRaw = result.first;
                    // Failed entries are retried up to three attempts before being dropped
                    if (!success && ((QueueEntry) entryRaw).attempts < 3) {
                        ((QueueEntry) entryRaw).send(pendingQueue.clock, pendingQueue.uri, pendingQueue.feedKey, this);
                        pendingQueue.save();
                    } else {
                        // remove matches by equals, which ignores attempts, so the entry is found
                        // even though its count changed. Nothing is saved if it was already gone.
                        if (pendingQueue.entries.remove(entryRaw)) {
                            pendingQueue.save();
                        }

                        // Cancels any pending post of the same runnable before posting it again,
                        // so the one-minute delay restarts from now.
                        Runnable runnable = pendingQueue.retryRunnable;
                        MainThread.cancel(runnable);
                        MainThread.postDelayed(runnable, RETRY_DELAY);
                    }

                }
            }
        };
        this.retryRunnable = new Runnable() {
            public final void run() {
                AdsRequestSender.PendingQueue pendingQueue = PendingQueue.this;
                if (!pendingQueue.entries.isEmpty()) {
                    pendingQueue.entries.get(0).send(pendingQueue.clock, pendingQueue.uri, pendingQueue.feedKey, pendingQueue.resultCallback);
                }

            }
        };
        this.prefs = prefs;
        this.clock = clock;
        this.prefsKey = prefsKey;
        this.uri = uri;
        this.feedKey = feedKey;
        // The stored value is lines in QueueEntry.toString format, separated by newlines; a
        // missing key leaves the queue empty.
        String value = prefs.get().getString(prefsKey, null);
        if (value != null) {
            List<String> buf = java.util.Arrays.asList(TextUtils.split(value, "\n"));
            List<String> recent = buf.subList(Math.max(0, buf.size() - 100), buf.size());
            ArrayList<QueueEntry> buf2 = new ArrayList(recent.size());

            for (String line : recent) {
                AdsRequestSender.QueueEntry entry;
                parsed: {
                    invalid: {
                        String[] parts;
                        // Lines starting with "1:" hold six tab-separated fields, and "0:" lines
                        // hold five with no opid. Any other prefix drops the line.
                        if (!line.startsWith("1:")) {
                            if (!line.startsWith("0:")) {
                                break invalid;
                            }

                            // Legacy format without opid
                            String[] legacyParts = TextUtils.split(line.substring(2), "\t");
                            // A "0:" line needs exactly five fields; opid is then filled with
                            // "Unknown" so the line parses like a current one.
                            if (legacyParts.length + 1 != 6) {
                                parts = null;
                            } else {
                                parts = new String[legacyParts.length + 1];
                                System.arraycopy(legacyParts, 0, parts, 0, legacyParts.length);
                                parts[5] = "Unknown";
                            }
                            if (parts == null) {
                                break invalid;
                            }
                        } else {
                            parts = TextUtils.split(line.substring(2), "\t");
                        }

                        // The field order is pid, accessId, actionUnit, deliveryId, attempts,
                        // opid, as toString writes it. A wrong field count or a non-numeric
                        // attempts field drops the line.
                        if (parts.length == 6) {
                            int attempts;
                            try {
                                attempts = Integer.parseInt(parts[4]);
                            } catch (NumberFormatException e) {
                                break invalid;
                            }
                            // The constructor takes attempts before deliveryId, hence parts[4]
                            // comes before parts[3].
                            entry = new AdsRequestSender.QueueEntry(parts[0], parts[1], parts[2], attempts, parts[3], parts[5]);
                            break parsed;
                        }
                    }
                    entry = null;
                }
                if (entry != null) {
                    buf2.add(entry);
                }
            }

            this.entries.addAll(buf2);
            // Rewrites storage when lines were dropped, whether beyond the 100-line window or
            // unparsable. Parsed "0:" lines keep the count equal, so they alone cause no rewrite.
            if (buf2.size() != buf.size()) {
                this.save();
            }
        }
    }

    /**
     * Keeps the newest 100 entries by clearing from the front, then writes them joined by
     * newlines. An empty list writes null, which removes the key, and apply writes asynchronously.
     */
    public final void save() {
        java.util.ArrayList<QueueEntry> arrayList = this.entries;
        if (arrayList.size() > 100) {
            arrayList.subList(0, arrayList.size() - 100).clear();
        }
        ActivityWrapper<SharedPreferences> prefs = this.prefs;
        String join = null;
        android.content.SharedPreferences.Editor edit = prefs.get().edit();
        if (!arrayList.isEmpty()) {
            join = TextUtils.join("\n", arrayList);
        }
        edit.putString(this.prefsKey, join).apply();
    }
}

/**
 * One queued request; attempts counts the sends made so far and is its only mutable field.
 */
public static final class QueueEntry {
    public final String pid;
    public final String accessId;
    public final String actionUnit;
    public final String deliveryId;
    public final String opid;
    public int attempts;

    public QueueEntry(String pid, String accessId, String actionUnit, int attempts, String deliveryId, String opid) {
        this.pid = pid;
        this.accessId = accessId;
        this.actionUnit = actionUnit;
        this.deliveryId = deliveryId;
        this.attempts = attempts;
        this.opid = opid;
    }

    /**
     * Raises attempts before sending, so the count includes the request in flight. The Boolean
     * outcome is wrapped with this entry into an EntryResult for callback.
     */
    public final void send(OkHttpClient clock, Uri uri, String feedKey, Callback<EntryResult> callback) {
        ++this.attempts;
        sendRequest(clock, uri, this.pid, this.opid, this.accessId, this.actionUnit, this.deliveryId, feedKey, new Callback<Boolean>() {
            public final void onResult2(Boolean result) {
                AdsRequestSender.EntryResult entryResult = new AdsRequestSender.EntryResult(AdsRequestSender.QueueEntry.this, result);
                callback.onResult2(entryResult);
            }
        });
    }

    /**
     * Equality and hashCode cover the five string fields but not attempts, so a resent entry still
     * matches its queued copy when it is removed.
     */
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (o != null && this.getClass() == o.getClass()) {
            AdsRequestSender.QueueEntry that = (AdsRequestSender.QueueEntry)o;
            if (!this.pid.equals(that.pid)) {
                return false;
            } else if (!this.accessId.equals(that.accessId)) {
                return false;
            } else if (!this.actionUnit.equals(that.actionUnit)) {
                return false;
            } else if (!this.deliveryId.equals(that.deliveryId)) {
                return false;
            } else {
                return this.opid.equals(that.opid);
            }
        } else {
            return false;
        }
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.pid, this.accessId, this.actionUnit, this.deliveryId, this.opid});
    }

    /**
     * The saved line format is "1:" then the six fields joined by tabs, in the order the
     * PendingQueue constructor parses.
     */
    public final String toString() {
        return "1:" + TextUtils.join("\t", new Object[]{this.pid, this.accessId, this.actionUnit, this.deliveryId, this.attempts, this.opid});
    }
}

/**
 * Pairs a sent entry with the Boolean reported for its request.
 */
public static final class EntryResult extends Pair4<QueueEntry, Boolean> {
    public EntryResult(QueueEntry entry, Boolean flag) {
        super(entry, flag);
    }
}
}
