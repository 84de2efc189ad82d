/*
 * Routes callbacks from many unrelated APIs into one adapter object, which casts the stored
 * target, and often the incoming value, to whatever types that callback works on, then acts on
 * them. The constructor's kind fixes which branch runs in the multi-branch methods onChanged,
 * apply, invoke and test. Every other override assumes a single target type. Nothing here checks
 * types up front, so a target or value of the wrong type only fails, with a cast exception, when
 * the callback actually fires. Both target and kind are fixed at construction, and the adapter
 * keeps no other state between calls.
 */
package unnamed

import J.N

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Rect
import android.os.Build
import android.util.Pair
import android.util.Size
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.evlefen.internal.FileTransferManager
import com.evlefen.internal.Request
import com.browser.operb.R
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.exoplayer2.util.FlagSet
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.common.collect.ImmutableList
import com.opera.android.BrowserActivity
import com.opera.android.GeneralPrefs
import com.opera.android.bar.BarLayout
import com.opera.android.bar.OmniBar
import com.opera.android.bar.ToolbarController
import com.opera.android.browser.OperaPageRootView
import com.opera.android.browser.chromium.ChromiumContent
import com.opera.android.browser.webauth.AuthenticatorRequest
import com.opera.android.custom_views.BottomIndicatorButton
import com.opera.android.custom_views.FadingScrollView
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher
import com.opera.android.custom_views.SideMarginContainer
import com.opera.android.favorites.FavoriteItem
import com.opera.android.favorites.FavoriteGridPresenter
import com.opera.android.favorites.SuggestedFavoritesHeader
import com.opera.android.feed.FeedPage
import com.opera.android.loc.PendingLanguageChoice
import com.opera.android.media.MediaPlayerFullscreenFragment
import com.opera.android.messengers.MessengerMatcher
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel
import com.opera.android.settings.BasePasswordsSettingsFragment
import com.opera.android.settings.ConfirmDialog
import com.opera.android.settings.PasswordInfoFragment
import com.opera.android.settings.vpn.VpnLocationAdapter
import com.opera.android.settings.vpn.VpnLocationsFragment
import com.opera.android.startup.WelcomeActivity
import com.opera.android.suggested_sites.SuggestedSitesManager
import com.opera.android.tabui.TabGalleryContainer
import com.opera.android.touch.TouchConnection
import com.opera.android.translate_web_pages.NavEntryTranslationDataHelper
import com.opera.android.ui.DialogQueue
import com.opera.android.ui.AlertDialogRequest
import com.opera.android.ui.DialogRequest
import com.opera.android.ui.SheetDialog
import com.opera.android.utilities.ImageLoader
import com.opera.android.utilities.MainThread
import com.opera.android.vpn.VpnProInstaller
import com.opera.android.wallpaper.RoundedPreviewDrawable
import com.opera.android.wallpaper.WallpaperRepository
import com.opera.android.wallpaper.WallpaperSelection
import com.opera.api.Callback

import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.HashSet
import javax.crypto.spec.SecretKeySpec

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

/**
 * Because target is nullable and every override casts it with a plain as, a null target makes any
 * callback throw as soon as it is invoked.
 */
class SwitchingCallbackAdapter constructor(
    val target: Any?, 
    kind: Int): androidx.lifecycle.Observer<Any?>, TaskScheduler.Task, Request.ResponseCallback, OmniBar.BarFactory, ConfirmationDialog.ResultListener, ErrorListener, MultiTypeAdapter.ItemBinder<Any?, RecyclerView.ViewHolder>, AlertDialogRequest.ButtonListener, Mapper<Any?, Any?>, EventHandler, DialogRequest.ShowListener, TaskScheduler.Startable, AspectRatioFrameLayout.AspectRatioListener, ListenerSet.ListenerEvent<Any?>, SuccessListener<Any?>, FavoriteActions.Handler, RecyclerViewEmptyViewSwitcher.EmptyChecker, ConfirmDialog.ResultCallback, SideMarginContainer.Listener, ValueFunction, ItemPredicate, ListenerSet.EventInvoker<Any?>, Runnable {
    /**
     * kind selects the branch in onChanged, apply, invoke and test. Every other override ignores it.
     */
    val kind: Int = kind
    /**
     * LiveData calls this with each emitted value. The chosen branch casts value to its own
     * expected type, so the observed LiveData must emit that type. Branches that ignore value only
     * use the emission as a signal to refresh their target.
     */
    override open fun onChanged(value: Any?) {
        // Kinds 0 to 10 have their own branches. Any other value rebuilds a WallpaperRepository's list.
        when (kind) {
            // Colors are compared with equals before being written, so an equal FavoriteColors
            // emitted again causes no redraw.
            0 -> {
                val header = target as SuggestedFavoritesHeader
                val colors = value as FavoriteColors
                if (colors != header.colors) {
                    header.colors = colors
                    header.updateColors()
                }
            }
            // Derives favorite tile colors from the wallpaper's darkness, installs the wallpaper
            // drawable with any saved zoom and focus, updates the root tint, and relayouts the
            // feed list.
            1 -> {
                val page = target as FeedPage
                val selection = value as WallpaperSelection
                val colorsValue: MutableState<FavoriteColors> = page.favoriteColors
                val context: Context = page.recyclerView.context
                val colors: FavoriteColors
                // Dark wallpapers get white text with a shadow and a translucent white accent.
                // Light wallpapers get dark text with no shadow. The three attribute-based colors
                // are the same in both cases.
                if (selection.info.isDark) {
                    val text: ColorRef = ColorRef.fromColorRes(R.color.white)
                    val resources: Resources = context.resources
                    // applyDimension converts dp to pixels by screen density. At density 2.0 the
                    // 3dp blur radius becomes 6px and each 0.5dp offset becomes 1px.
                    val radius: Float = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 3.0f, resources.displayMetrics)
                    val dx: Float = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics)
                    val dy: Float = android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_DIP, 0.5f, resources.displayMetrics)
                    val shadowColor: Int = ColorCompat.Api23.getColor(context, R.color.black_50)
                    val shadow = TextShadow(radius, dx, dy, shadowColor)
                    colors = FavoriteColors(
                        text,
                        shadow,
                        ColorRef.fromAttr(R.attr.favoriteItemShadowOnWallpaperColor),
                        ColorRef.fromAttr(R.attr.favoriteItemFolderBackgroundOnWallpaperColor),
                        ColorRef.fromAttr(R.attr.favoriteItemIconBackgroundOnWallpaperColor),
                        ColorRef.fromColorRes(R.color.white),
                        ColorRef.fromColorRes(R.color.white_20))
                } else {
                    colors = FavoriteColors(
                        ColorRef.fromColorRes(R.color.black_87),
                        TextShadow.NONE,
                        ColorRef.fromAttr(R.attr.favoriteItemShadowOnWallpaperColor),
                        ColorRef.fromAttr(R.attr.favoriteItemFolderBackgroundOnWallpaperColor),
                        ColorRef.fromAttr(R.attr.favoriteItemIconBackgroundOnWallpaperColor),
                        ColorRef.fromColorRes(R.color.black_87),
                        ColorRef.fromColorRes(R.color.black_20))
                }
                // The colors are published before the drawable is built, so anything observing
                // favoriteColors sees them before the background changes.
                colorsValue.setState(colors)
                val root: OperaPageRootView = page.rootView
                val rootContext: Context = root.context
                val drawable: RoundedPreviewDrawable = selection.createDrawable(rootContext, 0)
                val wallpaperId: String = drawable.colors.source.id
                val adjustment: ImageFocusState = drawable.layout
                val prefs: GeneralPrefs = GeneralPrefs.get(rootContext)
                // restore the user's saved adjustment when it belongs to this wallpaper
                if (wallpaperId == prefs.preferences.getString("wallpaper.adjust.id", null)) {
                    // Each saved value falls back to the drawable's current one, so a missing key
                    // leaves that coordinate as the drawable computed it.
                    val scale: Float = adjustment.zoom
                    val preferences: SharedPreferences = prefs.preferences
                    adjustment.zoom = preferences.getFloat("wallpaper.adjust.scale", scale)
                    adjustment.focusX = preferences.getFloat("wallpaper.adjust.pivotx", adjustment.focusX)
                    adjustment.focusY = preferences.getFloat("wallpaper.adjust.pivoty", adjustment.focusY)
                }
                root.background = drawable
                val tint: Int = selection.info.tintColor
                // The root is only invalidated and the redraw notifier only run when the tint
                // really differs.
                if (tint != root.tintColor) {
                    root.tintColor = tint
                    root.invalidate()
                    val notifier = root.redrawNotifier
                    if (notifier != null) {
                        notifier.onRedraw.run()
                    }
                }
                // Clearing overlayPending means one pending request causes one extra redraw. If
                // both the tint and the overlay changed, invalidate and onRedraw each run twice.
                if (root.overlayPending) {
                    root.overlayPending = false
                    root.invalidate()
                    val notifier = root.redrawNotifier
                    if (notifier != null) {
                        notifier.onRedraw.run()
                    }
                }
                // The list lays out again after its colors and background have been replaced.
                page.recyclerView.requestLayout()
            }
            2 -> (target as StateMonitor.Client).refresh()
            3 -> {
                val manager = target as FeatureStateManager
                val features = value as ImmutableList<*>
                // The new feature list is handed to an update task built with kind 0. That task is
                // the first step of the chain.
                val update = FeatureUpdateTask(manager, 0, features)
                val executor: TaskExecutor = manager.executor
                val step: ChainedTask.ChainBuilder<Any?, Any?> = executor.submit(update)
                // The main-thread continuation is attached before the chain starts, so it is already
                // in place when the update finishes.
                step.chainTo(executor.submitBackground(DispatchingCallback(manager, 1)))
                // Starts the chain with a null input. The update step runs with the features
                // captured in its constructor.
                step.buildAndRun(null)
            }
            // The emitted value is passed through as a nullable Int, so a null emission reaches
            // setup unchanged.
            4 -> WebAppIconPanel.Container.setup(target as WebAppIconPanel.Container, value as Int?)
            5 -> (target as PrivacyMonitorViewModel).refreshTrackerBlock()
            6 -> {
                val fragment = target as VpnLocationsFragment
                // A null emission is treated as an empty list, so the adapter never stores null
                // items.
                var list = value as kotlin.collections.MutableList<Any?>?
                if (list == null) {
                    list = Collections.emptyList()
                }
                val adapter: VpnLocationAdapter = fragment.adapter
                adapter.items = list
                // While the adapter is detached, only items is replaced and no change notification
                // is sent.
                if (adapter.attached) {
                    val visibleItems = adapter.visibleItems
                    visibleItems.clear()
                    visibleItems.addAll(adapter.items)
                    adapter.notifyDataSetChanged()
                }
                val updater: RecyclerViewEmptyViewSwitcher.EmptyStateUpdater = fragment.emptyViewSwitcher.updater
                // The pending flag merges updates: several emissions before the posted updater
                // runs still post it only once.
                if (!updater.pending) {
                    updater.pending = true
                    MainThread.post(updater)
                }
            }
            7 -> (target as NavigationStateMonitor).update()
            8 -> (target as NavEntryTranslationDataHelper).applyTranslation()
            9 -> {
                val bar = target as TranslateBar
                val state = value as TranslateBarState?
                if (state != null) {
                    val views: TranslateBarViews = bar.views
                    val sourceButton: BottomIndicatorButton = views.sourceButton
                    val status: Int = state.status
                    val translation: TranslationState = state.translation
                    val sourceLoading: Boolean
                    // Status 0 always shows the source button as loading. Otherwise it loads only
                    // while the translation type has ordinal 1 and its step is 0 or 1. For
                    // example, status 1 with step 1 loads the source button, while step 3 loads
                    // the target button instead, as computed below.
                    if (status == 0) {
                        sourceLoading = true
                    } else {
                        val ordinal = translation.type.ordinal
                        sourceLoading = if (ordinal != 0) {
                            if (ordinal != 1) {
                                false
                            } else {
                                val step = (translation as TranslationState.Translating).step
                                step == 0 || step == 1
                            }
                        } else {
                            false
                        }
                    }
                    // The views are touched only on a real change, which avoids redundant label
                    // and tint updates on every emission.
                    if (sourceButton.loading != sourceLoading) {
                        sourceButton.loading = sourceLoading
                        sourceButton.updateLabel()
                        sourceButton.updateIndicatorTint()
                    }
                    val sourceView: BottomIndicatorButton = views.sourceButton
                    val context: Context = sourceView.context
                    val sourceLanguage: SettingKey? = state.sourceLanguage
                    val sourceLabel: String
                    // When no source language was detected, the label becomes the "language not
                    // detected" string instead.
                    if (sourceLanguage != null) {
                        sourceLabel = sourceLanguage.getDisplayName(context)
                    } else {
                        sourceLabel = context.getString(R.string.language_not_detected)
                    }
                    if (sourceLabel != sourceView.label) {
                        sourceView.label = sourceLabel
                        sourceView.updateLabel()
                    }
                    // Target loading ignores status and depends only on a Translating state at
                    // step 3 or 4.
                    val typeOrdinal = translation.type.ordinal
                    val targetLoading: Boolean = if (typeOrdinal != 0) {
                        if (typeOrdinal != 1) {
                            false
                        } else {
                            val step = (translation as TranslationState.Translating).step
                            step == 3 || step == 4
                        }
                    } else {
                        false
                    }
                    val targetButton: BottomIndicatorButton = views.targetButton
                    if (targetButton.loading != targetLoading) {
                        targetButton.loading = targetLoading
                        targetButton.updateLabel()
                        targetButton.updateIndicatorTint()
                    }
                    val emptyName = ""
                    val targetLanguage: SettingKey? = state.targetLanguage
                    val targetLabel: String
                    // A missing target language gives a blank label and, through the enabled check
                    // below, a disabled target button.
                    if (targetLanguage == null) {
                        targetLabel = ""
                    } else {
                        targetLabel = targetLanguage.getDisplayName(targetButton.context)
                    }
                    if (targetLabel != targetButton.label) {
                        targetButton.label = targetLabel
                        targetButton.updateLabel()
                    }
                    // The target button is clickable only when a target language is known and
                    // status equals 1.
                    targetButton.isEnabled = targetLanguage != null && status == 1
                    // The indicator sits under the source button while the original page is shown,
                    // and under the target button otherwise.
                    val selected: BottomIndicatorButton = if (!translation.showsOriginal()) targetButton else sourceView
                    views.indicator.moveTo(selected)
                    val menu: TranslateMenu = bar.menu
                    val pageLanguage: String? = state.pageLanguage
                    menu.hasPageLanguage = pageLanguage != null
                    val supported: Set<SettingKey> = state.supportedLanguages
                    val optionsEnabled: Boolean = state.optionsEnabled
                    // Each menu option needs options enabled and support for the source language
                    // at index 0 or 1, as reported by TranslateMenu.supports.
                    menu.firstOptionEnabled = optionsEnabled && TranslateMenu.supports(supported, sourceLanguage, 0)
                    menu.secondOptionEnabled = optionsEnabled && TranslateMenu.supports(supported, sourceLanguage, 1)
                    // The language counts as blocked only when options are enabled and the page
                    // language is in the blocked set. A null page language is never blocked.
                    menu.languageBlocked = optionsEnabled && pageLanguage != null && state.blockedLanguages.contains(pageLanguage)
                    menu.sourceLanguageName = if (sourceLanguage != null) sourceLanguage.getName(context) else emptyName
                    menu.refresh()
                    val container: View = views.container
                    // Visibility 0 is View.VISIBLE and 8 is View.GONE. The shadow and bar height
                    // are updated only when the visibility flips.
                    val wasVisible = container.visibility == 0
                    val visible: Boolean = state.visible
                    if (visible != wasVisible) {
                        container.visibility = if (visible) 0 else 8
                        val shadowVisibility = if (visible) 0 else 8
                        bar.shadow.visibility = shadowVisibility
                        val barLayout = (bar.barHolder as BarReference).bar as BarLayout
                        val heightListener: BarLayout.HeightListener? = barLayout.heightListener
                        if (heightListener != null) {
                            // The bar's height listener receives the content's visible height
                            // after the translate bar has appeared or gone.
                            heightListener.onHeightChanged(barLayout.content.visibleHeight())
                        }
                    }
                    // The highlight is posted through the bar's scheduler rather than run inline,
                    // and only while the bar is visible.
                    if (visible && state.highlight) {
                        val highlighter = TranslateBarHighlighter(bar)
                        bar.scheduler.post(highlighter)
                    }
                    // An error sheet is enqueued for every state that carries showError, so
                    // repeating such a state queues repeated sheets.
                    if (state.showError) {
                        val dialogQueue: DialogQueue = DialogQueues.get(container.context)
                        val action = TranslateBarAction(bar, 1)
                        val sheetFactory: TranslateBar.ErrorSheetFactory = bar.errorSheetFactory
                        dialogQueue.enqueue(TranslateBar.ErrorSheet(sheetFactory, action))
                    }
                }
            }
            10 -> (target as TranslateController).publishState(value as TranslationStatus)
            else -> (target as WallpaperRepository).rebuildList()
        }
    }

    /**
     * Records that the suggested-sites dialog has been shown as soon as the dialog appears, before
     * the user responds to it.
     */
    override open fun onDialogShown(win: SheetDialog.Request.Handle?) {
        val editor: GeneralPrefs.Editor = (target as GeneralPrefs).edit()
        editor.editor.putBoolean("startpage.disable_suggested_sites_dialog_shown", true)
        editor.apply()
    }

    /**
     * Vertical edge fading follows whether the container has side margins. Invalidating the faded
     * view redraws it with the new setting.
     */
    override open fun onSideMarginChanged(hasMargin: Boolean) {
        val fader: EdgeFader = (target as FadingScrollView).edgeFader
        fader.verticalEnabled = hasMargin
        fader.view.invalidate()
    }

    /**
     * The return type depends on kind. It can be null, a Boolean, a ToggleState2, a nullable
     * String, a list of entries, or whatever the provider returns.
     */
    override open fun apply(request: Any?): Any? {
        when (kind) {
            0 -> {
                val controller = target as BackupHelper.BackupRestoreController
                val file = request as File
                val api: BlockstoreClient = Blockstore.getClient(controller.helper.client.context)
                // The read is asynchronous: the key kept in the block store restores the file, a failed
                // read drops it. This method returns null at once.
                api.retrieveBytes()
                    .addOnSuccessListener { key -> controller.restoreFromFile(file, SecretKeySpec(key, "AES")) }
                    .addOnFailureListener {
                        controller.file = file
                        controller.deleteCacheFile()
                    }
                return null
            }
            1 -> {
                val writer = target as DownloadTarget.ContentUriTarget
                // Returns true only when a non-null descriptor was opened. A missing file or an
                // illegal state is swallowed and yields false.
                var opened = false
                try {
                    val descriptor = writer.context.contentResolver.openFileDescriptor(writer.uri, "w")
                    // The descriptor is stored before the null check, so a null result replaces
                    // any descriptor the writer held before.
                    writer.descriptor = descriptor
                    if (descriptor != null) {
                        opened = true
                    }
                } catch (e: IllegalStateException) {
                    // the target could not be opened for writing
                } catch (e: FileNotFoundException) {
                    // the target could not be opened for writing
                }
                return opened
            }
            2 -> {
                (target as Callback<UriSet>).onResult(request as UriSet)
                return null
            }
            3 -> {
                val processor = target as FeatureToggle.Processor
                val result = request as FeatureToggle.Result
                val ordinal = result.action.ordinal
                val enabledState = BrowserFeature.State.ENABLED
                val disabledState = BrowserFeature.State.DISABLED
                val manager: FeatureStateManager = processor.manager
                val feature: BrowserFeature = processor.feature
                val succeeded: Boolean = result.success
                var outcome: ToggleState2
                // Action ordinal 0 enables the feature: success stores ENABLED and returns
                // ENABLED, while failure stores DISABLED and returns ENABLE_FAILED. Ordinal 1
                // disables it: success stores DISABLED and returns DISABLED, while failure stores
                // ENABLED and returns DISABLE_FAILED. Any other ordinal stores nothing and returns
                // DISABLED.
                if (ordinal != 0) {
                    outcome = ToggleState2.DISABLED
                    if (ordinal == 1) {
                        if (succeeded) {
                            manager.setState(feature, disabledState)
                        } else {
                            manager.setState(feature, enabledState)
                            outcome = ToggleState2.DISABLE_FAILED
                        }
                    }
                } else if (succeeded) {
                    manager.setState(feature, enabledState)
                    outcome = ToggleState2.ENABLED
                } else {
                    manager.setState(feature, disabledState)
                    outcome = ToggleState2.ENABLE_FAILED
                }
                return outcome
            }
            // Returns null when no unsent token has been stored.
            4 -> return (target as NewsPushTracker).getPrefs().getString("npt_unsent_fcm_token", null)
            5 -> {
                val loader = target as EntryLoader
                val database: EntryDatabase = loader.database
                val list: ArrayList<Entry>
                try {
                    val filter: ItemPredicate = loader.filter
                    list = database.load(loader.category, filter)
                    // placeholders are only prepended when every loaded entry is of kind 5
                    if (!list.isEmpty()) {
                        var onlyKindFive = true
                        for (entry in list) {
                            if (entry.kind != 5) {
                                onlyKindFive = false
                                break
                            }
                        }
                        if (!onlyKindFive) {
                            // A list with any entry of another kind is returned exactly as loaded.
                            // For example, kinds [5, 3] come back unchanged, while [5, 5] get
                            // placeholders in front.
                            return list
                        }
                    }
                    // An empty load also reaches this point, so it returns just the placeholders.
                    list.addAll(0, loader.loadPlaceholders(database))
                } finally {
                    // The finally block closes the database on every path, including the early
                    // return and any exception thrown by load or loadPlaceholders.
                    database.close()
                }
                return list
            }
            6 -> return (target as Provider4<*>).get()
            else -> {
                // Delivers an incoming message to the connection's listeners. A null pair is
                // ignored, and this branch always returns null.
                val connection = target as TouchConnection
                val pair = request as Pair<*, *>?
                if (pair != null) {
                    val intValue = pair.first as Int
                    val second = pair.second as TouchMessage
                    val listeners: Set<TouchConnection.MessageListener> = connection.listeners
                    if (!listeners.isEmpty()) {
                        // Iterating over a copy lets listeners add or remove listeners during
                        // onMessage. Each listener is checked again, so one removed in the
                        // meantime, or marked as removed, is skipped.
                        for (listener in HashSet(listeners)) {
                            if (!connection.removedListeners.contains(listener) && listeners.contains(listener)) {
                                listener.onMessage(intValue, second)
                            }
                        }
                    }
                }
                return null
            }
        }
    }

    override open fun onError(exception: Exception?) {
        val installation = target as VpnProInstaller.Installation
        // Clears the installing flag before reporting failure, so the callback sees the
        // installation as no longer running.
        installation.installing = false
        Throwable("Failed to install VPN pro")
        installation.callback.onComplete(false)
    }

    override open fun create(hint: ToolbarController?): OmniBar? {
        return BrowserActivity.createBar(target as BrowserActivity, hint)
    }

    /**
     * Runs when the user accepts the pending language. It stops observing the activity's
     * lifecycle, then applies the language to the app context.
     */
    override open fun onClicked() {
        val choice = target as PendingLanguageChoice
        choice.activity.getLifecycle().removeObserver(choice)
        // The static instance is cleared only if it is still this choice, so a newer pending
        // choice is left in place.
        if (PendingLanguageChoice.sInstance === choice) {
            PendingLanguageChoice.sInstance = null
        }
        LocaleUtils.applyLanguage(choice.appContext, choice.languageTag)
    }

    override open fun bind(item: Any?, vh: RecyclerView.ViewHolder?) {
        val binder = target as ContentCarouselAdapter
        val card = item as Key2.FullKey
        val holder = vh as FrameViewHolder.InfoBarViewHolder
        // A click leaves the card with the adapter's pending clicks, as a short-key card's does.
        val clickAction = Producer<Unit> { binder.clickHandler.items.add(card) }
        val views: InfoBarItem = holder.item
        val resources: Resources = views.root.resources
        val size: Size
        // Card kind 0 uses the narrow image size and kind 1 the wide one. Any other kind throws.
        when (card.kind) {
            0 -> size = Size(
                resources.getDimensionPixelSize(R.dimen.content_carousel_card_image_width_narrow), 
                resources.getDimensionPixelSize(R.dimen.content_carousel_card_image_height_narrow))
            1 -> size = Size(
                resources.getDimensionPixelSize(R.dimen.content_carousel_card_image_width_wide), 
                resources.getDimensionPixelSize(R.dimen.content_carousel_card_image_height_wide))
            else -> throw NoWhenBranchMatchedException()
        }
        val container: ImageView = views.image
        val params: ViewGroup.LayoutParams = container.getLayoutParams() ?: throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
        params.width = size.getWidth()
        params.height = size.getHeight()
        container.setLayoutParams(params)
        views.title.setText(card.title)
        val subtitle: String? = card.subtitle
        // A null or empty subtitle hides the subtitle view as GONE, so it takes no space.
        // Otherwise the text is set and the view shown.
        val subtitleGone: Boolean = subtitle == null || subtitle.length == 0
        val subtitleView: TextView = views.subtitle
        if (subtitleGone) {
            subtitleView.setVisibility(View.GONE)
        } else {
            subtitleView.setText(subtitle)
            subtitleView.setVisibility(View.VISIBLE)
        }
        // The card carries no label: the label view stays INVISIBLE (4) and keeps its space in the layout.
        views.videoLength.setVisibility(View.INVISIBLE)
        // The whole card root handles clicks, wrapping the click action in a handler of kind 3.
        views.root.setOnClickListener(ClickHandler(clickAction, 3))
        // The image is cleared first, so a reused view holder never shows the previous card's
        // picture while loading or when this card has no image.
        container.setImageDrawable(null)
        val imageId: String? = card.imageUrl
        // A null or blank URL skips loading, and the image stays empty.
        if (!imageId.isNullOrBlank()) {
            val imageView: ImageView = views.image
            // toHttpUrl throws IllegalArgumentException for a string that is not a valid http or
            // https URL. addQueryParameter appends to any existing query. For example, a 300px
            // image adds width=300.
            val urlBuilder: okhttp3.HttpUrl.Builder = imageId.toHttpUrl().newBuilder()
            urlBuilder.addQueryParameter("width", size.getWidth().toString())
            ImageLoader.load(imageView, urlBuilder.build().toString(), size.getWidth(), 0, 1152, null, null)
        }
    }

    /**
     * Kind 2 ignores the call. Every other kind tells the given player listener that the target
     * timeline changed, with the fixed reason value 1.
     */
    override open fun invoke(param: Any?) {
        when (kind) {
            2 -> {
                // nothing to do for this kind
            }
            else -> (param as Player.Listener).onTimelineChanged(target as Timeline, 1)
        }
    }

    /**
     * Reports empty only once filteredItems exists and the adapter has no rows. While
     * filteredItems is null, the list never counts as empty.
     */
    override open fun isEmpty(): Boolean {
        val passwordsSettingsAdapter: BasePasswordsSettingsFragment.PasswordsAdapter = (target as BasePasswordsSettingsFragment).adapter
        return passwordsSettingsAdapter.filteredItems != null && passwordsSettingsAdapter.getItemCount() == 0
    }

    /**
     * Only a POSITIVE button result passes true. A negative, any other result, or null passes
     * false.
     */
    override open fun onResult4(result: ConfirmationDialog.ButtonResult?) {
        (target as org.chromium.base.Callback<Boolean>).onResult(result == ConfirmationDialog.ButtonResult.POSITIVE)
    }

    override open fun invokeListener(listener: Any?, flags: SparseKeySet?) {
        val engine = target as Player
        // Player.Events takes the library's FlagSet: the same keys as the SparseKeySet.
        val builder = FlagSet.Builder()
        // Only keys whose value is true are added. Null flags or no set keys give the listener an
        // empty event set.
        val keys = flags?.keys
        if (keys != null) {
            for (i in 0 until keys.size()) {
                if (keys.valueAt(i)) builder.add(keys.keyAt(i))
            }
        }
        (listener as Player.Listener).onEvents(engine, Player.Events(builder.build()))
    }

    /**
     * The new ratio is stored every time. Picture-in-picture bounds follow the video bounds only
     * in picture-in-picture mode when updateBounds is set. Orientation is reapplied only when the
     * ratio really changed and the fragment still has an activity.
     */
    override open fun onAspectRatioUpdated(aspectRatio: Float, naturalAspectRatio: Float, updateBounds: Boolean) {
        val fragment = target as MediaPlayerFullscreenFragment
        val hasChanged: Boolean = aspectRatio != fragment.videoAspectRatio
        fragment.videoAspectRatio = aspectRatio
        val activity: FragmentActivity? = fragment.getActivity()
        if (activity != null && PipHelper.isInPictureInPictureMode(activity) && updateBounds) {
            val viewHolder = fragment.viewHolder
            if (viewHolder != null) {
                val rect: Rect? = viewHolder.playerContainer.getVideoBounds()
                if (rect != null) {
                    // requireActivity returns the same activity that was already checked to be
                    // non-null above.
                    val hostActivity: FragmentActivity = fragment.requireActivity()
                    val size = Size(rect.width(), rect.height())
                    // setAspectRatio needs API 26. On older versions the bounds are left as they
                    // are.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        PipHelper.Api26.setAspectRatio(hostActivity, size)
                    }
                }
            }
        }
        if (activity != null && hasChanged) {
            fragment.applyVideoOrientation(activity)
        }
    }

    override open fun onSuccess(value: Any?) {
        (target as AuthenticatorRequest).onAvailabilityChecked(value as Boolean)
    }

    /**
     * Marks a suggested site as used in its usage stats, then opens it. The URL is normalized
     * first, so variants of one address share a single stats entry keyed with the site type.
     */
    override open fun addSuggestedFavorite(activity: Context?, suggestedFavorite: FavoriteItem?) {
        val presenter = target as FavoriteGridPresenter
        val site: FavoriteRecord = (suggestedFavorite as SuggestedFavorite).site
        val manager: SuggestedSitesManager = presenter.suggestedSitesManager
        val url: String = site.url
        val type: Int = site.type
        val statsStore: SuggestedSitesManager.StatsStore = manager.statsStore
        val normalizedUrl: String = UrlUtils.normalize(url)
        val key = SuggestedSitesManager.StatsStore.Key(normalizedUrl, type)
        statsStore.ensureLoaded()
        var stats: SiteStats? = statsStore.entries.get(key) as SiteStats?
        if (stats == null) {
            // A site with no stats gets a zeroed, unused entry, which is put into the map before
            // anything is saved.
            stats = SiteStats(normalizedUrl, type, 0L, 0L, 0L, false)
            statsStore.entries.put(key, stats)
        }
        // Saving and notifying happen only on first use. A second tap on the same site finds used
        // already true and only opens it. The saved value is a copy of the entry.
        if (!stats.used) {
            stats.used = true
            statsStore.save(SiteStats(stats))
            manager.observer.onStatsChanged()
        }
        presenter.openFavorite(suggestedFavorite, false)
    }

    /**
     * Forwards the event and its source to the target's delegate unchanged.
     */
    override open fun handle(evt: BrowserEvent?, sourcePath: EventSource<*>?) {
        (target as EventForwarder).delegate.handle(evt, sourcePath)
    }

    /**
     * Receives the delete confirmation. A false result leaves everything untouched.
     */
    override open fun onResult(result: Boolean) {
        val fragment = target as PasswordInfoFragment
        if (result) {
            val source: PasswordSource = fragment.passwordSource
            val entries: kotlin.collections.MutableList<FilterItem> = source.passwords
            val deletedEntry: FilterItem = fragment.passwordInfo
            // passwordInfo must be in the list. Otherwise indexOf returns -1 and removeAt
            // throws.
            val indexOf = entries.indexOf(deletedEntry)
            // The store call receives the index before the entry leaves the list, so both use the
            // same position. Removing first would shift the index.
            N.MvKxovNE(source.store, indexOf)
            entries.removeAt(indexOf)
            val removalListener: PasswordInfoFragment.PasswordInfoListener? = fragment.listener
            if (removalListener != null) {
                removalListener.onItemRemoved(deletedEntry)
            }
            // The listener is cleared after dismissing, so the fragment sends no further removal
            // callbacks.
            fragment.dismissSelf()
            fragment.listener = null
        }
    }

    override open fun response(value: JSONObject?) {
        // The target must be a Runnable. It is passed on together with the response object.
        FileTransferManager.b(this.target as Runnable, value)
    }

    /**
     * Refreshes the tab gallery, passing true.
     */
    override open fun run() {
        (target as TabGalleryContainer).tabGallery.refresh(true)
    }

    /**
     * Finishes startup on the enclosing welcome activity, passing true.
     */
    override open fun start() {
        (target as WelcomeActivity.StartupStep).`this$0`.finishStartup(true)
    }

    /**
     * Kind 17 decides whether web content belongs to a messenger. Any other kind filters suggested
     * sites.
     */
    override open fun test(candidate: Any?): Boolean {
        when (kind) {
            17 -> {
                val matcher = target as MessengerMatcher
                val content = candidate as ChromiumContent
                val custom: MessengerMatcher.Custom? = matcher.custom
                // A custom matcher, when present, is tried first. The default matcher still
                // decides if the custom one rejects the content.
                return (custom != null && custom.matches(content)) || matcher.matches(content)
            }
            else -> {
                val manager = target as SuggestedSitesManager
                val suggestion = candidate as FavoriteRecord
                // A suggestion is kept only when its URL is neither blocked nor already added.
                return !manager.isBlocked(suggestion.url) && !manager.isAdded(suggestion.url)
            }
        }
    }
}
