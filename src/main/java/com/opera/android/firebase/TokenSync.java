/*
 * A channel's transition request sets the pending target state, persists it, and starts a
 * SyncRunnable unless one is already running. The runnable asks the named Firebase app's
 * FirebaseMessaging to delete and/or fetch the token, retries I/O failures with a capped random
 * delay, and on success stores last_fcm_token and tells the listener. When it finishes, it either
 * marks the task done or, if the target changed meanwhile, runs again for the new target, so
 * running and state are shared between transition and onResult.
 */
package com.opera.android.firebase;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.firebase.FirebaseApp;

import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessaging;
import com.opera.android.utilities.MainThread;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Random;

import unnamed.ConcatUtil;
import unnamed.PrefsUtil;

/*
 * Keeps the FCM token of one Firebase app in its preferences and runs the pending token task (fetching or deleting
 * the token). The pending task is persisted, so an unfinished one is resumed when an instance is created.
 */
public final class TokenSync
{
    /**
     * Codes: 1 is success, with the token (or null after a deletion) in message; 2 is an I/O
     * failure that may be retried; 3 is any other failure.
     */
    public static final class SyncResult
    {

        public final String message;
        public final int code;

        public SyncResult(int newCode, String msg)
        {
            this.code = newCode;
            this.message = msg;
        }
    }

    public interface SyncListener
    {
        void onToken(String senderId, String token, boolean isNewToken);
    }

    /**
     * Callers pass 5 and 4 from PushChannel.setEnabled and 2 and 3 from syncTopics; 1 means
     * nothing is pending.
     */
    private static final int SYNC_ENABLE = 5;
    private static final int REQ_ENABLE = 2;
    private static final int REQ_DISABLE = 3;
    private static final int SYNC_DISABLE = 4;
    private static final int IDLE = 1;

    /**
     * True from the start of a runnable, retry waits included, until onResult finishes without
     * starting another; this stops a second runnable from starting.
     */
    public boolean running;
    public final String appId;
    /**
     * Holds the value from the channel's token provider, which run uses as the Firebase app name.
     */
    public final String token;
    // Pending task; stored under "unfinished_task" as state - 1 until it has completed.
    public int state;

    public final SharedPreferences prefs;
    public final SyncListener listener;

    public TokenSync(SharedPreferences preferences, String ofaAppId, String token,
            SyncListener callback)
    {
        this.prefs = preferences;
        this.appId = ofaAppId;
        this.token = token;
        this.listener = callback;

        // The persisted task is restored from unfinished_task, read as 0 when none was saved, and
        // any state other than 1 is resumed at once.
        state = ConcatUtil.values(5)[prefs.getInt("unfinished_task", 0)];
        if (state != 1)
        {
            transition(state);
        }
    }

    public static final class SyncRunnable implements Runnable
    {
        public final SyncCallback callback;

        public interface SyncCallback
        {
        }

        public final String messageId;
        public final int targetState;

        public final Random random = new Random();
        public int retries;

        public SyncRunnable(int targetState, String messageId, SyncCompletion callback)
        {
            this.targetState = targetState;
            this.messageId = messageId;
            this.callback = callback;
        }

        /**
         * Only IOException counts as retryable (code 2); any other exception, a SecurityException
         * included, ends the task with code 3.
         */
        public static void handleError(SyncRunnable runnable, Exception exception)
        {
            if (exception instanceof IOException)
            {
                runnable.onResult(new SyncResult(2, null));
            }
            else
            {
                boolean securityError = exception instanceof SecurityException;
                runnable.onResult(new SyncResult(3, null));
            }
        }

        public final void onResult(SyncResult result)
        {
            // Retryable failures are retried with a randomized, growing delay.
            boolean retry = result.code == 2
                    && retries++ < 20;

            if (retry)
            {
                // retries is already incremented here, so the first retry waits 0 or 123 ms and
                // the tenth up to 1023 × 123 = 125,829 ms; from the twelfth on, the bound exceeds
                // the 300,000 ms cap. After 20 retries, the next code 2 result is handled as a
                // failure.
                MainThread.postDelayed(this, Math.min(300_000L, random.nextInt(1 << retries) * 123L));
                return;
            }

            SyncCompletion completion = (SyncCompletion) callback;
            boolean success = result.code == 1;
            TokenSync sync = completion.sync;
            if (success)
            {
                String previousToken = sync.prefs.getString("last_fcm_token", null);
                SharedPreferences.Editor editor = sync.prefs.edit();
                String newToken = result.message;
                editor.putString("last_fcm_token", newToken).apply();
                SyncListener syncListener = sync.listener;
                if (syncListener != null)
                {
                    // isNewToken is true when the token differs from the stored one; storing a
                    // null token after a deletion removes the key.
                    boolean isNewToken = !TextUtils.equals(previousToken, newToken);
                    syncListener.onToken(sync.appId, newToken, isNewToken);
                }
            }

            sync.running = false;
            int pendingState = sync.state;
            // Success for the current target resets state to 1 and unfinished_task to 0; a final
            // failure leaves both as they are, so the task can resume when a TokenSync is next
            // created.
            if (targetState == pendingState)
            {
                if (success)
                {
                    sync.state = 1;
                    PrefsUtil.putInt(sync.prefs, "unfinished_task", 0);
                }
            }
            else
            {
                // The target changed while this task was running; start the newer one.
                sync.running = true;
                new SyncRunnable(pendingState, sync.token, new SyncCompletion(sync)).run();
            }
        }

        @Override
        public final void run()
        {
            FirebaseApp defaultApp;
            Task getTokenCallback = null, subscribeTask;
            String ofaAppId = messageId;

            defaultApp = FirebaseApp.getInstance(ofaAppId.trim());
            Object instance = defaultApp.get(FirebaseMessaging.class);

            FirebaseMessaging fcmInstance = (FirebaseMessaging) instance;
            if (targetState == SYNC_ENABLE || targetState == REQ_DISABLE)
            {
                getTokenCallback = fcmInstance.deleteToken();
            }

            // States 2, 4 and 5 fetch a token (for 5 only after the deletion has succeeded); state
            // 3 only deletes.
            boolean invalidateToken = targetState != IDLE && targetState != REQ_DISABLE;

            if (invalidateToken)
            {
                subscribeTask = getTokenCallback == null ? fcmInstance.getToken()
                        : getTokenCallback
                                .onSuccessTask(unused -> fcmInstance.getToken());
                subscribeTask.addOnSuccessListener(newToken -> onResult(new SyncResult(1, (String) newToken)))
                        .addOnFailureListener(exception -> handleError(this, exception));
            }
            else
            {
                Task deleteTask = getTokenCallback;
                deleteTask.addOnSuccessListener(TaskExecutors.MAIN_THREAD, unused -> onResult(new SyncResult(1, null)));
                deleteTask.addOnFailureListener(exception -> handleError(this, exception));
            }
        }
    }

    /**
     * Ignores a repeat of the target already running. Otherwise it updates the target and starts a
     * runnable only if none is running; a running one picks up the change in onResult.
     */
    public final void transition(int newState)
    {
        if (state == newState && running)
        {
            return;
        }

        // When ConcatUtil.ordinal of the current state is 2, a request for 2 becomes 5, so the
        // token is deleted and fetched again.
        if (ConcatUtil.ordinal(state) == 2 && newState == REQ_ENABLE)
        {
            newState = SYNC_ENABLE;
        }

        final SharedPreferences p = this.prefs;

        // Requests for 4 or 5 are dropped while no token is stored and the current state is 1 or
        // 3.
        if ((newState == SYNC_DISABLE || newState == SYNC_ENABLE)
                && p.getString("last_fcm_token", null) == null)
        {
            if (state == IDLE || state == REQ_DISABLE)
                return;
        }

        /*
         * A request to delete the token is dropped when no token is stored and nothing is pending.
         */
        if (newState == REQ_DISABLE && p.getString("last_fcm_token", null) == null
                && state == IDLE)
        {
            return;
        }

        /*
         * Persist a changed target state and start a worker unless one is already running.
         */
        if (newState != state)
        {
            state = newState;
            p.edit().putInt("unfinished_task", newState - 1).apply();
        }

        if (!running)
        {
            running = true;
            new SyncRunnable(newState, token, new SyncCompletion(this)).run();
        }
    }
}
