/*
 * Receives the app's Firebase messages, token refreshes and upstream send results, and dispatches
 * them. onMessageReceived finds the PushManager.ChannelKind of a message: for "/topics/" senders
 * it matches topic subscriptions, and for any other sender it matches the GCM sender id. The
 * kind's ordinal then selects a typed main-thread action, a sync invalidation, a filtered
 * notification through pushRouter, a news notification Bundle for PushNotificationService, or a
 * RequestFilter from messageHandlers. onCreate fills pushRouter and messageHandlers before
 * messages are handled. onMessageSent and onSendError maintain the "firebase_xmpp" preferences,
 * which hold pending payloads and retry counts keyed by message id.
 */
package com.opera.android.firebase;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.evlefen.internal.JsonConverter;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.opera.android.OperaApplication;
import com.opera.android.gcm.PushNotificationService;
import com.opera.android.sync.SyncCallable;
import com.opera.android.sync.SyncInvalidations;
import com.google.common.collect.ImmutableMap;
import com.opera.android.utilities.MainThread;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

import org.chromium.base.task.PostTask;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.ActionRunnable4;
import unnamed.ConcatUtil;
import unnamed.DeferredAction4;
import unnamed.DispatchRunnable1;
import unnamed.DispatchRunnable10;
import unnamed.DispatchRunnable9;
import unnamed.DispatchRunnable4;
import unnamed.DispatchRunnable5;
import unnamed.FeedMode;
import unnamed.JsonArrayWrapper;
import unnamed.JsonObjectWrapper;
import unnamed.UriClassifier;
import unnamed.MessageActionFactory;
import unnamed.MessageConverter;
import androidx.collection.ArrayMap;
import unnamed.MobileCampaignsChannelFactory;
import unnamed.NewsActions;
import unnamed.NewsNotification;
import unnamed.OperaServerChannelFactory;
import unnamed.PushContext;
import unnamed.PushDropReason;
import unnamed.PushRouter;
import unnamed.PushStats;
import unnamed.RequestFilter;
import unnamed.RunnableTask2;
import unnamed.SaveTask;
import unnamed.SyncInvalidationStore;
import unnamed.TaskTraitsConstants;
import unnamed.TaskRunnable13;
import unnamed.TokenRefreshRunnable;
import unnamed.UrlUtils;
import unnamed.ViewTaskRunnable;
import unnamed.XmppRetryHelper;

/**
 * The Firebase {@link FirebaseMessagingService} of the app. Incoming messages are routed
 * to the {@link PushManager.PushChannel} they were sent for, using a single actual
 * Firebase {@link FirebaseMessagingService}.
 */
public class OperaFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Built in onCreate and set to null in onDestroy. Values are cast to RequestFilter when a
     * message of ordinal 0 or 6 is dispatched, so each must implement it, and each such kind needs
     * an entry.
     */
    public ImmutableMap<PushManager.ChannelKind, Object> messageHandlers;
    /**
     * Holds the messaging handler and push settings used for ordinal 4 messages; pushSettings is
     * set only in onCreate.
     */
    public final PushRouter pushRouter = new PushRouter();

    @Override
    public final void onCreate() {
        super.onCreate();
        // After a failed startup nothing is set up, and messageHandlers stays null;
        // onMessageReceived and onNewToken return early on the same flag.
        if (((OperaApplication) getApplicationContext()).startupFailed) {
            return;
        }
        Context applicationContext = getApplicationContext();
        // The messaging handler gets the application context here, before any message can be
        // routed to it.
        pushRouter.messagingHandler.onCreate(applicationContext);
        // pushSettings is read on every ordinal 4 message, so it has to be set before one arrives.
        pushRouter.pushSettings = ((OperaApplication) getApplicationContext()).getPushSettings();
        // Keys and handlers are stored alternately.
        // One handler factory per channel kind that delivers messages to this service.
        messageHandlers = ImmutableMap.of(
                PushManager.ChannelKind.OPERA_SERVER, new OperaServerChannelFactory(this),
                PushManager.ChannelKind.MOBILE_CAMPAIGNS, new MobileCampaignsChannelFactory(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        messageHandlers = null;
    }

    // Called when message is received.
    @Override
    public final void onMessageReceived(RemoteMessage message) {
        if (((OperaApplication) getApplicationContext()).startupFailed) {
            return;
        }
        // PushManager.channels maps each ChannelKind to its registered PushChannel, and both
        // matching loops below read it.
        PushManager channels = ((OperaApplication) getApplicationContext()).getFirebaseTracker();
        String from = message.getFrom();
        PushManager.ChannelKind kind = null;
        if (from != null) {
            // The "/topics/" prefix is 8 characters, so "/topics/news" gives the topic "news"; any
            // other sender is treated as a sender id.
            String topic = from.startsWith("/topics/") ? from.substring(8) : null;
            if (topic == null) {
                // Direct messages are matched by the sender id of the channel.
                Iterator iterator = channels.channels.entrySet().iterator();
                // The first channel whose sender id equals the sender wins, so the iteration order
                // of channels decides ties.
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    PushManager.PushChannel channel = (PushManager.PushChannel) entry.getValue();
                    // from is non-null here, so equals is called on it, and a channel with a null
                    // sender id simply does not match.
                    if (from.equals(channel.config.getGcmSenderId())) {
                        kind = (PushManager.ChannelKind) entry.getKey();
                        break;
                    }
                }
            } else {
                // Topic messages are matched by the topics the channel subscribed to.
                Iterator iterator = channels.channels.entrySet().iterator();
                while (iterator.hasNext()) {
                    Map.Entry entry = (Map.Entry) iterator.next();
                    PushManager.PushChannel channel = (PushManager.PushChannel) entry.getValue();
                    // getTopics is cast to HashSet, so a match is an exact string match on the
                    // stripped topic; as above, the first matching entry in iteration order wins.
                    if (((HashSet) channel.getTopics()).contains(topic)) {
                        kind = (PushManager.ChannelKind) entry.getKey();
                        break;
                    }
                }
            }
        }
        // When no channel matched, or there is no sender, the message is the browser's own (a site's
        // web push): DispatchRunnable5 kind 24 hands it to the engine's push delivery on the UI thread,
        // and it never reaches super or any handler.
        if (kind == null) {
            PostTask.c(TaskTraitsConstants.UI_THREAD, new DispatchRunnable5(message, 24));
            return;
        }
        // A matched message that carries a notification payload stops here, before super and
        // before any data handling.
        if (message.getNotification() != null) {
            return;
        }
        super.onMessageReceived(message);
        // Dispatch is by enum ordinal, so reordering the PushManager.ChannelKind constants changes
        // which branch handles a channel; ordinal 1 and ordinals above 6 end in an early return.
        int ordinal = kind.ordinal();
        // An ordinal 2 message carries a numeric "type" that selects one main-thread action, and
        // handling ends after the switch whatever the type.
        if (ordinal == 2) {
            message.getMessageId();
            Map<String, String> params = message.getData();
            OperaApplication app = (OperaApplication) getApplicationContext();
            PushContext pushContext = new PushContext(app, 6);
            MessageActionFactory factory = new MessageActionFactory(pushContext);
            // The data map is read as an ArrayMap; a missing or non-numeric "type" ends handling
            // silently, so "8" selects the payload case and "x" returns.
            String type = (String) ((ArrayMap) params).getOrDefault("type", null);
            if (type == null) {
                return;
            }
            int typeCode;
            try {
                typeCode = Integer.parseInt(type);
            } catch (NumberFormatException ignored) {
                return;
            }
            String payloadJson;
            String senderId;
            String value;
            String itemId;
            String groupId;
            // Each case reads only the fields it needs and posts its work to the main thread;
            // unknown type codes, including 10 to 20, are ignored.
            switch (typeCode) {
                case 1:
                    // Types 1, 2 and 7 need no fields and post at once.
                    MainThread.post(new DispatchRunnable1(pushContext, 20));
                    break;
                case 2:
                    MainThread.post(new ViewTaskRunnable(pushContext, 20));
                    break;
                case 3:
                    ArrayMap fields = (ArrayMap) params;
                    String idString = (String) fields.getOrDefault("id", null);
                    String createdBy = (String) fields.getOrDefault("created_by", null);
                    String metadata = (String) fields.getOrDefault("metadata", null);
                    String content = (String) fields.getOrDefault("content", null);
                    String contentUrl = (String) fields.getOrDefault("content_url", null);
                    String ivMetadata = (String) fields.getOrDefault("iv_metadata", null);
                    String ivContent;
                    // When "iv_metadata" is absent, the single "iv" field serves as both IVs;
                    // otherwise "iv_content" must be present too.
                    if (ivMetadata == null) {
                        ivMetadata = (String) fields.getOrDefault("iv", null);
                        ivContent = ivMetadata;
                    } else {
                        ivContent = (String) fields.getOrDefault("iv_content", null);
                    }
                    // contentUrl is the only optional field, and any other missing field drops the
                    // message.
                    if (idString == null || createdBy == null || metadata == null ||
                            content == null || ivMetadata == null || ivContent == null) {
                        return;
                    }
                    long id;
                    try {
                        id = Long.parseLong(idString);
                    } catch (NumberFormatException ignored) {
                        // A non-numeric id skips the post; break and return end the same way here,
                        // because only a return follows the switch.
                        break;
                    }
                    MainThread.post(new DispatchRunnable9(pushContext, id, createdBy, metadata,
                            content, contentUrl, ivMetadata, ivContent));
                    break;
                case 4:
                    value = (String) ((ArrayMap) params).getOrDefault("id", null);
                    if (value == null) return;
                    long parsedId;
                    try {
                        parsedId = Long.parseLong(value);
                    } catch (NumberFormatException ignored) {
                        break;
                    }
                    // Type 4 needs a numeric "id": "42" posts with 42L, while "4a" posts nothing.
                    MainThread.post(new DispatchRunnable10(pushContext, parsedId));
                    break;
                case 5:
                    itemId = (String) ((ArrayMap) params).getOrDefault("id", null);
                    if (itemId == null) return;
                    // Types 5, 6 and 21 pass their single field on unparsed, and a missing field
                    // drops the message.
                    MainThread.post(new TaskRunnable13(pushContext, 7, itemId));
                    break;
                case 6:
                    groupId = (String) ((ArrayMap) params).getOrDefault("group_id", null);
                    if (groupId == null) return;
                    MainThread.post(new DeferredAction4(pushContext, 9, groupId));
                    break;
                case 7:
                    MainThread.post(new DispatchRunnable4(pushContext, 24));
                    break;
                case 8:
                    payloadJson = (String) ((ArrayMap) params).getOrDefault("payload", null);
                    // A missing payload is ignored, and malformed JSON or any JSONException while
                    // reading "action" posts nothing.
                    if (payloadJson == null) break;
                    JsonObjectWrapper payload = null;
                    try {
                        payload = new JsonObjectWrapper(payloadJson);
                        String action = payload.getString("action");
                        MainThread.post(new ActionRunnable4(4, pushContext, action, payload));
                    } catch (JSONException ignored) {
                    }
                    break;
                case 9:
                    value = (String) ((ArrayMap) params).getOrDefault("key_type", null);
                    if (value != null) {
                        // Only this case goes through the MessageActionFactory rather than the
                        // PushContext directly.
                        MainThread.post(new SaveTask(factory, 14, value));
                    }
                    break;
                case 21:
                    senderId = (String) ((ArrayMap) params).getOrDefault("sender_id", null);
                    if (senderId == null) return;
                    MainThread.post(new RunnableTask2(pushContext, 12, senderId));
                    break;
                default:
                    break;
            }
            return;
        } else if (ordinal == 3) {
            String invalidation = (String) ((ArrayMap) message.getData()).getOrDefault("invalidation", null);
            FutureTask task = null;
            // With no listener the invalidation is stored through SyncInvalidationStore instead of
            // being handed over; the check and the hand-off both happen while
            // SyncInvalidations.lock is held.
            synchronized (SyncInvalidations.lock) {
                if (SyncInvalidations.listener == null) {
                    SyncInvalidationStore.save(this, invalidation);
                } else {
                    List list;
                    boolean invalidateAll = true;
                    // An absent field gives an empty list with invalidateAll true, and a present
                    // one gives a one-item list with invalidateAll false.
                    if (invalidation == null) {
                        list = Collections.emptyList();
                    } else {
                        list = Collections.singletonList(invalidation);
                        invalidateAll = false;
                    }
                    SyncInvalidations.Listener listener = SyncInvalidations.listener;
                    task = new FutureTask<>(new SyncCallable(this, listener, list, invalidateAll));
                    // The task runs on the listener's own executor; only its submission happens
                    // under the lock.
                    listener.getSyncExecutor().execute(task);
                }
            }
            // The wait happens after the synchronized block, so the lock is not held while the
            // executor works; when the invalidation was only stored there is nothing to wait for.
            if (task == null) {
                return;
            }
            // Wait until the invalidation has been handled.
            try {
                task.get();
            } catch (InterruptedException | ExecutionException ignored) {
            }
            return;
        } else if (ordinal == 4) {
            PushRouter router = this.pushRouter;
            Map<String, String> map = message.getData();
            String url = null;
            boolean showNotification = false;
            // When push is disabled, the message is reported as dropped with
            // PushDropReason.DISABLED and is never shown.
            if (!router.pushSettings.isEnabled("")) {
                PushStats.get().reportDropped(MessageConverter.fromData(map), true, PushDropReason.DISABLED);
            } else {
                // A URL is taken only from an "lp_message" whose "_lpx" JSON has a "__name__" of
                // "Open URL" and a string "URL"; every other message keeps url null.
                if (((ArrayMap) map).containsKey("lp_message")) {
                    Map<String, Object> lpx = JsonConverter.fromJson((String) ((ArrayMap) map)
                            .getOrDefault("_lpx", null));
                    if (lpx != null) {
                        Object name = lpx.get("__name__");
                        if (name instanceof String && "Open URL".equals((String) name)) {
                            Object urlObject = lpx.get("URL");
                            if (urlObject instanceof String) {
                                url = (String) urlObject;
                            }
                        }
                    }
                }
                // If UrlUtils.isValid rejects the URL, the message is shown anyway; only a valid
                // URL is classified first.
                if (UrlUtils.isValid(url)) {
                    int resolution = UriClassifier.classify(Uri.parse(url), this);
                    // Classifications 2 and 4 drop the message with REJECTED_URL and
                    // UNSUPPORTED_URL, and any other result shows it.
                    if (resolution == 2) {
                        PushStats.get().reportDropped(MessageConverter.fromData(map), true,
                                PushDropReason.REJECTED_URL);
                    } else if (resolution == 4) {
                        PushStats.get().reportDropped(MessageConverter.fromData(map), true,
                                PushDropReason.UNSUPPORTED_URL);
                    } else {
                        showNotification = true;
                    }
                } else {
                    showNotification = true;
                }
            }
            if (showNotification) {
                // A shown message is reported only after the handler has processed it, and a
                // dropped message was reported above and is never shown.
                router.messagingHandler.onMessageReceived(message, getApplicationContext());
                PushStats.get().reportShown(MessageConverter.fromData(map), true);
            }
            return;
        } else if (ordinal == 5) {
            // Ordinal 5 builds a notification Bundle from the JSON in "extra" and from the "uri"
            // dashboard link, then starts PushNotificationService with it.
            Map<String, String> map = message.getData();
            // When "extra" is missing or is not valid JSON, parsedData still gets "origin" and the
            // service is still started.
            Bundle parsedData = new Bundle();
            String param = (String) ((ArrayMap) map).getOrDefault("extra", null);
            if (param != null) {
                Bundle data = null;
                try {
                    // Each value of the "extra" object is read as a string, and a single
                    // JSONException discards the whole object, not just one key.
                    data = new Bundle();
                    JSONObject extra = new JSONObject(param);
                    for (Iterator<String> it = extra.keys(); it.hasNext(); ) {
                        String key = it.next();
                        data.putString(key, extra.getString(key));
                    }
                } catch (JSONException ignore) {
                    data = null;
                }
                if (data != null) {
                    ArrayMap p = (ArrayMap) map;
                    // The "ab_li" icon is written first, so a "large_icon" in extra, written
                    // later, overrides it.
                    String icon = (String) p.getOrDefault("ab_li", null);
                    if (icon != null) {
                        parsedData.putString("news_icon_url", icon);
                    }
                    // Any backend other than "discover", including a missing one, means
                    // FeedMode.NewsFeed; show_news_backend follows the FeedMode ordinal and reads
                    // "discover" only for ordinal 1.
                    boolean isDiscover = "discover".equals(data.getString("backend"));
                    FeedMode backend = isDiscover ? FeedMode.Discover : FeedMode.NewsFeed;
                    parsedData.putInt("news_backend", backend.code);
                    parsedData.putString("show_news_backend",
                            backend.ordinal() != 1 ? "newsfeed" : "discover");
                    String id = data.getString("id");
                    if (id != null) {
                        // The string id is reduced to its hashCode, so two different ids can map
                        // to the same int.
                        parsedData.putInt("id", id.hashCode());
                    }
                    // push_title becomes the header, while title fills both the title and the
                    // article title.
                    String subtitle = data.getString("push_title");
                    if (subtitle != null) {
                        parsedData.putString("news_header_title", subtitle);
                    }
                    String title = data.getString("title");
                    if (title != null) {
                        parsedData.putString("title", title);
                        parsedData.putString("show_article_title", title);
                    }
                    String body = data.getString("text");
                    if (body != null) {
                        parsedData.putString("text", body);
                    }
                    String image = data.getString("large_icon");
                    if (image != null) {
                        parsedData.putString("news_icon_url", image);
                    }
                    String articles = data.getString("articles");
                    if (articles != null) {
                        parsedData.putString("news_digest_articles", articles);
                    }
                    String hintText = data.getString("hint_text");
                    if (hintText != null) {
                        parsedData.putString("show_article_hint_text", hintText);
                    }
                    String hintScrollPos = data.getString("hint_scroll_pos");
                    if (hintScrollPos != null) {
                        // An unparsable scroll position leaves the key unset rather than storing
                        // 0.
                        int pos = 0;
                        try {
                            pos = Integer.parseInt(hintScrollPos);
                            parsedData.putInt("show_article_hint_scroll_pos", pos);
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    String backDest = data.getString("back_dest");
                    if (backDest != null) {
                        parsedData.putString("show_article_back_dest", backDest);
                    }
                    String flagsText = data.getString("flags");
                    // Flags default to 0 when absent or unparsable. For example, "13" (binary
                    // 1101) turns on sound, lights and heads-up but not vibration, and with bit 16
                    // clear show_state is 1.
                    int flags = 0;
                    if (flagsText != null) {
                        try {
                            flags = Integer.parseInt(flagsText);
                        } catch (NumberFormatException ignore) {
                        }
                    }
                    parsedData.putBoolean("enable_sound", (flags & 1) != 0);
                    parsedData.putBoolean("enable_vibration", (flags & 2) != 0);
                    parsedData.putBoolean("enable_lights", (flags & 4) != 0);
                    parsedData.putBoolean("force_heads_up", (flags & 8) != 0);
                    parsedData.putInt("show_state", (flags & 16) == 0 ? 1 : 0);
                    // match_id is kept only when it parses as a long.
                    String matchId = data.getString("match_id");
                    if (matchId != null) {
                        long lMatchId = 0;
                        try {
                            lMatchId = Long.parseLong(matchId);
                            parsedData.putLong("action_show_match_id", lMatchId);
                        } catch (NumberFormatException ignored) {
                        }
                    }
                    // The logos field is a JSON array whose first two items are the home and away
                    // logos; an error reading either item stores neither, because both puts come
                    // after both reads.
                    String publishersLogo = data.getString("publishers_logo");
                    if (publishersLogo != null) {
                        try {
                            JsonArrayWrapper logoArr = new JsonArrayWrapper(publishersLogo);
                            String homeLogo = logoArr.getString(0);
                            String awayLogo = logoArr.getString(1);
                            parsedData.putString("home_team_logo", homeLogo);
                            parsedData.putString("away_team_logo", awayLogo);
                        } catch (JSONException ignored) {
                        }
                    }
                    String uriString = (String) p.getOrDefault("uri", null);
                    if (!TextUtils.isEmpty(uriString) && uriString.startsWith("opera://dashboard")) {
                        // news_backend is always set above once extra has parsed, so this maps its
                        // code back to a FeedMode; a code that matches no mode skips all action
                        // fields.
                        int backendCode = parsedData.getInt("news_backend");
                        FeedMode dashboardBackend = null;
                        for (FeedMode mode : FeedMode.values()) {
                            if (backendCode == mode.code) {
                                dashboardBackend = mode;
                                break;
                            }
                        }
                        if (dashboardBackend != null) {
                            Bundle actionBundle = new Bundle();
                            Uri uri = Uri.parse(uriString);
                            NewsActions.NewsAction action1 = null;
                            boolean excluded = false;
                            // main_feed must match exactly, while match URIs are matched by
                            // prefix; other dashboard URIs take their action from the "type" query
                            // parameter.
                            if (uri.toString().equals("opera://dashboard/main_feed")) {
                                action1 = new NewsActions.NewsAction(NewsNotification.Type.NEWS_ARTICLE, 5);
                            } else if (uri.toString().startsWith("opera://dashboard/match")) {
                                action1 = new NewsActions.NewsAction(NewsNotification.Type.LIVE_SCORE, 9);
                            } else {
                                String feedType = uri.getQueryParameter("type");
                                if (!TextUtils.isEmpty(feedType)) {
                                    actionBundle.putString("newsfeed_type", feedType);
                                }
                                // A missing type is looked up as "" in excludedTypes. An excluded
                                // type suppresses every action field below, while a type with no
                                // entry in actionsByType still lets the query fields through.
                                if (NewsActions.excludedTypes.contains(feedType == null ? "" : feedType)) {
                                    excluded = true;
                                } else if (!TextUtils.isEmpty(feedType)) {
                                    action1 = NewsActions.actionsByType.get(feedType);
                                }
                            }
                            if (!excluded) {
                                if (action1 != null) {
                                    int actionKind = action1.actionKind;
                                    // Action kind 4 on the NewsFeed backend uses action type 6,
                                    // and every other kind is mapped by ConcatUtil.actionTypeOf.
                                    if (actionKind == 4 && dashboardBackend == FeedMode.NewsFeed) {
                                        actionBundle.putInt("notification_action_type", 6);
                                    } else {
                                        actionBundle.putInt("notification_action_type",
                                                ConcatUtil.actionTypeOf(actionKind));
                                    }
                                    actionBundle.putInt("notification_type", action1.type.id);
                                }
                                // Each query parameter below is copied only when present, and
                                // whether or not an action was found.
                                String newsId = uri.getQueryParameter("news_id");
                                if (newsId != null) {
                                    actionBundle.putString("show_article_news_id", newsId);
                                }
                                String newsEntryId = uri.getQueryParameter("news_entry_id");
                                if (newsEntryId != null) {
                                    actionBundle.putString("tracking_id", newsEntryId);
                                    actionBundle.putString("news_article_id", newsEntryId);
                                    actionBundle.putString("show_article_article_id", newsEntryId);
                                }
                                String requestId = uri.getQueryParameter("request_id");
                                if (requestId != null) {
                                    actionBundle.putString("show_news_request_id", requestId);
                                }
                                String category = uri.getQueryParameter("category");
                                if (category != null) {
                                    actionBundle.putString("news_category", category);
                                    actionBundle.putString("newsfeed_category", category);
                                }
                                String hotTopicId = uri.getQueryParameter("hot_topic_id");
                                if (hotTopicId != null) {
                                    // hot_topic_id is read after category, so when both are
                                    // present news_category holds the hot topic id.
                                    actionBundle.putString("news_category", hotTopicId);
                                    actionBundle.putString("newsfeed_hot_topic", hotTopicId);
                                }
                                String recommendType = uri.getQueryParameter("recommend_type");
                                if (recommendType != null) {
                                    actionBundle.putString("newsfeed_recommend_type", recommendType);
                                }
                                String openType = uri.getQueryParameter("open_type");
                                if (openType != null) {
                                    actionBundle.putString("show_article_open_type", openType);
                                }
                                String originalUrl = uri.getQueryParameter("original_url");
                                if (originalUrl != null) {
                                    actionBundle.putString("show_article_final_url", originalUrl);
                                }
                                String transcodedUrl = uri.getQueryParameter("transcoded_url");
                                // The reader-mode URL is always kept for NewsFeed, kept for
                                // Discover only when it differs from original_url, and dropped for
                                // any other backend.
                                if (transcodedUrl != null && (dashboardBackend == FeedMode.NewsFeed
                                        || dashboardBackend == FeedMode.Discover
                                        && !transcodedUrl.equals(originalUrl))) {
                                    actionBundle.putString("show_article_reader_mode_url", transcodedUrl);
                                }
                                String source = uri.getQueryParameter("source");
                                if (source != null) {
                                    actionBundle.putString("news_domain", source);
                                }
                                String ruleId = uri.getQueryParameter("rule_id");
                                if (ruleId != null) {
                                    actionBundle.putString("rule_id", ruleId);
                                }
                                // The action fields are collected in their own bundle and merged
                                // only after the excluded check has passed.
                                parsedData.putAll(actionBundle);
                            }
                        }
                    }
                }
            }
            // origin 1 is added to every notification from this path, whether or not extra parsed.
            parsedData.putInt("origin", 1);
            Intent intent = new Intent("com.opera.android.gcm.NEW_PUSH_NOTIFICATION")
                    .setClass(this, PushNotificationService.class);
            if (!parsedData.isEmpty()) {
                intent.putExtras(parsedData);
            }
            PushNotificationService.startService(this, intent);
            return;
        } else if (ordinal != 0 && ordinal != 6) {
            return;
        }
        // Only ordinals 0 and 6 reach here, and the handler receives the message id and the data
        // map.
        RequestFilter listener = (RequestFilter) messageHandlers.get(kind);
        listener.accept(message.getMessageId(), message.getData());
    }

    public static final int DEFAULT_INDEX = 0;

    @Override
    public final void onNewToken(String token) {
        // super runs even after a failed startup; only the refresh work is skipped.
        super.onNewToken(token);
        if (((OperaApplication) getApplicationContext()).startupFailed) {
            return;
        }
        // The runnable receives this service and 17 but not the token string, and it runs on the
        // main thread.
        MainThread.post(new TokenRefreshRunnable(this, 17));
    }

    @Override
    public final void onMessageSent(String messageId) {
        super.onMessageSent(messageId);
        // Only message ids that parse as non-negative ints are tracked in "firebase_xmpp", and any
        // other id is ignored.
        if (!TextUtils.isEmpty(messageId)) {
            int id = -1;
            try {
                id = Integer.parseInt(messageId);
            } catch (NumberFormatException ignored) {
            }
            if (id >= 0) {
                // Removing both the payload and its "_retry_cnt" entry clears the state kept for
                // the message once it has been sent.
                getSharedPreferences("firebase_xmpp", Context.MODE_PRIVATE).edit().remove(messageId)
                        .remove(messageId + "_retry_cnt").apply();
            }
        }
    }

    @Override
    public final void onSendError(String messageId, Exception exception) {
        super.onSendError(messageId, exception);
        if (!TextUtils.isEmpty(messageId)) {
            int id = -1;
            try {
                id = Integer.parseInt(messageId);
            } catch (NumberFormatException ignored) {
            }
            if (id >= 0) {
                SharedPreferences sharedPreferences = getSharedPreferences("firebase_xmpp", Context.MODE_PRIVATE);
                // Retries are capped: counts 0, 1 and 2 each resend and raise the count, while at
                // 3 nothing is sent and the payload stays stored, so a message is resent at most
                // three times.
                if (sharedPreferences.getInt(messageId + "_retry_cnt", 0) <= 3) {
                    int retryCount = sharedPreferences.getInt(messageId + "_retry_cnt", 0);
                    String payload = null;
                    if (retryCount < 3) {
                        payload = sharedPreferences.getString(messageId, null);
                    }
                    // A message with no stored payload is not resent, and its count does not
                    // change.
                    if (payload != null) {
                        XmppRetryHelper.resend(this, messageId, payload);
                        // The count is read again after XmppRetryHelper.resend and stored
                        // incremented by one.
                        int count = sharedPreferences.getInt(messageId + "_retry_cnt", 0);
                        sharedPreferences.edit().putInt(ConcatUtil.concat(messageId, "_retry_cnt"), count + 1)
                                .apply();
                    }
                }
            }
        }
    }
}
