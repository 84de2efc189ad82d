/*
 * Plays IMA SDK video ads through a MediaPlayerAdapter. The constructor sets up a main-thread
 * Handler, an ad container, SDK settings, one AdPlayerImpl, the display container and the ads
 * loader. AdPlayerImpl is at once the VideoAdPlayer the SDK drives and the listener for loader and
 * manager events. It maps play, pause and stop onto the player in mediaPlayer and forwards results
 * to listener and its display delegate. The outer fields are the shared state:
 * pendingRequestContext decides which loaded event is accepted and adsManager is set when it is.
 * isReady and resumeIfReady need both, plus contentUri, before playback resumes.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.google._ads.interactivemedia.v3.api.Ad;
import com.google._ads.interactivemedia.v3.api.AdDisplayContainer;
import com.google._ads.interactivemedia.v3.api.AdError;
import com.google._ads.interactivemedia.v3.api.AdErrorEvent;
import com.google._ads.interactivemedia.v3.api.AdEvent;
import com.google._ads.interactivemedia.v3.api.AdPodInfo;
import com.google._ads.interactivemedia.v3.api.AdsLoader;
import com.google._ads.interactivemedia.v3.api.AdsManager;
import com.google._ads.interactivemedia.v3.api.AdsManagerLoadedEvent;
import com.google._ads.interactivemedia.v3.api.AdsRenderingSettings;
import com.google._ads.interactivemedia.v3.api.ImaSdkFactory;
import com.google._ads.interactivemedia.v3.api.ImaSdkSettings;
import com.google._ads.interactivemedia.v3.api.UiElement;
import com.google._ads.interactivemedia.v3.api.player.AdMediaInfo;
import com.google._ads.interactivemedia.v3.api.player.ContentProgressProvider;
import com.google._ads.interactivemedia.v3.api.player.VideoAdPlayer;
import com.google._ads.interactivemedia.v3.api.player.VideoProgressUpdate;

import java.net.URI;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class VastAdController {

    /**
     * Handed to AdsRenderingSettings.setUiElements in onAdsManagerLoaded; it holds AD_ATTRIBUTION
     * and COUNTDOWN.
     */
    public static final androidx.collection.ArraySet<UiElement> HIDDEN_UI_ELEMENTS;

    static {
        List<UiElement> uiElements = Arrays.asList(UiElement.AD_ATTRIBUTION, UiElement.COUNTDOWN);
        androidx.collection.ArraySet<UiElement> hiddenUiElements = new androidx.collection.ArraySet<>();

        if (uiElements != null) {
            hiddenUiElements.addAll(uiElements);
        }

        HIDDEN_UI_ELEMENTS = hiddenUiElements;
    }

    /**
     * Initial width and height; -1 means the size is still unknown until an event with ordinal 20
     * supplies VAST media dimensions.
     */
    public static final int[] NO_SIZE = { -1, -1 };

    /**
     * Callback queued in pendingActions and run once when an event with ordinal 0 or 3 arrives.
     */
    public interface BreakListener {
        void onBreakDone();
    }

    public AdsLoader adsLoader;
    public AdsManager adsManager;
    public VideoPlayer mediaPlayer;

    public final Context context;
    public URI contentUri;

    public final FrameLayout adContainer;
    public final AdPlayerImpl playerImpl;
    public final ArrayList<BreakListener> pendingActions = new ArrayList<>();
    public boolean adBreakActive; // set once the pending break listeners have been run

    /**
     * Current {@link AdMediaInfo} used to call {@link VideoAdPlayer.VideoAdPlayerCallback} methods.
     */
    public AdMediaInfo currentAdMedia;

    /**
     * Current video width and height, -1 until known.
     */
    public int videoWidth = NO_SIZE[0];
    public int videoHeight = NO_SIZE[1];

    public final ImaSdkFactory imaSdkFactory;

    public FrameLayout frameLayout;
    /**
     * Seek target consumed and reset to 0 by resumeIfReady.
     */
    public int savedSeekPosition;
    public boolean contentLoaded;
    /**
     * Compared with each loaded event's user request context, so only the matching response is
     * used. onAdError clears it, and isReady requires it to be null.
     */
    public Object pendingRequestContext;
    public final AdDisplayContainer adDisplayContainer;

    public CompanionView companionView;

    public boolean contentPlaying;
    /**
     * When true, skippable ads are discarded instead of sized in the ordinal 20 event.
     */
    public boolean skipEnabled;

    /**
     * Handler to use for tasks that need to be completed on the UI thread.
     */
    public final Handler handler;

    public VastAdCallback listener;
    /**
     * Filled by the SDK through addCallback and notified by notifyCallbacks.
     */
    public final ArrayList<VideoAdPlayer.VideoAdPlayerCallback> callbacks = new ArrayList<>(1);
    public final ArrayList listeners = new ArrayList<>(1);
    public AdErrorCode errorType;
    public String clickThroughUrl;

    /**
     * Posted 100 ms after playAd, and removed on pause, stop and error so that no tick outlives
     * playback.
     */
    public final IndexedRunnable progressRunnable;
    /**
     * A center-cropped ImageView that shows one frame pulled from the content video.
     */
    public final class CompanionView
    {
        public Bitmap staticBitmap;
        public Bitmap cachedBitmap;
        public final ImageView imageView;

        public CompanionView() {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        }

        /**
         * Does nothing without contentUri. The frame is extracted once and cached, but a null
         * result is retried on the next call, and the view is shown only if a bitmap exists.
         */
        public final void showCompanion() {
            if(contentUri != null) {

                if(cachedBitmap == null) {

                    long position = 600000000L;
                    cachedBitmap = AdUtils.extractFrame(position, contentUri.toString());
                }

                if(cachedBitmap != null) {
                    ImageView view = imageView;

                    view.setImageBitmap(cachedBitmap);
                    view.setClickable(true);
                    view.setOnClickListener(new ClickListenerC(this, 2));
                    view.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Implements the player and listener interfaces the SDK calls. All state lives in the
     * enclosing controller, so this class is created only inside it and only by the constructor.
     */
    public final class AdPlayerImpl
        implements VideoAdPlayer,
        ContentProgressProvider,
        AdsLoader.AdsLoadedListener,
        AdErrorEvent.AdErrorListener,
        AdEvent.AdEventListener {

        /**
         * Reports AD_PROGRESS for currentAdMedia, not for the argument, so nothing is reported
         * while currentAdMedia is null. It then restarts the progress tick and starts the native
         * player if it is prepared.
         */
        @Override
        public final void playAd(AdMediaInfo aCurrentAdMediaInfo) {
            notifyCallbacks(currentAdMedia, AdEvent.AdEventType.AD_PROGRESS);

            // Removing first keeps at most one progress tick pending when playAd is called again.
            handler.removeCallbacks(progressRunnable);
            handler.postDelayed(progressRunnable, 100);

            if(mediaPlayer != null)
            {
                MediaPlayerAdapter player = (MediaPlayerAdapter) mediaPlayer;
                // Both branches start a prepared player and set state 4. They differ only in how
                // listeners hear of it: onStarted directly, or PlayerListenerAction with code 9.
                if(contentPlaying) {
                    MediaPlayer nativePlayer = player.player;
                    if (nativePlayer != null && PlayerStates.isPrepared(player.state)) {
                        nativePlayer.start();
                        for (VideoPlayer.Listener playerListener : player.listeners) {
                            playerListener.onStarted();
                        }
                        player.state = 4;
                    }
                } else {
                    MediaPlayer nativePlayer = player.player;
                    if (nativePlayer != null && PlayerStates.isPrepared(player.state)) {
                        nativePlayer.start();
                        ListUtils.forEach(player.listeners, new PlayerListenerAction(9));
                        player.state = 4;
                    }
                }
            }
        }

        /**
         * Media loading is left to the player itself, so this does nothing.
         */
        @Override
        public final void loadAd(AdMediaInfo mediaInfo, AdPodInfo podInfo) {}

        @Override
        public final void pauseAd(AdMediaInfo aCurrentAdMediaInfo) {
            handler.removeCallbacks(progressRunnable);
            if(mediaPlayer != null)
            {
                ((MediaPlayerAdapter) mediaPlayer).pause();
            }
        }

        /**
         * Only a prepared player is stopped and released. The adapter's player is then set to
         * null, so later prepared checks fail until a new player is set.
         */
        @Override
        public final void stopAd(AdMediaInfo aCurrentAdMediaInfo) {
            handler.removeCallbacks(progressRunnable);
            if(mediaPlayer != null)
            {
                MediaPlayerAdapter player = (MediaPlayerAdapter) mediaPlayer;
                MediaPlayer nativePlayer = player.player;
                if (nativePlayer != null && PlayerStates.isPrepared(player.state)) {
                    nativePlayer.stop();
                    player.player.release();
                    player.player = null;
                    player.state = 7;
                }
            }
        }

        /**
         * Returns real progress only while contentPlaying is set and the duration is positive,
         * e.g. position 5000 of 30000; otherwise it returns VIDEO_TIME_NOT_READY.
         */
        @Override
        public final VideoProgressUpdate getAdProgress() {
            VideoProgressUpdate update = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
            if (contentPlaying
                    && mediaPlayer != null
                    && ((MediaPlayerAdapter) mediaPlayer).getDuration() > 0) {
                update =
                        new VideoProgressUpdate(((MediaPlayerAdapter) mediaPlayer).getCurrentPosition(),
                                ((MediaPlayerAdapter) mediaPlayer).getDuration());
            }
            return update;
        }

        @Override
        public final VideoProgressUpdate getContentProgress() {
            return VideoProgressUpdate.VIDEO_TIME_NOT_READY;
        }

        /**
         * Reports the music stream volume as a percentage, truncated: index 7 of max 15 gives 46.
         * A missing AudioManager or a non-positive maximum gives 0.
         */
        @Override
        public final int getVolume() {
            int currentVolume = 0;
            AudioManager audio = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

            if (audio != null) {
                int currentVolumeIndex = audio.getStreamVolume(AudioManager.STREAM_MUSIC);
                int maxVolumeIndex = audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
                currentVolume = maxVolumeIndex <= 0 ? 0 : (int) ((double) currentVolumeIndex / (double) maxVolumeIndex * 100);
            }

            return currentVolume;
        }

        // region IMA Callbacks

        @Override
        public final void onAdsManagerLoaded(AdsManagerLoadedEvent event) {
            // A response for a request other than pendingRequestContext is ignored, so a late
            // answer to an old request cannot replace adsManager.
            if (!ObjectUtils.areEqual(event.getUserRequestContext(), pendingRequestContext))
                return;

            // Ads were successfully loaded, so get the AdsManager instance. AdsManager has
            // events for ad playback and errors.
            adsManager = event.getAdsManager();

            if(adsManager != null)
            {
                // Attach event and error event listeners.
                adsManager.addAdEventListener(this);
                adsManager.addAdErrorListener(this);

                // Set up the rendering settings.
                AdsRenderingSettings adsRenderingSettings =
                        imaSdkFactory.createAdsRenderingSettings();

                // Enables preloading and applies HIDDEN_UI_ELEMENTS before init, because the
                // settings take effect at init.
                adsRenderingSettings.setEnablePreloading(true);
                adsRenderingSettings.setUiElements(HIDDEN_UI_ELEMENTS);

                // Initialize the ads manager.
                adsManager.init(adsRenderingSettings);
            }
        }

        /**
         * Any error drops the pending request and stops progress ticks. LOAD errors reach
         * listener.onLoadFailed as NO_SUITABLE_AD, and all other errors reach the display
         * delegate's onAdFailed as VAST_PLAYBACK_ERROR.
         */
        @Override
        public final void onAdError(AdErrorEvent adErrorEvent) {
            pendingRequestContext = null;
            handler.removeCallbacks(progressRunnable);
            errorType = AdErrorCode.VAST_PLAYBACK_ERROR;
            if (adErrorEvent.getError().getErrorType() == AdError.AdErrorType.LOAD) {
                errorType = AdErrorCode.NO_SUITABLE_AD;

                if (listener != null)
                    listener.onLoadFailed(errorType);
            } else {
                errorType = AdErrorCode.VAST_PLAYBACK_ERROR;

                if (listener != null) {
                    AdDisplayListener displayListener = (AdDisplayListener) listener.displayListener;
                    if (displayListener != null)
                        ((DelegatingAdDisplayListener) displayListener).delegate.onAdFailed(AdErrorCode.VAST_PLAYBACK_ERROR);
                }
            }
        }

        @Override
        public final void onAdEvent(AdEvent event) {
            // event types are matched by their ordinal
            switch (event.getType().ordinal()) {
                // Tells the display delegate the ad was shown and keeps the ad's click-through URL
                // in clickThroughUrl.
                case 15: {
                    if (listener != null) {
                        AdDisplayListener displayListener = (AdDisplayListener) listener.displayListener;
                        if (displayListener != null) {
                            ((DelegatingAdDisplayListener) displayListener).delegate.onAdShown();
                        }
                    }
                    clickThroughUrl = ((com.google._ads.interactivemedia.v3.impl.data.c) event.getAd()).getClickThruUrl();
                    break;
                }
                case 20: {
                    Ad ad = event.getAd();
                    // With skipEnabled, a skippable ad, or one with a positive skip offset, is
                    // discarded: its break is dropped, the manager is destroyed, and the load is
                    // reported failed as VAST_IGNORE_SKIPPABLE_AD.
                    if ((ad.isSkippable() || ad.getSkipTimeOffset() > 0) && skipEnabled) {
                        errorType = AdErrorCode.VAST_IGNORE_SKIPPABLE_AD;

                        if (adsManager != null) {
                            adsManager.discardAdBreak();
                            adsManager.destroy();
                        }

                        if (listener != null) {
                            listener.onLoadFailed(errorType);
                        }
                    } else {
                        int width = ad.getVastMediaWidth();
                        int height = ad.getVastMediaHeight();
                        // Fits the ad's aspect ratio inside the screen. For a 1080x1920 screen and
                        // a 1280x720 ad, width is min(1080, 3413) = 1080 and height is min(1920,
                        // 607) = 607, using integer division.
                        if (width > 0 && height > 0) {
                            DisplayMetrics dm = context.getResources().getDisplayMetrics();
                            videoWidth = Math.min(dm.widthPixels, dm.heightPixels * width / height);
                            videoHeight = Math.min(dm.heightPixels, videoWidth * height / width);
                        }
                    }
                    break;
                }
                // Runs every queued BreakListener once, clears the queue so none runs twice, and
                // marks adBreakActive.
                case 3:
                case 0:
                    for (BreakListener pendingAction : pendingActions)
                        pendingAction.onBreakDone();

                    pendingActions.clear();
                    adBreakActive = true;
                    break;
                // Forwards a click to the display delegate.
                case 2: {
                    if (listener != null) {
                        AdDisplayListener displayListener = (AdDisplayListener) listener.displayListener;
                        if (displayListener != null) {
                            ((DelegatingAdDisplayListener) displayListener).delegate.onAdClicked();
                        }
                    }
                    break;
                }
                default:
                    break;
            }
        }
        // endregion

        @Override
        public final void addCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            // The SDK registers these; they receive the events that notifyCallbacks sends.
            callbacks.add(videoAdPlayerCallback);
        }

        @Override
        public final void removeCallback(VideoAdPlayer.VideoAdPlayerCallback videoAdPlayerCallback) {
            callbacks.remove(videoAdPlayerCallback);
        }

        /**
         * Releases the adapter and sets mediaPlayer to null, so later player calls skip it.
         */
        @Override
        public final void release() {
            if(mediaPlayer != null) {
                ((MediaPlayerAdapter) mediaPlayer).release();
                mediaPlayer = null;
            }
        }
    }

    /**
     * Order matters: playerImpl must exist before the display container is built around it, and
     * the container must exist before the loader. Listeners are added only once the loader exists.
     */
    public VastAdController(Context context) {
        this.context = context;

        contentPlaying = false;
        savedSeekPosition = 0;

        handler = new Handler(Looper.getMainLooper());
        progressRunnable = new IndexedRunnable(this, 7);

        adContainer = new FrameLayout(context);
        imaSdkFactory = ImaSdkFactory.getInstance();
        final ImaSdkSettings sdkSettings = imaSdkFactory.createImaSdkSettings();

        // The SDK will not start ad breaks by itself, and at most 5 VAST redirects are followed.
        sdkSettings.setAutoPlayAdBreaks(false);
        sdkSettings.setMaxRedirects(5);

        playerImpl = new AdPlayerImpl();
        adDisplayContainer =
                ImaSdkFactory.createAdDisplayContainer(adContainer, playerImpl);
        adsLoader = imaSdkFactory.createAdsLoader(new PackageContextWrapper(context, this), sdkSettings, adDisplayContainer);
        adsLoader.addAdErrorListener(playerImpl);
        adsLoader.addAdsLoadedListener(playerImpl);
    }

    /**
     * Sends one event for one ad to every registered callback. It does nothing when adMediaInfo is
     * null, and event types without a case below are ignored. AD_BREAK_STARTED maps to onPlay,
     * AD_BREAK_READY to onLoaded, AD_BREAK_ENDED to onEnded and AD_BREAK_FETCH_ERROR to onError.
     */
    public final void notifyCallbacks(
            AdMediaInfo adMediaInfo,
            AdEvent.AdEventType eventType) {
        if (adMediaInfo == null) {
            return;
        }

        for (VideoAdPlayer.VideoAdPlayerCallback callback : callbacks) {
            switch (eventType) {
                case AD_BUFFERING:
                    callback.onBuffering(adMediaInfo);
                    break;
                case AD_BREAK_STARTED:
                    callback.onPlay(adMediaInfo);
                    break;
                case PAUSED:
                    callback.onPause(adMediaInfo);
                    break;
                case RESUMED:
                    callback.onResume(adMediaInfo);
                    break;
                case AD_BREAK_READY:
                    callback.onLoaded(adMediaInfo);
                    break;
                case AD_BREAK_ENDED:
                    callback.onEnded(adMediaInfo);
                    break;
                case AD_BREAK_FETCH_ERROR:
                    callback.onError(adMediaInfo);
                    break;
                // Uses the same rule as getAdProgress: real position and duration only while
                // contentPlaying is set and the duration is positive.
                case AD_PROGRESS:
                    VideoProgressUpdate adProgress = null;
                    if (contentPlaying && mediaPlayer != null && ((MediaPlayerAdapter) mediaPlayer).getDuration() > 0) {
                        adProgress = new VideoProgressUpdate(
                                ((MediaPlayerAdapter) mediaPlayer).getCurrentPosition(),
                                ((MediaPlayerAdapter) mediaPlayer).getDuration());
                    } else {
                        adProgress = VideoProgressUpdate.VIDEO_TIME_NOT_READY;
                    }
                    callback.onAdProgress(adMediaInfo, adProgress);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * True only after a response has been accepted and the pending request cleared, with both
     * content and an ads manager present.
     */
    public final boolean isReady() {
        return pendingRequestContext == null
                && contentUri != null
                && adsManager != null;
    }

    /**
     * Applies savedSeekPosition at once if the player is prepared, and otherwise hands it to the
     * adapter. savedSeekPosition is reset either way, and ads resume only on a prepared player.
     * For example, a saved 12000 with an unprepared player leaves pendingSeekPosition at 12000 and
     * adsManager paused.
     */
    public final void resumeIfReady() {
        if (isReady() && mediaPlayer != null) {
            int seekPosition = savedSeekPosition;
            if (seekPosition > 0) {
                MediaPlayerAdapter player = (MediaPlayerAdapter) mediaPlayer;
                MediaPlayer nativePlayer = player.player;
                if (nativePlayer != null && PlayerStates.isPrepared(player.state)) {
                    nativePlayer.seekTo(seekPosition);
                    seekPosition = 0;
                }
                // a seek the player could not apply yet stays pending on it
                player.pendingSeekPosition = seekPosition;
                savedSeekPosition = 0;
            }

            if (PlayerStates.isPrepared(((MediaPlayerAdapter) mediaPlayer).state)) {
                adsManager.resume();
            }
        }
    }

}
