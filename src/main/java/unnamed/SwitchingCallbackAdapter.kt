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
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.google.android.gms.auth.blockstore.Blockstore
import com.google.android.gms.auth.blockstore.BlockstoreClient
import com.google.android.gms.common.Feature
import com.google.android.gms.common.api.internal.TaskApiCall
import com.google.common.collect.ImmutableList
import com.opera.android.BrowserActivity
import com.opera.android.GeneralPrefs
import com.opera.android.browser.OperaPageRootView
import com.opera.android.browser.chromium.ChromiumContent
import com.opera.android.browser.webauth.AuthenticatorRequest
import com.opera.android.custom_views.BottomIndicatorButton
import com.opera.android.custom_views.FadingScrollView
import com.opera.android.custom_views.RecyclerViewEmptyViewSwitcher
import com.opera.android.custom_views.SideMarginContainer
import com.opera.android.favorites.FavoriteItem
import com.opera.android.favorites.FavoriteGrid
import com.opera.android.favorites.SuggestedFavoritesHeader
import com.opera.android.feed.FeedPage
import com.opera.android.loc.PendingLanguageChoice
import com.opera.android.media.MediaPlayerFullscreenFragment
import com.opera.android.privacy_monitor.PrivacyMonitorViewModel
import com.opera.android.settings.BasePasswordsSettingsFragment
import com.opera.android.settings.ConfirmDialog
import com.opera.android.settings.PasswordInfoFragment
import com.opera.android.startup.WelcomeActivity
import com.opera.android.suggested_sites.SuggestedSitesManager
import com.opera.android.tabui.TabGalleryContainer
import com.opera.android.translate_web_pages.NavEntryTranslationDataHelper
import com.opera.android.ui.DialogQueue
import com.opera.android.ui.DialogRequest
import com.opera.android.ui.SheetDialog
import com.opera.android.utilities.ImageLoader
import com.opera.android.utilities.MainThread
import com.opera.android.wallpaper.WallpaperRepository
import com.opera.api.Callback

import java.io.File
import java.io.FileNotFoundException
import java.util.Collections
import java.util.HashSet
import javax.crypto.spec.SecretKeySpec

import okhttp3.HttpUrl.Companion.toHttpUrl
import org.json.JSONObject

/**
 * One adapter implements many callback interfaces. Each method casts target to the type it
 * expects, so an instance only works for the interfaces that match what target really is; any
 * other call fails with ClassCastException.
 */
class SwitchingCallbackAdapter constructor(
    val target: Any?, 
    kind: Int): androidx.lifecycle.Observer<Any?>, Mapper<Any?, Any?>, DialogRequest.ShowListener, TaskScheduler.Startable, AspectRatioFrameLayout.AspectRatioListener, RecyclerViewEmptyViewSwitcher.EmptyChecker, ConfirmDialog.ResultCallback, MultiTypeAdapter.ItemBinder<Any?, RecyclerView.ViewHolder> {
    // The first commit's other interfaces (BarController.Factory, FailureListener, EventHandler, FavoriteActions.Handler, SideMarginContainer.Listener, ItemFilter.Condition, ...) have no maker in the tree: gone with their methods.
    /**
     * kind selects the branch in onChanged and apply. Every other override ignores it.
     */
    val kind: Int = kind
    override open fun onChanged(value: Any?) {
        // Kinds 5, 7, 8 and 10 have their own branches. Any other value rebuilds a WallpaperRepository's list.
        when (kind) {
            // Kinds 0-4, 6 and 9 (SuggestedFavoritesHeader colors, FeedPage wallpaper, StateMonitor, FeatureStateManager, WebAppIconPanel, VpnLocationsFragment, TranslateBar): no maker builds them.
            5 -> (target as PrivacyMonitorViewModel).refreshTrackerBlock()
            7 -> (target as NavigationStateMonitor).update()
            8 -> (target as NavEntryTranslationDataHelper).applyTranslation()
            10 -> (target as TranslateController).publishState(value as TranslationStatus)
            else -> (target as WallpaperRepository).rebuildList()
        }
    }

    override open fun onDialogShown(win: SheetDialog.Request.Handle?) {
        val editor: GeneralPrefs.Editor = (target as GeneralPrefs).edit()
        // The dialog is recorded as shown the moment it appears, not when it is dismissed.
        editor.editor.putBoolean("startpage.disable_suggested_sites_dialog_shown", true)
        editor.apply()
    }

    override open fun apply(request: Any?): Any? {
        // Kinds 0, 2 and 6 have their own branches.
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
            2 -> {
                (target as Callback<UriSet>).onResult(request as UriSet)
                return null
            }
            6 -> return (target as Provider4<*>).get()
            // Kinds 1, 3, 4, 5 and the others (DownloadTarget, FeatureToggle, PushTokenStore, EntryLoader, TouchConnection): no maker builds them.
            else -> throw UnsupportedOperationException("kind " + kind)
        }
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
        // Only the narrow and wide sizes are supported. Any other size throws.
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
        val subtitleGone: Boolean = subtitle == null || subtitle.length == 0
        val subtitleView: TextView = views.subtitle
        // An empty subtitle is GONE (8) and takes no space. An empty label is INVISIBLE (4) and
        // keeps its space in the layout.
        if (subtitleGone) {
            subtitleView.setVisibility(8)
        } else {
            subtitleView.setText(subtitle)
            subtitleView.setVisibility(0)
        }
        // The card carries no label: the label view stays INVISIBLE (4) and keeps its space in the layout.
        views.videoLength.setVisibility(4)
        views.root.setOnClickListener(ClickHandler(clickAction, 3))
        // The image is cleared first, so a recycled holder never shows the previous card's image
        // while loading, or when there is no URL.
        container.setImageDrawable(null)
        val imageId: String? = card.imageUrl
        if (!imageId.isNullOrBlank()) {
            val imageView: ImageView = views.image
            val urlBuilder: okhttp3.HttpUrl.Builder = imageId.toHttpUrl().newBuilder()
            // The requested width matches the slot. A narrow card asks for the narrow width
            // dimension in pixels.
            urlBuilder.addQueryParameter("width", size.getWidth().toString())
            ImageLoader.load(imageView, urlBuilder.build().toString(), size.getWidth(), 0, 1152, null, null)
        }
    }

    override open fun isEmpty(): Boolean {
        val passwordsSettingsAdapter: BasePasswordsSettingsFragment.PasswordsAdapter = (target as BasePasswordsSettingsFragment).adapter
        // A null item list means not yet loaded and is reported as non-empty, so the empty view
        // appears only after loading gives zero items.
        return passwordsSettingsAdapter.filteredItems != null && passwordsSettingsAdapter.getItemCount() == 0
    }

    override open fun onAspectRatioUpdated(aspectRatio: Float, naturalAspectRatio: Float, updateBounds: Boolean) {
        val fragment = target as MediaPlayerFullscreenFragment
        // The comparison must happen before the field is overwritten.
        val hasChanged: Boolean = aspectRatio != fragment.videoAspectRatio
        fragment.videoAspectRatio = aspectRatio
        val activity: FragmentActivity? = fragment.getActivity()
        // Source bounds are only updated while picture-in-picture is active and the caller asks
        // for it.
        if (activity != null && PipHelper.isInPictureInPictureMode(activity) && updateBounds) {
            val viewHolder = fragment.viewHolder
            if (viewHolder != null) {
                val rect: Rect? = viewHolder.playerContainer.getVideoBounds()
                if (rect != null) {
                    val hostActivity: FragmentActivity = fragment.requireActivity()
                    val size = Size(rect.width(), rect.height())
                    // setAspectRatio needs API 26. On older versions the bounds are left as they
                    // are.
                    if (Build.VERSION.SDK_INT >= 26) {
                        PipHelper.Api26.setAspectRatio(hostActivity, size)
                    }
                }
            }
        }
        // Picture-in-picture parameters are rebuilt only when the aspect ratio really changed.
        if (activity != null && hasChanged) {
            fragment.applyVideoOrientation(activity)
        }
    }

    override open fun onResult(result: Boolean) {
        val fragment = target as PasswordInfoFragment
        if (result) {
            val source: PasswordSource = fragment.passwordSource
            val entries: kotlin.collections.MutableList<FilterItem> = source.passwords
            val deletedEntry: FilterItem = fragment.passwordInfo
            // passwordInfo must be in the list. Otherwise indexOf returns -1 and removeAt
            // throws.
            val indexOf = entries.indexOf(deletedEntry)
            // The native list is updated with the same index before the Java list changes, so both
            // stay aligned.
            N.MvKxovNE(source.store, indexOf)
            entries.removeAt(indexOf)
            val removalListener: PasswordInfoFragment.PasswordInfoListener? = fragment.listener
            if (removalListener != null) {
                removalListener.onItemRemoved(deletedEntry)
            }
            fragment.dismissSelf()
            // The removal listener is one-shot and is dropped after the first confirmed deletion.
            fragment.listener = null
        }
    }

    // Kind 24: WelcomeActivity's wallpaper preload is over (WallpaperPreloader's listener).
    override open fun start() {
        (target as WelcomeActivity.StartupStep).`this$0`.finishStartup(true)
    }

}
