/*
 * Declares one sink interface, on top of EventSinkBase, through which callers report browser
 * events of pages, tabs, media, ads, notifications, menus and settings. Every method returns void,
 * so callers get nothing back except through callback arguments. The interface also nests payload
 * types: most are empty final classes, RenderItem carries a speed dial's data, and UnitDetails
 * names two screens.
 */
package unnamed;

import android.util.Pair;
import android.util.SparseArray;

import com.opera.android.browser.BrowserTab;
import com.opera.android.browser.NavigationEntry;
import com.opera.android.downloads.DownloadUtils;

import java.util.EnumSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import unnamed.PermissionHelper.PermissionCallback;
import unnamed.PermissionHelper.PermissionRequest;

/**
 * Classes nested in an interface are implicitly public and static, so outside code names them as
 * BrowserEventSink.Name and creates them without an instance of an implementing class.
 */
public interface BrowserEventSink extends EventSinkBase {
    /** An action taken on the privacy monitor screen. */
    void onAction(MonitorAction action);

    void onAddressChange(AddressInfo address, boolean enabled);

    void onAlertDismiss();

    void onAlertResult(ModeType mode);

    void onAlertShow(String message, int type);

    void onAnimationTime(long time);

    void onAppEvent(int event, long time, boolean enabled);

    void onAppInstall(com.opera.android.settings.SettingsManager.ImageQuality info);

    /**
     * Belongs to a group with onBrowseStart, onHeaderUpdate, onCommitPage, onLoadUrl and
     * onEventLoad, which all start with url and NavigationType and end with a float progress and
     * AdCategory; here an extra int count follows status. Five String parameters in a row mean the
     * compiler cannot catch swapped arguments, so callers must keep this order.
     */
    void onAppLoad(String url, NavigationType type, String title, String urlInfo, String label, String otherUrlInfo, String detail, int status, int count, boolean enabled, float progress, AdCategory params);

    void onAppReady();

    void onAudioFocus(boolean first, boolean second);

    void onAuthRequest(AuthRequest request);

    void onBackPress();

    void onBackgroundState(boolean enabled);

    void onBadge(String text);

    /**
     * One of three methods taking a request together with a RequestCallback and a
     * RequestErrorCallback; onMessageSend and onOpenWindow(WindowRequest, ...) are the others, and
     * any response has to travel through those callbacks because the method returns void.
     */
    void onBeforeUnload(UnloadRequest request, RequestCallback callback, RequestErrorCallback errorCallback);

    void onBlankPage();

    void onBookmarkChange(PageState state);

    /**
     * Has exactly the same parameter list as onHeaderUpdate, so an implementation can tell the two
     * apart only by which method is called.
     */
    void onBrowseStart(String url, NavigationType type, String title, String urlInfo, String label, String otherUrlInfo, String detail, int status, boolean enabled, float progress, AdCategory params);

    void onBrowseTitle(Level4 level, String id);

    void onBrowseFlags(boolean enabled, Set<BrowseFlag> flags);

    /**
     * Each list element pairs two BrowseSpan values in the first and second fields of
     * android.util.Pair.
     */
    void onBrowseLoad(BrowseLoadKind kind, BrowseSpan span, String url, String title, String label, List<Pair<BrowseSpan, BrowseSpan>> spans, BrowseResult result);

    void onBufferEnd();

    void onBufferFlush();

    void onBufferSize(long size);

    /**
     * size is a boxed Long and may be null, unlike the primitive start and end.
     */
    void onCacheEntry(CacheEntry entry, CacheKey key, long start, long end, boolean enabled, Long size);

    void onCacheHit(BrowserAction action);

    /**
     * Five unnamed long values come before url, and their meaning rests only on position.
     */
    void onCacheUpdate(CacheUpdate update, long first, long second, long third, long fourth, long fifth, String url, String title, String label, long time, PageState state);

    void onCaptureEnd();

    void onCaptureStart();

    void onCaptureState(boolean enabled);

    void onCastState(boolean enabled);

    void onCertificateError(CertificateError error);

    void onCloseTab();

    /**
     * Differs from onBrowseStart by a boolean before status; with booleans on both sides of
     * status, swapping first and second still compiles.
     */
    void onCommitPage(String url, NavigationType type, String title, String urlInfo, String label, String otherUrlInfo, String detail, boolean first, int status, boolean second, float progress, AdCategory params);

    /**
     * DownloadUtils.FileType also appears in onGroupTab, onIconChange and onZoomLevel.
     */
    void onContextMenu(DownloadMenuAction action, DownloadUtils.FileType type);

    void onCookieSet(String cookie, boolean first, boolean second);

    void onCreateTab(Level4 level);

    /**
     * One of several callbacks taking a BrowserTab, along with onJsToggle, onLoadTab,
     * onOverlayUpdate, onPageClose, onRouteTab and onWebTab.
     */
    void onDataCount(BrowserTab tab, int count);

    void onDataEvent(DataEvent event);

    /**
     * Shares url, NavigationType, UrlInfo and title with onQueueLoad, but takes start and end
     * values and puts time last.
     */
    void onDataLoad(String url, NavigationType type, UrlInfo urlInfo, String title, long start, long end, LoadParams params, long time);

    /**
     * Five positional ints, with no type to tell them apart.
     */
    void onDataRect(int first, int second, int third, int fourth, int fifth);

    void onDataState(boolean enabled);

    void onDataSync(boolean enabled);

    void onDialogShow(ValueEnum3 value);

    void onDomainChange(String domain);

    /**
     * Takes the same first five parameters as onTransferStart, plus DownloadOptions.
     */
    void onDownloadStart(UrlInfo urlInfo, String fileName, int status, boolean first, boolean second, DownloadOptions options);

    void onDownloadState(boolean enabled);

    void onDragEvent(DragMode drag);

    void onDrawState(boolean first, boolean second);

    void onEnterFullscreen();

    /**
     * added and removed are separate sets; onUserFlags takes the same pair without the leading
     * boolean.
     */
    void onEntryFlags(boolean enabled, EnumSet<UserFlag> added, EnumSet<UserFlag> removed);

    void onEventCall(EventCall call);

    void onEventEnd();

    void onEventFlags(boolean first, boolean second, boolean third);

    /**
     * Unlike the rest of the group, the URL info strings alternate with the int slots defaultSlot
     * and activeSlot, and there is no title or label.
     */
    void onEventLoad(String url, NavigationType type, String urlInfo, int defaultSlot, String otherUrlInfo, int activeSlot, int status, boolean enabled, float progress, AdCategory params);

    void onEventReset();

    void onEventRoute(String route, EventRoute eventRoute, boolean enabled);

    void onEventState(boolean enabled);

    void onExitEdit();

    void onExternalInstall(InstallPrompt prompt);

    void onFaviconChange(FaviconInfo favicon);

    void onFaviconLoad(Level4 level);

    void onFaviconReset();

    void onFileEnd();

    void onFileEvent(MediaFile file, long time);

    void onFindResult(boolean first, boolean second);

    void onFinishLoad();

    void onFocusGain();

    void onFormRequest(FormMode request);

    void onFrameProgress(int progress);

    void onGeolocationHide();

    void onGeolocationShow(GeolocationRequest request);

    void onGestureLoad(GestureSource source, String name, String label, GestureResult result);

    void onGlobalReset();

    void onGoBack();

    void onGoForward();

    void onGroupName(String name);

    void onGroupReset(boolean enabled);

    void onGroupState(boolean enabled);

    void onGroupTab(FinishedSnackbarAction action, DownloadUtils.FileType type);

    /**
     * One of several media callbacks taking SourceType, along with reportPlaybackEvent,
     * onOpenWindow(ReportEvent, ...), reportMediaPlayerOpened and reportMediaPlayerAction.
     */
    void onGroupUpdate(long duration, PlaybackState state, SourceType source, MediaType media, boolean hasVideo);

    void onHeaderChange(int value);

    void onHeaderEnd();

    void onHeaderLoad(HeaderRequest request, HeaderResponse response);

    void onHeaderState(boolean enabled);

    void onHeaderUpdate(String url, NavigationType type, String title, String urlInfo, String label, String otherUrlInfo, String detail, int status, boolean enabled, float progress, AdCategory params);

    void onHideBars();

    void onHistoryEntry(PromptType type, Level4 level, long id, ChoiceValue choice);

    void onHistoryUpdate(long time);

    void onHttpAuth(PickerPresentation presentation, Priority4 previous, String id);

    void onIconChange(DownloadUtils.FileType type);

    void onIdleChange();

    void onImageEnd();

    void onImageLoad(DialogSource source, SaveAction action, Level4 level, boolean changed);

    void onImageReset();

    void onImageResult(boolean enabled, String url, EventOrigin origin, EventType type);

    void onImageState(boolean enabled, ImageInfo image, int width, int height, boolean first, boolean second, boolean third);

    void onInputEvent(ReadingModeState state);

    void onInputFocus(boolean enabled);

    void onInstallPrompt(InstallPrompt prompt);

    void onIntentResult(ShakeAction action, ShakeSource source);

    void onItemInsert(FixedStatusItem item, boolean enabled, long time);

    void onJobEnd();

    void onJobFlags(boolean first, boolean second);

    void onJobReset();

    void onJobStart(MenuModel model);

    void onJobState(boolean enabled);

    void onJsCancel();

    void onJsDone();

    void onJsPrompt(int first, int second, List<String> values);

    void onJsResult(FieldValue value);

    void onJsToggle(BrowserTab tab, boolean enabled);

    void onKeyDown(KeyDownInfo info);

    void onKeyEvent(KeyEventInfo event);

    void onKeyLoad();

    void onKeyReset();

    void onKeyUp();

    /**
     * KeyUpdate also appears, paired with KeyEventInfo, in onYieldResult.
     */
    void onKeyUpdate(NavigationEntry entry, boolean enabled, KeyUpdate update);

    void onKeyboardHide();

    void onKeyboardReset();

    void onKeyboardShow(MainMenuAction action);

    /**
     * The four Bounds arguments share one type, so their meaning depends only on position.
     */
    void onLayoutBounds(Bounds first, Bounds second, Bounds third, Bounds fourth);

    void onLayoutChange(IntConstant3 layout);

    void onLayoutEnd();

    void onLayoutFlush();

    void onLayoutReset();

    void onLayoutState(boolean enabled);

    void onLinkHover(Set<LinkTarget> targets);

    void onLoadTab(BrowserTab tab, boolean enabled);

    /** An ad came into view: its source and slot, its position in the feed, whether tests and an experiment apply. */
    void reportAdShown(String source, int slot, int position, boolean hasTests, boolean fromExperiment);

    /** An ad slot stayed empty: the same keys as reportAdShown and why no ad came. */
    void reportAdNotShown(String source, int slot, int position, boolean hasTests, boolean fromExperiment, AdFailureReason reason);

    /**
     * Matches onCommitPage, with an extra long time before AdCategory.
     */
    void onLoadUrl(String url, NavigationType type, String title, String urlInfo, String label, String otherUrlInfo, String detail, boolean first, int status, boolean second, float progress, long time, AdCategory params);

    void onLocationChange(IntEnum2 value);

    void onLockState(boolean enabled);

    void onMediaEvent(ActionType action);

    /** A playback event of the media player, with its source type (local or remote) and its category (audio or video). */
    void reportPlaybackEvent(PlaybackEvent event, SourceType sourceType, EventCategory category);

    void onMediaStart(MediaFile file, String name, long time);

    void onMemoryUsage(long bytes);

    void onMenuHide();

    void onMenuShow(MenuModel model, MenuAnchor anchor);

    /**
     * Answers go back only through the two callback arguments, as with onBeforeUnload.
     */
    void onMessageSend(MessageRequest request, RequestCallback callback, RequestErrorCallback errorCallback);

    void onMetaEvent(MetaEvent event);

    void onMetaLoad(MetaData data);

    void onMetaRoute(MetaRoute route);

    void onMetaState(boolean enabled);

    void onMetaUpdate(String name, MetaUpdate update);

    void onMouseLeave();

    void onNetworkState(boolean enabled);

    void onNewTab(Level4 level);

    void onNodeEnd();

    void onNodeEvent(NodeType event);

    void onNodeFlags(boolean first, boolean second, boolean third, boolean fourth);

    void onNodeLoad(NodeInfo node, boolean first, boolean second);

    void onNodeReset(boolean enabled);

    void onNodeState(boolean enabled);

    void onNodeTab(PageState state);

    /**
     * onNavigate, onRouteChange and onUpdateItem all take a NavigationEntry and a boolean, and
     * only the method name separates them.
     */
    void onNavigate(NavigationEntry entry, boolean enabled);

    void onOfflineUpdate(String url, long start, long end);

    /**
     * Overloaded with the media onOpenWindow below; the two share no parameter types, so the
     * argument types alone pick the overload.
     */
    void onOpenWindow(WindowRequest request, WindowFeatures features, RequestCallback callback, RequestErrorCallback errorCallback);

    /** The media player was opened from the mini player (why, where to, the item's source and media type). */
    void onOpenWindow(ReportEvent reason, OpenTarget target, SourceType source, MediaType media);

    void onOptionsMenu(OptionsMenu menu);

    void onOrientationChange();

    void onOverlayEvent(ThemeStyle theme, AccentStyle accent);

    void onOverlayFlags(boolean first, boolean second, boolean third);

    /**
     * scale is a boxed Double and may be null; onRouteScale takes the same pair plus a boolean.
     */
    void onOverlayScale(ScaleTarget target, Double scale);

    void onOverlayShow(boolean enabled);

    void onOverlayState(boolean enabled);

    void onOverlayUpdate(BrowserTab tab, OverlayState state, OverlayContent content, OverlayAction action);

    void onPageClose(BrowserTab tab);

    void onPageFocus(Level4 level);

    void onPageLoad(Level4 choice);

    /**
     * Three booleans followed by nine long times, all positional; a caller that shifts one
     * argument still compiles.
     */
    void onPageStats(TrackingType type, boolean first, boolean second, boolean third, long firstTime, long secondTime, long thirdTime, long fourthTime, long fifthTime, long sixthTime, long seventhTime, long eighthTime, long ninthTime);

    /**
     * PermissionRequest and PermissionCallback are the nested types of PermissionHelper, imported
     * above.
     */
    void onPermissionRequest(PermissionRequest request, PermissionCallback callback);

    void onPopupState(boolean enabled);

    /**
     * Values are boxed Integers, so an entry may hold null.
     */
    void onPrefsChange(Map<String, Integer> prefs);

    void onPrefsLoad(String name);

    void onPrintEnd();

    void onPrintRequest(IntModeValue mode);

    void onProgressChange(int progress, int total);

    void onQueueChange(List<QueueItem> items);

    void onQueueClear();

    void onQueueEnd();

    void onQueueFlush();

    void onQueueLoad(String url, NavigationType type, UrlInfo urlInfo, String title, long time, boolean enabled, LoadParams params);

    void onQueueReset();

    void onQueueSync();

    void onQuickAccess(BinaryCode code);

    void onQuit();

    void onRedirect(String url);

    /**
     * Items are keyed by int in an android.util.SparseArray, which avoids boxing the keys.
     */
    void onRenderResult(SiteEvent event, int selected, SparseArray<SiteImpression> items);

    void onRequestFocus(FocusRequest request);

    void onResourceLoad(ResourceInfo resource);

    /** The speed dials shown in the suggestion list, reported when the shown set changes (why, the 1-based position). */
    void onRestoreState(ChangeKind reason, int position, SparseArray<RenderItem> items);

    void onRestoreTime(long time, boolean enabled);

    void onRouteChange(NavigationEntry entry, boolean enabled);

    void onRouteEvent(RouteEvent event);

    void onRouteScale(ScaleTarget target, Double scale, boolean enabled);

    void onRouteTab(BrowserTab tab);

    void onScrollChange(long offset);

    void onScrollEnd(ModeValue mode);

    void onScrollEvent(StatsEvent event);

    void onScrollStart();

    void onScrollState(boolean first, boolean second);

    void onSearchResult(String query, boolean enabled);

    /** The pushed speed-dial folder changed: its id (0 when none) and, for the root folder (id 1), its title. */
    void onSpeedDialFolderChanged(long folderId, String rootTitle);

    /** A step of the page translation (offered, accepted, done ...). */
    void reportTranslationEvent(TranslationEvent event);

    /** The VPN promotion banner came fully into view. */
    void onPromoShown();

    /** An entry of the main menu was used (settings, exit ...). */
    void report(MenuEvent event);

    /**
     * report is overloaded for MenuEvent, UiEvent, PrivacyMonitorAction and StatsAction, so a
     * one-argument report(null) fails to compile as ambiguous; a typed variable or a cast picks
     * the overload.
     */
    void report(UiEvent event);

    /** A problem worth reporting that is not a crash, with what it is about (WallpaperSeasonPicker: no valid wallpapers). */
    void report(String message, ReportCategory category);

    void onSelectionChange(SelectionInfo selection);

    void onSizeChange(int size);

    void onSslError(SslErrorInfo error);

    void onTabCount(int count);

    void onTabEnd();

    void onTabEvent(TabEventInfo event);

    void onTabFlags(boolean enabled);

    void onTabLoad(String message, ReportLevel level);

    void onTabReset();

    void onTabState(boolean enabled);

    void onTabSwitch();

    void onTabSync();

    void onTabTitle(Level level);

    void onTextSelect(TextSelection selection);

    void onTopBar(boolean enabled);

    void onTransferStart(UrlInfo urlInfo, String fileName, int status, boolean first, boolean second);

    void onUnitChange(FieldValue value);

    void onUnitEnd();

    /**
     * Both onUnitEvent overloads take UnitDetails last and differ only in the type of the first
     * argument.
     */
    void onUnitEvent(Priority3 level, UnitDetails source);

    void onUnitEvent(PrivacyFeature feature, UnitDetails source);

    void onUnitLoad(StateType category);

    void onUnitName(String name);

    void onUnitState(boolean enabled);

    void onUpdateHeader(HeaderRequest request);

    void onUpdateItem(NavigationEntry entry, boolean enabled);

    void onUrlUpdate(String url, String title);

    void onUserAgent(String userAgent, String label, UserAgentInfo info);

    void onUserFlags(EnumSet<UserFlag> added, EnumSet<UserFlag> removed);

    void onVersionChange(long version);

    void onVersionEnd();

    void onVersionFlags(boolean enabled);

    void onVersionLoad(FieldValue value);

    void onVersionState(boolean enabled);

    void onVersionUpdate(MediaFile file, String name, long time);

    void onVideoEnd();

    void onVideoStart();

    void onViewState(boolean first, boolean second, String label);

    void onViewportChange(WallpaperFetchResult result, String url);

    /** The referral wallpaper at url was applied (DefaultWallpaperFetcher, before its APPLIED result). */
    void onWallpaperApplied(String url);

    void onVisibleReset();

    void onVolumeChange(int volume);

    void onWaitStart();

    void onWebEnd();

    void onWebFlags(boolean enabled);

    void onWebState(WebStateInfo state, boolean enabled);

    void onWebState2(boolean enabled);

    void onWebTab(BrowserTab tab);

    void onWebTime(long time);

    void onWidgetUpdate(long id, String label);

    void onWifiState(boolean first, boolean second);

    void onWindowClose();

    void onWindowFocus(boolean enabled);

    void onXEnd();

    void onXEvent(ExtraEvent event);

    void onXFlags(boolean first, boolean second, boolean third);

    void onXPageUpdate(Level4 level, Direction direction, String url);

    void onXReset();

    void onXScroll(int offset);

    void onXhrStart();

    void onXhrState(boolean enabled);

    void onXmlResult(CheckResult result);

    void onYEvent(SecondaryEvent event);

    void onYFlush();

    void onYLoad(LoadState state);

    void onYScroll(boolean enabled);

    void onYState(boolean enabled);

    void onYSync();

    void onYUpdate(CookiesPolicy update);

    void onYieldChange(FieldValue value);

    void onYieldEnd();

    void onYieldRequest(YieldRequest request);

    void onYieldResult(KeyEventInfo event, KeyUpdate update);

    void onYieldState(boolean enabled, long time);

    void onZEvent(TertiaryEvent event, boolean enabled);

    void onZFlags(boolean first, boolean second, boolean third);

    void onZLoad(UrlInfo urlInfo, String label);

    void onZReset();

    void onZState(boolean enabled);

    void onZSync(boolean enabled);

    void onZTime(TimedEvent event, long time);

    void onZoomChange(ZoomInfo zoom, ZoomTarget target);

    /**
     * The four booleans in a row (cancelled, deleted, shared, saved) rely on position, and
     * swapping two of them still compiles.
     */
    void onZoomLevel(LevelValue2 state, IntCode mode, boolean cancelled, boolean deleted, boolean shared, boolean saved, DownloadUtils.FileType type);

    void onZoomRequest(Level3 level, boolean source, boolean first, boolean second);

    void onZoomReset(ZoomState state);

    void onZoomState(boolean enabled);

    void onChoice(NotificationChoice choice);

    void onClickRecorded();

    void onClicked();

    void onCompressionState(boolean enabled);

    void onEvent(EventKind kind);

    void onExitDialogResult(Level4 result, boolean clearData);

    void onFeedBottomReached();

    void onFeedResumed();

    void onImpressionRecorded();

    /**
     * Overloaded with logEvent(AnalyticsEvent); the one-argument and two-argument forms cannot be
     * confused.
     */
    void logEvent(String eventType, TrackingCategory category);

    /** A click on the privacy monitor's screens worth counting (the security badges link ...). */
    void logEvent(AnalyticsEvent event);

    void reportStatus(StepType step);

    void onIntent(boolean coldStart, String detail, IntentCategory category, LaunchMode launchMode);

    void onObscuredTouch();

    void onPasswordSavePromptShown();

    void onPushedContentUpdated(boolean success, long elapsedMillis);

    void onSpeedDialsScrolled();

    void onUnlocked();

    void publish(TouchMode mode);

    void record(StatsEvent event);

    /**
     * recordAction, recordClick, recordDismiss, recordShown and refresh(NotificationRequest,
     * boolean) all take the notification as their first argument.
     */
    void recordAction(NotificationRequest notification, boolean action);

    void recordClick(NotificationRequest notification, boolean shown, ClickInfo info);

    void recordDismiss(NotificationRequest notification, boolean all);

    void recordEvent(ResultStatus origin, ReportReason result);

    void recordOrigin(ResultStatus origin);

    void recordShown(NotificationRequest notification, boolean shown, long data);

    /** The media player was opened (from where, the item's duration, audio or video). */
    void reportMediaPlayerOpened(MediaPlayerOrigin origin, long duration, PlayerContentType type);

    /** A transport action (play, pause, seek, skip) on the media player, with its source and kind. */
    void reportMediaPlayerAction(LevelOption action, SourceType source, PlayerContentType type);

    /**
     * refresh has three overloads (no argument, NotificationRequest with a boolean, and
     * OrdinalFlag); update likewise takes either Level4 or OrdinalFlag.
     */
    void refresh();

    void refresh(NotificationRequest notification, boolean updated);

    void refresh(OrdinalFlag flag);

    void removeNotifications(List<Long> ids);

    void report(PrivacyMonitorAction action);

    void report(StatsAction action);

    void reportCrashes(int count);

    /**
     * cleared and kept are two separate EnumSets of BrowsingDataType, and the signature does not
     * force them to be disjoint.
     */
    void reportDataCleared(EnumSet<BrowsingDataType> cleared, EnumSet<BrowsingDataType> kept);

    void reportDefaultBrowserEvent(Level4 level, LevelValue value, PromptEvent event, Priority priority);

    void reportEulaOpened();

    void reportEvent(Level4 level);

    /**
     * Takes UiEvent like report(UiEvent), but the two are separate methods, so each implementation
     * decides how they relate.
     */
    void reportEvent(UiEvent event);

    void reportNativeInfo(String first, String second);

    void reportThirdPartyOpened();

    void reportWebViewState(Level level);

    void reportVpnProWidgetCount(int count);

    void reset();

    void select(Level4 level);

    /**
     * Has the same parameter types in the same order as onXPageUpdate, so arguments meant for one
     * fit the other unchanged.
     */
    void send(Level4 level, Direction direction, String ticket);

    void setAttributionJson(String json);

    void setCampaign(String campaign);

    void setClientId(String clientId);

    void setEnabled(boolean enabled);

    void setLocaleChoice(String locale, Level6 level);

    void setPriority(Level4 priority);

    void setSearchHost(String host);

    void setSuggestUrl(String host, String suggestUrl);

    void setWidgetCount(int count);

    void track(BadgeSource source);

    void trackAction(PageMenuAction action);

    void trackTermsClick();

    void update(Level4 level);

    void update(OrdinalFlag flag);

    // The payloads of the callbacks above that name no class of their own elsewhere.

    final class AddressInfo {
    }

    final class AppInstallInfo {
    }

    final class AuthRequest {
    }

    final class Bounds {
    }

    final class BrowseFlag {
    }

    final class BrowseLoadKind {
    }

    final class BrowseResult {
    }

    final class BrowseSpan {
    }

    final class CacheEntry {
    }

    final class CacheUpdate {
    }

    final class CertificateError {
    }

    final class DataEvent {
    }

    final class DownloadOptions {
    }

    final class EventCall {
    }

    final class EventRoute {
    }

    final class ExtraEvent {
    }

    final class FaviconInfo {
    }

    final class FocusRequest {
    }

    final class GeolocationRequest {
    }

    final class GestureResult {
    }

    final class GestureSource {
    }

    final class HeaderRequest {
    }

    final class HeaderResponse {
    }

    final class ImageInfo {
    }

    final class InstallPrompt {
    }

    final class KeyDownInfo {
    }

    final class KeyEventInfo {
    }

    final class KeyUpdate {
    }

    final class MediaEventInfo {
    }

    final class MediaFile {
    }

    final class MenuAnchor {
    }

    final class MenuModel {
    }

    final class MessageRequest {
    }

    final class MetaData {
    }

    final class MetaEvent {
    }

    final class MetaRoute {
    }

    final class MetaUpdate {
    }

    final class NodeInfo {
    }

    final class OptionsMenu {
    }

    final class OverlayAction {
    }

    final class OverlayContent {
    }

    final class OverlayState {
    }

    final class QueueItem {
    }

    /** One shown speed dial: its category, its index, and its category before when that changed (else null). */
    final class RenderItem {
        public final SpeedDialCategory category;
        public final int index;
        public final SpeedDialCategory originalCategory;

        /**
         * Stores the three values as given, with no checks, so either category argument may be
         * null.
         */
        public RenderItem(SpeedDialCategory category, int index, SpeedDialCategory originalCategory) {
            this.category = category;
            this.index = index;
            this.originalCategory = originalCategory;
        }
    }

    /**
     * Within this interface this nested name takes precedence over any same-named type in the
     * package, so the callback parameters above refer to this class.
     */
    final class RequestErrorCallback {
    }

    final class ResourceInfo {
    }

    final class RestoreState {
    }

    final class ScaleTarget {
    }

    final class SecondaryEvent {
    }

    final class SelectionInfo {
    }

    final class SslErrorInfo {
    }

    final class TextSelection {
    }

    /** The screen a unit event comes from. */
    enum UnitDetails {
        DEFAULT, ONBOARDING
    }


    final class UnloadRequest {
    }

    final class UserAgentInfo {
    }

    enum UserFlag {
    }

    /** The VPN promotion banner was closed by the user and is to be hidden. */
    void hidePromo();
}
