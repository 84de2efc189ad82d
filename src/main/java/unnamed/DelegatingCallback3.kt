/*
 * Each method casts the shared delegate to the one type it needs and forwards to it, so a method
 * can run only on an instance whose delegate has that type, and any other delegate throws
 * ClassCastException at the first cast. Among the shown methods, only invoke reads kind, choosing
 * between two player listener calls. No method changes state held here; any effects land on the
 * delegate, its collaborators or the passed arguments. The methods are independent of each other
 * and need no call order.
 */
package unnamed

import android.graphics.Rect
import android.util.Pair
import android.webkit.WebView
import android.view.View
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
import com.opera.android.messengers.MessengersTitleChangeNotificationsHelper
import com.opera.android.premium.ui.PremiumUpgradeNotifier
import com.opera.android.settings.BigSwitchButton
import com.opera.android.settings.CityListAdapter
import com.opera.android.suggested_sites.SuggestedSitesModel
import com.opera.android.suggested_sites.SuggestedSitesState
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.opera.android.ui.AlertDialogRequest
import com.opera.android.ui.TooltipView
import com.opera.android.ui.UiRequestCoordinator
import com.opera.android.widget.AspectRatioHelper
import com.opera.android.widget.AspectRatioImageView

// One implementation shared by many single-method callbacks; kind picks the behaviour where several share a method.
class DelegatingCallback3(
    @JvmField val delegate: Any,
    @JvmField val kind: Int
) : LoginClient.c, Transformer<Any?, Any?>, IntProvider, RangedSeekBar.RangeChangeListener,
    AlertDialogRequest.FinishListener, MultiTypeAdapter.ItemBinder<Any?, RecyclerView.ViewHolder>,
    ChartRenderer.PointFormatter<Any?>, BubbleParams.ParamsProvider, AspectRatioHelper.Host,
    ListenerSet.ListenerEvent<Any?>, Filter2<Any?>, Runnable {

    /**
     * The result is whatever the delegate's readCookies returns, untouched.
     */
    fun getCookies(): Any? {
        return (delegate as CookieProvider).readCookies()
    }

    fun appendEntry(obj: Any?) {
        val builder = delegate as StringBuilder
        val pair = obj as Pair<*, *>
        val keyNames: List<String> = AdUtils.trustedDomains
        // Writes first, the literal ExpireTimestamp, second, then the literal PlaceHolder; for the
        // pair ("a", 5) this appends "aExpireTimestamp5PlaceHolder", and a null first appends
        // "null".
        builder.append(pair.first as String?).append("ExpireTimestamp").append(pair.second).append("PlaceHolder")
    }

    /**
     * The cast to List<FavoriteRecord> is unchecked, so a list of another element type passes here
     * and fails only when its elements are read; ArrayList(list) gives the state its own list.
     */
    override fun apply(obj: Any?): Any? {
        val model = delegate as SuggestedSitesModel
        @Suppress("UNCHECKED_CAST")
        val list = obj as List<FavoriteRecord>
        // The mapped sites with the model's pinned sites.
        return SuggestedSitesState.DataState(ArrayList(list), model.sites)
    }

    override fun create(): BubbleParams {
        val tooltipView = delegate as TooltipView
        val width = tooltipView.anchor.rootView.width
        val visibleRect = Rect()
        val anchor = tooltipView.anchor
        // getGlobalVisibleRect is false when no part of the anchor is on screen, and then the
        // bubble gets a null rect.
        val rect: Rect? = if (anchor != null && anchor.getGlobalVisibleRect(visibleRect)) {
            val margin = tooltipView.marginPx
            // Shrinks the visible rect by the margin on every side; visible (10, 20, 110, 70) with
            // margin 4 gives (14, 24, 106, 66).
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

    fun onAdsVisibilityChanged(visible: Boolean) {
        val adsFacade = delegate as AdsFacade
        adsFacade.adsPreferenceStore.setAdsVisible(visible)
        // Only the first switch to visible while the layout is not yet wide loads ads, and only
        // when a lifecycle exists; hiding leaves wideLayout set.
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

    /**
     * Only the format of the ad item's first entry is compared with the query's format.
     */
    fun matches(obj: Any?): Boolean =
        (obj as NativeAdData.AdItem).firstItem().format == (delegate as PoolQuery).format

    fun onWebViewCreated(webView: WebView?) {
        val tracker = delegate as WebViewTracker
        // The flag is set before forwarding, so it records the creation even when no listener is
        // attached.
        tracker.webViewCreated = true
        val listener = tracker.listener
        if (listener != null) {
            listener.onWebViewCreated(webView)
        }
    }

    override fun format(obj: Any?, index: Int, value: Double): FavoriteRecord {
        val renderer = delegate as ChartRenderer
        val point = obj as FavoriteSource
        // The label comes from looking up the point's url in the renderer's labelMap.
        return EntryFactory.createEntry(point, index, value, renderer.labelMap.apply(point.url), 2, 1)
    }

    /**
     * Reapplies the fragment's print settings on every change, whatever the new position.
     */
    fun onPositionChanged(i: Int) {
        val fragment = delegate as SaveAsPdfFragment2
        val mode = SaveAsPdfFragment2.DEFAULT_VALUE
        fragment.applyPrintSettings()
    }

    /**
     * The delegate must be both an AppbarLayoutBase and a TabletContentActions. With end actions
     * 200 px wide, the result is 200 when tablet actions are active, and 152 when they are
     * inactive with an offset of 48.
     */
    override fun getAsInt(): Int {
        val appbarLayoutBase = delegate as AppbarLayoutBase
        val endActionsWidth = appbarLayoutBase.getEndActionsWidth()
        val tabletActions = appbarLayoutBase as TabletContentActions
        return endActionsWidth - if (tabletActions.isActive) {
            0
        } else {
            tabletActions.tabletActionsOffsetX
        }
    }

    fun appendQueryParam(str: String?, str2: String?) {
        val params = delegate as RequestParams.UriParams
        // The same parameter goes to the URI builder and then to the sink, so both receive the
        // parameters in the same order.
        params.uriBuilder.appendQueryParameter(str, str2)
        (params.sink as RequestParams.ParamSink).appendQueryParam(str, str2)
    }

    override fun bind(obj: Any?, holder: RecyclerView.ViewHolder?) {
        val contentCarouselAdapter = delegate as ContentCarouselAdapter
        obj as Key2.ShortKey
        // A null holder throws here, before any view is touched.
        val viewHolder = holder!!
        // A click leaves the card with the adapter's pending clicks (dropped on every data change).
        val clickAction = Producer<Unit> { contentCarouselAdapter.clickHandler.items.add(obj) }
        // Ordinal 0 picks the narrow card width and 1 the wide one; any other ordinal throws.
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
        val root = viewHolder.itemView
        val dimensionPixelSize = root.context.resources.getDimensionPixelSize(dimenId)
        val layoutParams = root.layoutParams
        // With no layout params the card cannot be resized, so it throws the NullPointerException
        // below instead of binding.
        if (layoutParams != null) {
            layoutParams.width = dimensionPixelSize
            root.layoutParams = layoutParams
            val titleView = root.findViewById<View>(R.id.title) as TextView
            titleView.text = obj.value
            root.setOnClickListener(ClickHandler(clickAction, 3))
            return
        }
        throw NullPointerException("null cannot be cast to non-null type android.view.ViewGroup.LayoutParams")
    }

    override fun invoke(obj: Any?) {
        // Kind 2 passes the delegate to onTrackSelectionParametersChanged; every other kind passes
        // the delegate player's available commands to onAvailableCommandsChanged.
        when (kind) {
            2 -> {
                val params = delegate as TrackSelectionParameters
                obj as com.google.android.exoplayer2.Player.Listener
                obj.onTrackSelectionParametersChanged(params)
            }
            else -> {
                val player = delegate as com.google.android.exoplayer2.Player
                (obj as com.google.android.exoplayer2.Player.Listener).onAvailableCommandsChanged(player.availableCommands)
            }
        }
    }

    /**
     * Clears the stored notification whatever the dismiss reason.
     */
    override fun onDialogFinished(alertDialogRequest: AlertDialogRequest?, reason: UiRequestCoordinator.UiRequest.DismissReason?) {
        (delegate as PremiumUpgradeNotifier).notification = null
    }

    /**
     * Both measure specs are passed on unchanged.
     */
    override fun onMeasure(i: Int, i2: Int) {
        AspectRatioImageView.callSuperOnMeasure(delegate as AspectRatioImageView, i, i2)
    }

    // Kind 10: PaymentSheet's slide-in, run once the sheet is laid out (ViewUtils.runOnLayout).
    override fun run() = onReady()

    fun onReady() {
        val paymentSheet = delegate as PaymentSheet
        // Moves the sheet down by its offset first, then slides it back to 0 over 225 ms; an
        // offset of 300 starts the sheet 300 px lower.
        paymentSheet.setTranslationY(paymentSheet.translationOffset.toFloat())
        paymentSheet.animate().translationY(0.0f).setDuration(225)
            .setInterpolator(SheetInterpolator()).start()
    }

    /**
     * The request argument is ignored; only the switch's current lightThumbPosition is returned.
     */
    fun getSwitchState(request: Any?): Any? {
        return (delegate as BigSwitchButton).lightThumbPosition
    }

    override fun test(obj: Any?): Boolean {
        // Kind 17 (the only kind made as a filter): true when the key has no pending visit entry.
        val request = delegate as MessengersTitleChangeNotificationsHelper.LastVisitRequest
        val key = obj as HistoryKey
        // With no pending entries, none returns true.
        return request.outer.pendingEntries.none { it.tab == key }
    }

}
