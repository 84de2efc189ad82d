package unnamed

import android.graphics.Rect
import android.util.Pair
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melritra.login.LoginClient
import com.browser.operb.R
import com.opera.android._ads.AdsFacade
import com.opera.android.bar.AppbarLayoutBase
import com.opera.android.bar.TabletContentActions
import com.opera.android.browser.chromium.ChromiumContent
import com.opera.android.browser.payments.ui.PaymentSheet
import com.opera.android.bubbleview.BubbleParams
import com.opera.android.custom_views.RangedSeekBar
import com.opera.android.job.JobRunner
import com.opera.android.messengers.MessengerContentMatcher
import com.opera.android.messengers.MessengersTitleChangeNotificationsHelper
import com.opera.android.premium.ui.PremiumUpgradeNotifier
import com.opera.android.settings.BigSwitchButton
import com.opera.android.settings.CityListAdapter
import com.opera.android.suggested_sites.SuggestedSitesManager
import com.opera.android.suggested_sites.SuggestedSitesModel
import com.opera.android.suggested_sites.SuggestedSitesProvider
import com.opera.android.suggested_sites.SuggestedSitesState
import com.opera.android.ui.AlertDialogRequest
import com.opera.android.ui.TooltipView
import com.opera.android.ui.UiRequestCoordinator
import com.opera.android.widget.AspectRatioImageView
import com.opera.android.widget.ViewSizeObserver

// One implementation shared by many single-method callbacks; kind picks the behaviour where several share a method.
class DelegatingCallback3(
    @JvmField val delegate: Any,
    @JvmField val kind: Int
) : LoginClient.c, ResultNotifier.Listener, MappingSource.Mapper, WebViewLoader.Listener, ValueSupplier,
    ResultConsumer, SuggestedSitesProvider.Callback, IntValueSource, EventRelay.Handler, ListenerEvents.Dispatch,
    ItemFilters.Filter, JobRunner.Callback, ParamsAppender, RangedSeekBar.Listener,
    AlertDialogRequest.FinishListener, ContentFilter, CityListAdapter.Listener, ItemBinder.Callback,
    SuggestedSitesManager.Listener, SizeListener, ChartRenderer.EntryMapper, BubbleParams.Provider,
    ViewSizeObserver.Listener {

    override fun getCookies(): Any? {
        return (delegate as CookieProvider).readCookies()
    }

    override fun appendEntry(obj: Any?) {
        val builder = delegate as StringBuilder
        val pair = obj as Pair<*, *>
        val keyNames: List<String> = StorageKeys.keyNames
        // Key, marker, value and marker are joined with no separators; ("a", 5) gives
        // "aExpireTimestamp5PlaceHolder".
        builder.append(pair.first as String?).append("ExpireTimestamp").append(pair.second).append("PlaceHolder")
    }

    override fun apply(obj: Any?): Any? {
        val model = delegate as SuggestedSitesModel
        val list = obj as List<*>
        return SuggestedSitesState.Loaded(ListUtils.copyOf(CollectionUtils.transform(list, SiteMapper(3))), model.source)
    }

    override fun create(): BubbleParams {
        val tooltipView = delegate as TooltipView
        val width = tooltipView.anchor.rootView.width
        val visibleRect = Rect()
        val anchor = tooltipView.anchor
        // The visible anchor bounds are inset by marginPx on every side; (0,0,100,50) with margin
        // 8 gives (8,8,92,42). This is null when the anchor is absent or not visible.
        val rect: Rect? = if (anchor != null && anchor.getGlobalVisibleRect(visibleRect)) {
            val margin = tooltipView.marginPx
            Rect(
                visibleRect.left + margin,
                visibleRect.top + margin,
                visibleRect.right - margin,
                visibleRect.bottom - margin
            )
        } else {
            null
        }
        val isRtl = LayoutDirectionUtil.isRtl(tooltipView.anchor)
        return BubbleParams(width, 0, 0, 1, rect, isRtl)
    }

    override fun onAdsVisibilityChanged(visible: Boolean) {
        val adsFacade = delegate as AdsFacade
        // The preference is stored on every change. Wide layout is switched on only on a visible
        // change while it is off. Loading also needs a lifecycle.
        adsFacade.adsPreferenceStore.setAdsVisible(visible)
        if (visible) {
            val adsController1 = adsFacade.adsController
            if (!adsController1.wideLayout) {
                adsController1.wideLayout = true
                val lifecycle1 = adsController1.lifecycle
                if (lifecycle1 != null) {
                    adsController1.maybeLoad(lifecycle1.countAds())
                }
            }
        }
    }

    fun isSelected(obj: Any?): Boolean =
        (obj as AdFeed.AdItem).firstItem().position == (delegate as ItemSelection).selectedPosition

    override fun onWebViewCreated(webView: WebView?) {
        val tracker = delegate as WebViewTracker
        // The flag is set even when no listener is registered.
        tracker.webViewCreated = true
        val listener = tracker.listener
        if (listener != null) {
            listener.onWebViewCreated(webView)
        }
    }

    override fun createTask(obj: Any?, index: Int, value: Double): FavoriteRecord {
        val renderer = delegate as ChartRenderer
        val point = obj as ChartPoint
        val label = point.label
        return EntryFactory.createEntry(point, index, value, renderer.labelMap.apply(label), 2, 1)
    }

    /**
     * The new position is not read; print settings are reapplied on every change.
     */
    override fun onPositionChanged(i: Int) {
        val fragment = delegate as SaveAsPdfFragment2
        val mode = SaveAsPdfFragment2.defaultMode
        fragment.applyPrintSettings()
    }

    override fun getAsInt(): Int {
        val appbarLayoutBase = delegate as AppbarLayoutBase
        val endActionsWidth = appbarLayoutBase.getEndActionsWidth()
        val tabletActions = appbarLayoutBase as TabletContentActions
        // While tablet actions are active the full width is returned. Otherwise the offset is
        // subtracted; width 200 and offset 48 give 152.
        return endActionsWidth - if (tabletActions.isActive) {
            0
        } else {
            tabletActions.tabletActionsOffsetX
        }
    }

    /**
     * The parameter goes to both the URI builder and the sink, so the two stay in step.
     */
    fun appendQueryParam(str: String?, str2: String?) {
        val params = delegate as RequestParams.UriParams
        params.uriBuilder.appendQueryParameter(str, str2)
        (params.sink as RequestParams.ParamSink).appendQueryParam(str, str2)
    }

    override fun bind(obj: Any?, holder: RecyclerView.ViewHolder?) {
        val contentCarouselAdapter = delegate as ContentCarouselAdapter
        obj as Key2.ShortKey
        val viewHolder = holder as CarouselViews.BannerViewHolder
        val clickAction = CarouselCardClick(contentCarouselAdapter, obj)
        // Ordinal 0 selects the narrow width and 1 the wide one; any other ordinal throws.
        val dimenId = when (EnumOrdinals.ordinalOf(obj.code)) {
            0 -> {
                R.dimen.content_carousel_card_image_width_narrow
            }
            1 -> {
                R.dimen.content_carousel_card_image_width_wide
            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
        val binding = viewHolder.item
        val dimensionPixelSize = binding.root.context.resources.getDimensionPixelSize(dimenId)
        val root = binding.root
        val layoutParams = root.layoutParams
        // The width override needs existing layout params; a root without them throws. Reassigning
        // them applies the new width.
        if (layoutParams != null) {
            layoutParams.width = dimensionPixelSize
            root.layoutParams = layoutParams
            val titleView = binding.title as TextView
            titleView.text = obj.value
            root.setOnClickListener(ClickHandler(clickAction, 3))
            return
        }
        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    }

    override fun invoke(obj: Any?) {
        // Kind 2 passes the delegate to onTrackSelectionParametersChanged; every other kind passes
        // the delegate's H to onAvailableCommandsChanged.
        when (kind) {
            2 -> {
                val params = delegate as nq8
                obj as com.google.android.exoplayer2.Player.Listener
                val unusedState = n33.H
                obj.onTrackSelectionParametersChanged(params)
            }
            else -> {
                (obj as com.google.android.exoplayer2.Player.Listener).onAvailableCommandsChanged((delegate as s01).H)
            }
        }
    }

    override fun onDialogFinished(alertDialogRequest: AlertDialogRequest?, reason: UiRequestCoordinator.UiRequest.DismissReason?) {
        (delegate as PremiumUpgradeNotifier).notification = null
    }

    override fun onSizeChanged(i: Int, i2: Int) {
        AspectRatioImageView.applySize(delegate as AspectRatioImageView, i, i2)
    }

    override fun onReady() {
        val paymentSheet = delegate as PaymentSheet
        // The sheet starts shifted by translationOffset and slides back to 0 over 225 ms.
        paymentSheet.setTranslationY(paymentSheet.translationOffset)
        paymentSheet.animate().translationY(0.0f).setDuration(225)
            .setInterpolator(SheetInterpolator()).start()
    }

    override fun getSwitchState(request: Request2?): Any? {
        return (delegate as BigSwitchButton).lightThumbPosition
    }

    override fun test(obj: Any?): Boolean {
        // Kind 17 is true when the visit matches no visited chat. Other kinds are true only when a
        // filter exists and matches, so a null filter gives false.
        return when (kind) {
            17 -> {
                val request = delegate as MessengersTitleChangeNotificationsHelper.LastVisitRequest
                val visit = obj as ChatVisit
                CollectionUtils.find(request.`this$0`.visitedChats, VisitMatcher(visit, 1)) == null
            }
            else -> {
                val matcher = delegate as MessengerContentMatcher
                val chromiumContent = obj as ChromiumContent
                val filter = matcher.filter
                filter != null && filter.matches(chromiumContent)
            }
        }
    }

}
