/*
 * Stores a received flow message record if it is not stored yet, then returns a pair of an int id
 * and the decrypted message, or null. Whether to notify depends on whether localId differs from
 * the current account id, on the flow visibility setting, and on a foreground flag read from a
 * content provider. The message is then decrypted with the shared key, and the notification's taps
 * launch the app with a msg: URI carrying the message id. A result is returned only when
 * session.idMap is non-null.
 */
package unnamed;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Pair;

import com.browser.operb.R;
import com.opera.android.touch.FlowMessenger;
import com.opera.android.touch.SyncManager;

import javax.crypto.spec.SecretKeySpec;

/**
 * Stores a received flow message and shows a notification for it when needed.
 */
public final class FlowNotificationTask implements Provider4 {
    public final Contact contact;
    public final FlowMessenger session;
    /**
     * Long.MIN_VALUE is a sentinel: the stored check becomes "the message table is empty", and no
     * notification is ever posted for it.
     */
    public final long messageId;
    /**
     * Compared with the current account id, so it must be non-null whenever messageId is not
     * Long.MIN_VALUE, because equals is called on it.
     */
    public final String localId;
    /**
     * When false, no notification is posted, though the unread flag is still set.
     */
    public final boolean notifyInBackground;

    public FlowNotificationTask(
            FlowMessenger session, long messageId, Contact contact, String localId,
            boolean notifyInBackground) {
        this.session = session;
        this.messageId = messageId;
        this.contact = contact;
        this.localId = localId;
        this.notifyInBackground = notifyInBackground;
    }

    @Override
    public final Object get() {
        long messageId = this.messageId;
        FlowMessenger session = this.session;

        // Only handle messages that are not stored yet.
        if (messageId == Long.MIN_VALUE
                ? session.getMessageDao().count() <= 0
                : session.getMessageDao().findById(messageId) == null) {
            RecordStore messageDao = session.getMessageDao();
            Contact contact = this.contact;
            // Inserted before any decryption, so the record is kept even when there is no shared
            // key or decryption yields null.
            messageDao.insert(contact);
            SyncManager repository = session.repository;
            String accountId = repository.getCurrentAccountId();

            Context context = session.context;
            boolean notify;
            if ((messageId == Long.MIN_VALUE || !localId.equals(accountId))
                    && session.settings.isMyFlowVisible()) {
                // The unread marker is set for every message that passes this test, whether or not
                // a notification follows.
                ConcatUtil.putBoolean(
                        session.syncer.prefs.get(), "unread_message", true);
                if (notifyInBackground && messageId != Long.MIN_VALUE) {
                    // Check last saved application state and do not show notification if
                    // the application is foregrounded.
                    ContentResolver contentResolver = context.getContentResolver();
                    String authority = context.getPackageName() + ".BrowserActivityStateContentProvider";
                    Uri uri = Uri.parse("content://" + authority).buildUpon()
                            .appendPath("flow_foreground").build();
                    Cursor cursor = null;
                    boolean inForeground;
                    try {
                        cursor = contentResolver.query(uri, null, null, null, null);
                        // A null cursor or an empty result counts as background, so the
                        // notification is shown when the saved state cannot be read.
                        inForeground = cursor != null && cursor.moveToFirst() && cursor.getInt(0) != 0;
                    } finally {
                        // In finally, so closing is attempted on both normal exit and an exception
                        // from the query.
                        SafDocumentFile.closeQuietly(cursor);
                    }
                    notify = !inForeground;
                } else {
                    notify = false;
                }
            } else {
                notify = false;
            }

            // Decryption happens only if an id map or a notification needs the message; otherwise
            // the method falls through to null.
            if (session.idMap != null || notify) {
                SecretKeySpec key = repository.getSharedKey();
                FlowMessage message;
                if (key != null) {
                    message = FlowMessenger.decryptMessage(contact, key, accountId);
                } else {
                    message = null;
                }
                if (message != null) {
                    long msgId = message.id;
                    // Labeled so that an unsupported message type can leave the notification code
                    // with break and still reach the id assignment below.
                    showNotification:
                    if (notify) {
                        NotificationBuilder2 builder = NotificationBuilder2.create(
                                true, "flow", new NotificationChannelSpec(0, "flow"));

                        builder.setSmallIcon(R.drawable.icon);
                        builder.setAutoCancel(true);

                        String text;
                        String subText;
                        if (message instanceof FlowTextMessage) {
                            text = ((FlowTextMessage) message).text;
                            // Text messages get no title, because an empty subText fails the
                            // isEmpty check below.
                            subText = "";
                        } else if (message instanceof TimedLabeledEntry) {
                            TimedLabeledEntry bookmark = (TimedLabeledEntry) message;
                            // Falls back to tertiaryText when primaryText is null or empty. When
                            // primaryText is non-empty it is used as both the title and the text.
                            text = !TextUtils.isEmpty(bookmark.primaryText) ?
                                    bookmark.primaryText : bookmark.tertiaryText;
                            Intent intent = IntentUtils.createLaunchIntent(context)
                                    .setAction("com.opera.android.flow.ACTION_NOTIFICATION")
                                    .setData(Uri.fromParts("msg", String.valueOf(msgId), bookmark.tertiaryText));
                            PendingIntent pendingIntent = PendingIntent.getActivity(
                                    context, 0, intent,
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            builder.addAction(0,
                                    context.getString(R.string.flow_notification_open_link),
                                    pendingIntent);
                            subText = bookmark.primaryText;
                        } else if (message instanceof FlowFileMessage) {
                            subText = context.getString(R.string.flow_notification_file_received);
                            FlowFileMessage fileMsg = (FlowFileMessage) message;
                            Intent intent = IntentUtils.createLaunchIntent(context)
                                    .setAction("com.opera.android.flow.ACTION_NOTIFICATION")
                                    .setData(Uri.fromParts("msg", String.valueOf(msgId), "_download_"));
                            PendingIntent pendingIntent = PendingIntent.getActivity(
                                    context, 0, intent,
                                    PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                            builder.addAction(0,
                                    context.getString(R.string.download_button),
                                    pendingIntent);
                            text = fileMsg.name;
                        } else {
                            break showNotification;
                        }

                        if (!TextUtils.isEmpty(subText)) {
                            builder.setContentTitle(subText);
                        }
                        builder.setContentText(text);

                        int requestCode = 0;
                        Intent intent = IntentUtils.createLaunchIntent(context)
                                .setAction("com.opera.android.flow.ACTION_NOTIFICATION")
                                .setData(Uri.fromParts("msg", String.valueOf(msgId), ""));
                        PendingIntent pendingIntent = PendingIntent.getActivity(
                                context, requestCode, intent,
                                PendingIntent.FLAG_ONE_SHOT | PendingIntent.FLAG_IMMUTABLE);
                        builder.setContentIntent(pendingIntent);
                        NotificationManager mgr =
                                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                        if (mgr != null) {
                            // Tag "flow" and id 0 are fixed, so each new flow notification
                            // replaces the previous one rather than stacking.
                            mgr.notify("flow", requestCode, builder.build());
                        }
                    }
                    // Without an id map the method ends in null, even after a notification was
                    // shown.
                    FlowMessenger.IdIndexer idProvider = session.idMap;
                    if (idProvider != null) {
                        int id = idProvider.getOrAssign(msgId);
                        return new Pair<>(Integer.valueOf(id), message);
                    }
                }
            }
        }
        return null;
    }
}
