/*
 * Runs one of many unrelated deferred actions, picked by an integer opcode, so one Runnable type
 * can be posted for toolbar, ad view, bookmark, sync, preference and other UI work. The two
 * constructor values are fixed; run() switches on the opcode, casts the target to the type that
 * branch expects, acts on it once and returns. The branches share no state, so running the same
 * instance again repeats the same action. Several branches hand work on instead of finishing it:
 * they post a PostedTask, enqueue a QueuedTask or register an ObserverTask.
 */
package unnamed

import J.N

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.view.View
import android.view.WindowManager
import android.widget.EditText

import androidx.appcompat.widget.Toolbar

import com.melritra.GraphRequest
import com.opera.ad.mraid.MRAIDView
import com.opera.android.account.auth.FinishAccountSetupAuthActivity
import com.opera.android.bookmarks.BookmarkListView
import com.opera.android.continue_on_booking.ContinueOnBookingManager
import com.opera.android.media.MediaPlayerFullscreenFragment
import com.opera.android.oauth2.TokenManager
import com.opera.android.shakewin.ui.ShakeWinEntrypointView

import java.io.BufferedOutputStream
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStream
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.Collections
import java.util.Objects

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The opcode and the target's type must match. Each branch casts the target without checking, so a
 * mismatched pair throws ClassCastException when run() executes, not when the task is built.
 */
class DispatchTask3(target: Any?, opcode: Int) : Runnable {
    /**
     * Selects the branch in run(). It is set once, so every run of this instance takes the same
     * branch.
     */
    val opcode: Int = opcode
    /**
     * Nullable because it is typed Any?, but every branch casts it to a non-null type, so a null
     * target makes run() throw.
     */
    val target: Any? = target

    /**
     * Each branch ends with an explicit return. Exactly one action happens per call, and no
     * fall-through to the else branch is possible.
     */
    override fun run() {
        when (opcode) {
            // 0 was appcompat's own lambda (AppCompatDelegate's stored-locales sync for AppLocalesMetadataHolderService), merged here by R8.
            1 -> {
                // Only an expanded action view is collapsed; a missing presenter or no expanded
                // item leaves the toolbar as it is (the library's collapseActionView does that).
                (target as Toolbar).collapseActionView()
                return
            }
            // 2 was the social SDK's own lambda (its Conversions API gateway sending a GraphRequest's app events), merged here by R8.
            3 -> {
                (target as DelayedUpdate).commit()
                return
            }
            // 4 was exoplayer's own lambda (ProgressiveMediaPeriod asking its callback to continue loading), merged here by R8.
            // 5 was exoplayer-ui's own lambda (a player control view's internal update), merged here by R8.
            6 -> {
                (target as AnimatedIndicator).animator.start()
                return
            }
            7 -> {
                // Restores the host activity state that was saved before going fullscreen.
                val mraidView = target as MRAIDView
                // If the view no longer has an activity, both blocks below are skipped and no
                // window state is touched.
                val activity = mraidView.D
                if (activity != null) {
                    val requestedOrientation = activity.requestedOrientation
                    val originalOrientation = mraidView.f0
                    // The orientation is written back only when it differs from f0, so an activity
                    // already in that orientation is left alone.
                    if (requestedOrientation != originalOrientation) {
                        activity.requestedOrientation = originalOrientation
                    }
                }
                if (activity != null) {
                    // The fullscreen flag is cleared only when b0 is false, and
                    // FLAG_FORCE_NOT_FULLSCREEN is added only when c0 is true. The window flags
                    // are therefore set from the saved booleans, not reset blindly.
                    if (!mraidView.b0) {
                        activity.window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    }
                    if (mraidView.c0) {
                        activity.window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
                    }
                    // Only one of the two bars is restored. When e0 is set, the platform action
                    // bar is shown, if the activity has one. Otherwise the saved title view a0
                    // gets back the visibility value stored in d0.
                    if (mraidView.e0) {
                        val actionBar = activity.actionBar
                        if (actionBar != null) {
                            actionBar.show()
                        }
                    } else {
                        val titleBar = mraidView.a0
                        if (titleBar != null) {
                            titleBar.visibility = mraidView.d0
                        }
                    }
                }
                return
            }
            8 -> {
                (target as FinishAccountSetupAuthActivity).completeSetup()
                return
            }
            9 -> {
                val sync = target as PendingSync
                // The sync work itself is not done here. It is reposted as PostedTask opcode 7
                // through PostTask.b, with 1 as the first argument.
                org.chromium.base.task.PostTask.b(1, PostedTask(sync, 7))
                return
            }
            10 -> {
                val observer = target as TranslationNavigationObserver
                val enabled = observer.tabs.isTranslationEnabled()
                val helper = observer.translationHelper
                // The helper is updated only when the enabled state changes. Translation is
                // applied only on a switch to enabled, and switching to disabled just clears the
                // flag.
                if (helper.active != enabled) {
                    helper.active = enabled
                    if (enabled) {
                        helper.applyTranslation()
                    }
                }
                return
            }
            11 -> {
                val holder = target as BookmarkListView.ItemViewHolder
                val listView = holder.`this$0`
                // A tap opens nothing if the list has no controller or if selection mode 1 is
                // active. In that state the item is left for the selection logic.
                if (listView.controller != null && !listView.selection.isActive(1)) {
                    val controller = listView.controller
                    val item = holder.item
                    // The item is wrapped in a one-element list. A holder that is not bound to an
                    // item does nothing.
                    if (item != null) {
                        controller.open(Collections.singletonList(item))
                    }
                }
                return
            }
            12 -> {
                SessionRestorer.scheduleRestore(target as SessionRestorer)
                return
            }
            13 -> {
                val host = (target as PopupController).host
                // The dialog is dismissed only if the host is still shown, so a late run after the
                // popup has closed does nothing.
                if (host.isShown()) {
                    host.dialog.dismiss()
                }
                return
            }
            14 -> {
                // The background task's finished callback (BackgroundSyncTask's runTask): not rescheduled.
                (target as AdShowGate.ResultCallback).onResult(false)
                return
            }
            15 -> {
                val entry = target as ContentTracker.Entry
                // The pending-task slot is cleared first, so the entry can schedule a new task
                // even when the native call below is skipped.
                entry.pendingTask = null
                val content = entry.content
                if (!content.isDestroyed()) {
                    val nativePtr = content.nativePtr
                    // The native call goes out only while the content is alive and its pointer is
                    // non-zero. A destroyed content or a zero pointer ends the branch after the
                    // slot is cleared.
                    if (nativePtr != 0L) {
                        N.MCqZ2U3N(nativePtr)
                    }
                }
                return
            }
            16 -> {
                ContinueOnBookingManager.updateVisibility(target as ContinueOnBookingManager)
                return
            }
            17 -> {
                val recorder = target as NotificationPrompts.PrefsHolder
                val editor = recorder.generalPrefs.edit()
                // This is the stored count plus one. A stored 3 becomes 4, and a missing key reads
                // as 0, so the first showing writes 1.
                val shownCount = recorder.generalPrefs.preferences.getInt("download_notification_permission_rationale.shown.count", 0) + 1
                // Both values are written through the wrapped raw editor. They are committed
                // together only by the editor.apply() call below.
                val rawEditor: SharedPreferences.Editor = editor.editor
                rawEditor.putInt("download_notification_permission_rationale.shown.count", shownCount)
                rawEditor.putLong("download_notification_permission_rationale.last_shown.timestamp",
                        System.currentTimeMillis())
                editor.apply()
                return
            }
            18 -> {
                val view: View = target as EditText
                if (view.requestFocus()) {
                    ViewUtils.showKeyboard(view.context, view)
                }
                return
            }
            19 -> {
                val task = target as FlowSyncTask
                val message = task.message
                // prepare runs before the id is read and whatever the connection state is. Nothing
                // is confirmed while connectionState() is below 2.
                task.prepare(message)
                val messageId = message.id
                val client = task.client
                if (client.connectionState() >= 2) {
                    val session = client.activeSession()
                    if (session != null && messageId == Long.MIN_VALUE) {
                        session.markDelivered(messageId)
                    } else {
                        client.store.confirm(messageId, SessionCallback(session, messageId), ResultTask(1, null))
                    }
                }
                return
            }
            20 -> {
                val binding = target as LiveDataBinding
                val liveData = binding.source.liveData
                val observer = binding.observer
                // observeForever registers without a lifecycle owner. The ObserverTask stays
                // registered until it is removed explicitly, and running this twice adds a second
                // observer.
                liveData.observeForever(ObserverTask(observer, 3))
                return
            }
            21 -> {
                (target as MediaPlayerFullscreenFragment.ExitCallback).onExit()
                return
            }
            22 -> {
                val job = target as StateScheduler.Job
                // The current state is stored before process() runs, so process sees the state as
                // it was when this task fired.
                job.lastState = job.provider.currentState()
                job.process()
                return
            }
            // 23 (TokenManager.worker posting AuthTask(tokenManager, 11)) was the social SDK's access-token refresh step (library internal, no maker).
            24 -> {
                (target as LazyValue<*>).get()
                return
            }
            25 -> {
                val client = target as QueueClient
                // The client's queue is cast to WorkQueue, so a client whose queue is of another
                // type throws here before anything is enqueued.
                val task = QueuedTask(client, 14)
                (client.queue as WorkQueue).enqueue(task)
                return
            }
            26 -> {
                (target as RefreshTrigger).fire()
                return
            }
            27 -> {
                val view: View = target as ShakeWinEntrypointView
                // The view is only made visible. If it is already visible, this has no effect.
                view.visibility = View.VISIBLE
                return
            }
            28 -> {
                (target as Poller).poll()
                return
            }
            else -> {
                (target as PageController).applyMode(ContentMode.DEFAULT, ChangeReason.USER)
                return
            }
        }
    }
}
