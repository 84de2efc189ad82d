/*
 * Keeps one push channel per kind and turns enable requests into FCM token work and topic
 * subscriptions. Each channel loads its preferences asynchronously. Once they are loaded,
 * onPrefsLoaded runs on the main thread: it creates the TokenSync, applies any enable request
 * recorded by PushChannel.setEnabled, and syncs topics if PushManager.setEnabled has already run.
 * After that, PushManager.setEnabled syncs topics directly. TokenSync reports tokens back through
 * onToken, which subclasses extend after the registered TokenCallbacks are notified.
 */
package com.opera.android.firebase;

import com.google.firebase.FirebaseOptions;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;
import com.opera.android.OperaApplication;
import com.opera.android.utilities.MainThread;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

import unnamed.Dispatcher;
import unnamed.PrefsUtil;
import unnamed.SharedPreferencesSupplier;
import unnamed.TopicSanitizer;

public final class PushManager
{
    public interface TokenCallback
    {
        void onToken(String token);
    }

    public enum ChannelKind
    {
        OPERA_SERVER,
        APPSFLYER,
        FLOW_TOUCH,
        SYNC,
        LEANPLUM,
        NEWS_SERVER,
        MOBILE_CAMPAIGNS;
    }

    public final HashMap<ChannelKind, PushChannel> channels = new HashMap<>();

    public final void register(ChannelKind kind, PushChannel channel)
    {
        channels.put(kind, channel);
    }

    /**
     * Expects kind to be registered. Reading through getSyncer creates the syncer if needed, which
     * may resume a persisted task.
     */
    public final String getLastToken(ChannelKind kind)
    {
        return channels
                .get(kind).getSyncer().prefs.getString("last_fcm_token", null);
    }

    public final void setEnabled(ChannelKind kind, boolean state)
    {
        PushChannel pushChannel = channels.get(kind);
        // dirty starts true, so the first call always proceeds, even when state equals the default
        // false; later calls with an unchanged state return early.
        if (pushChannel.enabled == state && !pushChannel.dirty)
        {
            return;
        }

        // Clearing dirty here also lets onPrefsLoaded sync topics when the syncer does not exist
        // yet.
        pushChannel.dirty = false;
        pushChannel.enabled = state;
        TokenSync tks  = pushChannel.syncer;
        // Without a syncer, topics are synced by onPrefsLoaded once preferences are loaded.
        if (tks != null)
        {
            pushChannel.syncTopics(tks);
        }
    }

    public abstract static class PushChannel
            implements TokenSync.SyncListener
    {
        public final FirebaseOptions config;
        public final Context context;
        /**
         * Set only by PushManager.setEnabled; decides in syncTopics between subscribing and
         * unsubscribing.
         */
        public boolean enabled;
        /**
         * True until PushManager.setEnabled first runs; while true, onPrefsLoaded skips topic
         * syncing.
         */
        public boolean dirty = true;
        public final OfaTokenProvider tokenProvider;
        public TokenSync syncer;
        /**
         * Enable request made before the syncer existed; null when none is pending.
         */
        public Boolean pendingEnabled;
        public HashSet<String> topics;

        public PushChannel(OperaApplication application, Dispatcher dispatcher, FirebaseOptions config)
        {
            // The preferences name is "fcm_" plus the sender id, so channels with different sender
            // ids keep separate token state.
            this(application, dispatcher, config, "fcm_" + config.getGcmSenderId());
        }

        @Deprecated
        public PushChannel(OperaApplication application, Dispatcher dispatcher, FirebaseOptions config, String prefsName)
        {
            this.context = application.getApplicationContext();
            // Once the preferences are loaded, the token syncer is made on the main thread.
            this.prefsProvider = PrefsUtil.create(application, dispatcher, prefsName,
                    prefs -> MainThread.post(this::onPrefsLoaded));
            this.config = config;
            this.tokenProvider = new OfaTokenProvider(this);
            // Posts tokenProvider.get to the main thread through the dispatcher, so the Firebase
            // app name used by getSyncer is resolved, and any separate app initialized, outside
            // the constructor.
            dispatcher.postOnMain(tokenProvider::get).buildAndRun(null);
        }

        /**
         * Makes the token syncer (it may resume a persisted task), then applies an enable request
         * made before it existed and, once the channel's state has been set, its topics.
         */
        public final void onPrefsLoaded()
        {
            TokenSync tks = getSyncer();
            Boolean pending = pendingEnabled;
            if (pending != null)
            {
                pendingEnabled = null;
                tks.transition(pending ? 5 : 4);
            }
            if (!dirty)
            {
                syncTopics(tks);
            }
        }

        /**
         * Subclasses call this first, so TokenCallbacks hear the token before channel-specific
         * handling; the token is null after a deletion.
         */
        @Override
        public void onToken(String senderId, String token, boolean isNewToken)
        {
            for (TokenCallback callback : listeners)
            {
                callback.onToken(token);
            }
        }

        /**
         * true asks the syncer for state 5 and false for 4. Before the syncer exists, true then
         * false keeps true, and false then true ends with true.
         */
        public final void setEnabled(boolean state)
        {
            if (syncer != null)
            {
                syncer.transition(state ? 5 : 4);
            }
            else if (pendingEnabled == null || !pendingEnabled)
            {
                // Without a syncer yet, remember the request; a recorded enable request is not overridden.
                pendingEnabled = state;
            }
        }

        /**
         * Returns no topics by default, so an enabled channel that does not override this
         * unsubscribes from any stored topics.
         */
        public HashSet<String> createTopics()
        {
            return new HashSet<>();
        }

        public final void syncTopics(TokenSync syncer)
        {
            // The syncer is moved to 2 when enabled and to 3 when disabled, before any topic
            // change.
            syncer.transition(enabled ? 2 : 3);

            if (!enabled)
            {
                Set<String> previous = getTopics();
                for (String topic : previous)
                {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                }

                // The stored set is removed only if there was something to unsubscribe.
                if (previous.size() > 0)
                {
                    getPrefs().edit().remove("subscribed_topics").apply();
                }

                previous.clear();
            }
            else
            {
                Set<String> createdTopics = createTopics();
                Pattern topicPattern = TopicSanitizer.pattern;
                HashSet<String> newTopics = new HashSet<>(createdTopics.size());
                for (String topic : createdTopics)
                {
                    String sanitized = TopicSanitizer.sanitize(topic);
                    if (sanitized == null)
                    {
                        continue;
                    }
                    newTopics.add(sanitized);
                }

                Set<String> oldTopics = getTopics();

                // Determine which previously subscribed topics will be removed.
                HashSet<String> topicsToRemove = new HashSet<>(oldTopics);
                // Example: stored {a, b} and created {b, c} unsubscribe a and subscribe c, leaving
                // topics as {b, c}.
                topicsToRemove.removeAll(newTopics);
                for (String topic : topicsToRemove)
                {
                    FirebaseMessaging.getInstance().unsubscribeFromTopic(topic);
                }

                // Determine which new topics will be added to Firebase.
                HashSet<String> topicsToAdd = new HashSet<>(newTopics);
                topicsToAdd.removeAll(oldTopics);
                for (String topic : topicsToAdd)
                {
                    FirebaseMessaging.getInstance().subscribeToTopic(topic);
                    // The cached set is extended and saved after each subscription, so topics
                    // already subscribed stay recorded if later steps do not run.
                    oldTopics.add(topic);
                    getPrefs().edit().putStringSet("subscribed_topics", oldTopics).apply();
                }

                if (!topicsToAdd.isEmpty() || !topicsToRemove.isEmpty())
                {
                    topics = newTopics;

                    // Update stored topics on the application's preferences.
                    if (newTopics.isEmpty())
                    {
                        getPrefs().edit().remove("subscribed_topics").apply();
                    }
                    else
                    {
                        getPrefs().edit().putStringSet("subscribed_topics", topics).apply();
                    }
                }
            }
        }

        public final SharedPreferences getPrefs()
        {
            return prefsProvider.get();
        }

        public final Set<String> getTopics()
        {
            if (topics == null)
                topics = (HashSet<String>) PrefsUtil.getMutableStringSet(getPrefs(), "subscribed_topics");
            return topics;
        }

        public final TokenSync getSyncer()
        {
            // The TokenSync constructor resumes any persisted unfinished task, so the first call
            // can start token work.
            if (syncer == null)
                syncer = new TokenSync(getPrefs(), config.getGcmSenderId(), (String) tokenProvider.get(), this);
            return syncer;
        }

        public final SharedPreferencesSupplier prefsProvider;
        public final org.chromium.base.b<TokenCallback> listeners = new org.chromium.base.b<>();
    }
}
