package unnamed

import J.N

import android.content.ComponentName
import android.content.Context
import android.content.SharedPreferences
import android.view.View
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
 * Runs one of several actions chosen by opcode. The target must be the type that the chosen branch
 * casts to, or run() throws ClassCastException.
 */
class DispatchTask3(target: Any?, opcode: Int) : Runnable {
    val opcode: Int = opcode
    val target: Any? = target

    override fun run() {
        when (opcode) {
            0 -> {
                // One-time sync of the stored app locales into the framework or the delegate state.
                val context = target as Context
                val componentName = ComponentName(context, "androidx.appcompat.app.AppLocalesMetadataHolderService")
                // Value 1 is COMPONENT_ENABLED_STATE_ENABLED. The component is enabled at the end
                // of this block, so the sync runs once, until that setting is cleared.
                if (context.packageManager.getComponentEnabledSetting(componentName) != 1) {
                    androidx.appcompat.app.AppCompatDelegate.i_3 = context
                    val currentLocales: LocaleListHolder
                    if (SdkChecks.supportsLocaleManager()) {
                        val localeManager = androidx.appcompat.app.AppCompatDelegate.j()
                        if (localeManager != null) {
                            val localeList = androidx.appcompat.app.AppCompatDelegate.b.a(localeManager)
                            currentLocales = LocaleListHolder(PlatformLocaleList(localeList))
                        } else {
                            currentLocales = LocaleListHolder.EMPTY
                        }
                    } else {
                        currentLocales = androidx.appcompat.app.AppCompatDelegate.d_3 ?: LocaleListHolder.EMPTY
                    }
                    // Stored locales are applied only when none are currently set, so locales
                    // already in place are never overwritten.
                    if (currentLocales.impl.isEmpty()) {
                        val storedLocales = LocaleListHolder.forLanguageTags(androidx.appcompat.app.e.b(context))
                        if (SdkChecks.supportsLocaleManager()) {
                            val localeManager = androidx.appcompat.app.AppCompatDelegate.j()
                            if (localeManager != null) {
                                androidx.appcompat.app.AppCompatDelegate.b.b(
                                    localeManager,
                                    androidx.appcompat.app.AppCompatDelegate.a.a(storedLocales.impl.toLanguageTags())
                                )
                            }
                        } else if (storedLocales != androidx.appcompat.app.AppCompatDelegate.d_3) {
                            // The holder is replaced and every live delegate is notified under the
                            // same lock; cleared references are skipped.
                            synchronized(androidx.appcompat.app.AppCompatDelegate.k) {
                                androidx.appcompat.app.AppCompatDelegate.d_3 = storedLocales
                                for (reference in androidx.appcompat.app.AppCompatDelegate.j) {
                                    val delegate = reference.get()
                                    if (delegate != null) {
                                        delegate.c()
                                    }
                                }
                            }
                        }
                    }
                    // Flag 1 is DONT_KILL_APP, so enabling the marker component does not stop the
                    // process.
                    context.packageManager.setComponentEnabledSetting(componentName, 1, 1)
                }
                // Set on both paths, including when the sync already ran earlier.
                androidx.appcompat.app.AppCompatDelegate.g_2 = true
                return
            }
            1 -> {
                // Only an expanded action view is collapsed; a missing presenter or no expanded
                // item leaves the toolbar as it is (the library's collapseActionView does that).
                (target as Toolbar).collapseActionView()
                return
            }
            2 -> {
                val graphRequest = target as GraphRequest
                val graphPath = graphRequest.b
                val pathParts = graphPath?.split("/")
                // Only a graph path of exactly two slash-separated parts produces a send; any
                // other path, or a null one, does nothing.
                if (pathParts != null && pathParts.size == 2) {
                    // When the settings are not yet initialized, the run returns before anything
                    // is queued or sent.
                    val endpoint = try {
                        ConversionsApiGateway.settings.url + "/capi/" + ConversionsApiGateway.settings.datasetId + "/events"
                    } catch (ex: UninitializedPropertyAccessException) {
                        synchronized(SdkConfig.loggingLock) {
                            return
                        }
                    }
                    val graphObject = graphRequest.c_3
                    val events: List<Map<String, Any?>>?
                    if (graphObject != null) {
                        val parameters = LinkedHashMap<String, Any?>(JsonUtils.toMap(graphObject))
                        parameters["custom_events"] = graphRequest.e as Any
                        for (key in parameters.keys) {
                            Objects.toString(parameters[key])
                            System.getProperty("line.separator")
                        }
                        synchronized(SdkConfig.loggingLock) {}
                        val userData = LinkedHashMap<String, Any?>()
                        val appData = LinkedHashMap<String, Any?>()
                        val customEvents = ArrayList<Map<String, Any?>>()
                        val restOfData = LinkedHashMap<String, Any?>()
                        // Throws if the parameters hold no "event" entry or hold a value that is
                        // not a String.
                        val eventName = parameters["event"] as String
                        // Only the two recognised event names are transformed; for any other name
                        // events stays null and nothing is queued.
                        val eventCategory = if (eventName == "MOBILE_APP_INSTALL") EventCategory.MOBILE_APP_INSTALL
                            else if (eventName == "CUSTOM_APP_EVENTS") EventCategory.CUSTOM else EventCategory.OTHER
                        if (eventCategory != EventCategory.OTHER) {
                            for ((key, value) in parameters) {
                                var topLevelField: TopLevelField? = null
                                for (candidate in TopLevelField.values()) {
                                    if (candidate.rawName == key) {
                                        topLevelField = candidate
                                        break
                                    }
                                }
                                if (topLevelField != null) {
                                    val mapping = ConversionsApiTransformer.TOP_LEVEL_MAPPINGS[topLevelField]
                                    if (mapping != null) {
                                        val ordinal = mapping.section.ordinal
                                        // Section ordinal 1 fills app data and ordinal 0 fills
                                        // user data; a mapping with any other section is dropped.
                                        if (ordinal != 0) {
                                            if (ordinal == 1) {
                                                val field = ConversionsApiTransformer.TOP_LEVEL_MAPPINGS[topLevelField]?.field
                                                if (field != null) {
                                                    appData[field.rawName] = value
                                                }
                                            }
                                        } else if (topLevelField == TopLevelField.USER_DATA) {
                                            try {
                                                userData.putAll(JsonUtils.toMap(JSONObject(value as String)))
                                            } catch (ex: JSONException) {
                                                SdkConfig.isDebugEnabled()
                                            }
                                        } else {
                                            val field = ConversionsApiTransformer.TOP_LEVEL_MAPPINGS[topLevelField]?.field
                                            if (field != null) {
                                                userData[field.rawName] = value
                                            }
                                        }
                                    }
                                } else {
                                    val isCustomEventsKey = key == "custom_events"
                                    val isString = value is String
                                    // The custom_events string is expanded only for CUSTOM events.
                                    // Otherwise the key is kept only when it matches a
                                    // ProcessingParameter name, and every other key is dropped.
                                    if (eventCategory != EventCategory.CUSTOM || !isCustomEventsKey || !isString) {
                                        var parameter: ConversionsApiTransformer.ProcessingParameter? = null
                                        for (candidate in ConversionsApiTransformer.ProcessingParameter.values()) {
                                            if (candidate.rawName == key) {
                                                parameter = candidate
                                                break
                                            }
                                        }
                                        if (parameter != null) {
                                            restOfData[key] = value
                                        }
                                    } else {
                                        val rawEvents = value as String
                                        val parsedEvents = ArrayList<Map<String, Any?>>()
                                        // Null when the events cannot be parsed or there are none.
                                        val convertedEvents: ArrayList<Map<String, Any?>>? = run {
                                            try {
                                                for (item in JsonUtils.toStringList(JSONArray(rawEvents))) {
                                                    parsedEvents.add(JsonUtils.toMap(JSONObject(item)))
                                                }
                                            } catch (ex: JSONException) {
                                                SdkConfig.isDebugEnabled()
                                                return@run null
                                            }
                                            // An empty array is treated like a parse failure, so
                                            // no custom events are added.
                                            if (parsedEvents.isEmpty()) {
                                                return@run null
                                            }
                                            val result = ArrayList<Map<String, Any?>>()
                                            for (event in parsedEvents) {
                                                val customData = LinkedHashMap<String, Any?>()
                                                val convertedEvent = LinkedHashMap<String, Any?>()
                                                for (eventKey in event.keys) {
                                                    var eventField: CustomEventField? = null
                                                    for (candidate in CustomEventField.values()) {
                                                        if (candidate.rawName == eventKey) {
                                                            eventField = candidate
                                                            break
                                                        }
                                                    }
                                                    val eventMapping = ConversionsApiTransformer.CUSTOM_EVENT_MAPPINGS[eventField]
                                                    if (eventField != null && eventMapping != null) {
                                                        val field = eventMapping.field
                                                        val section = eventMapping.section
                                                        // A null section means a top-level field of the
                                                        // event; among these, only EVENT_NAME and EVENT_TIME
                                                        // are written.
                                                        if (section != null) {
                                                            if (section == CustomEventSection.CUSTOM_DATA) {
                                                                customData[field.rawName] = ConversionsApiTransformer.transformValue(event[eventKey] as Any, eventKey) as Any
                                                            }
                                                        } else {
                                                            try {
                                                                val fieldName = field.rawName
                                                                if (eventField == CustomEventField.EVENT_NAME && (event[eventKey] as String?) != null) {
                                                                    var name = event[eventKey] as String
                                                                    val standardNames = ConversionsApiTransformer.STANDARD_EVENT_NAMES
                                                                    // A name found in the standard table is replaced by
                                                                    // the standard name, or by "" when that entry maps
                                                                    // to null. Other names pass through unchanged.
                                                                    if (standardNames.containsKey(name)) {
                                                                        val standardName = standardNames[name]
                                                                        name = if (standardName == null) "" else standardName.rawName
                                                                    }
                                                                    convertedEvent[fieldName] = name
                                                                } else if (eventField == CustomEventField.EVENT_TIME && (event[eventKey] as Int?) != null) {
                                                                    convertedEvent[fieldName] = ConversionsApiTransformer.transformValue(event[eventKey] as Any, eventKey) as Any
                                                                }
                                                            } catch (ex: ClassCastException) {
                                                                ex.stackTraceToString()
                                                                SdkConfig.isDebugEnabled()
                                                            }
                                                        }
                                                    }
                                                }
                                                // custom_data is attached only when at least one
                                                // field landed in it.
                                                if (!customData.isEmpty()) {
                                                    convertedEvent["custom_data"] = customData
                                                }
                                                result.add(convertedEvent)
                                            }
                                            result
                                        }
                                        if (convertedEvents != null) {
                                            customEvents.addAll(convertedEvents)
                                        }
                                    }
                                }
                            }
                        }
                        if (eventCategory != EventCategory.OTHER) {
                            val installTimestamp = parameters["install_timestamp"]
                            val commonData = LinkedHashMap<String, Any?>()
                            commonData["action_source"] = "app"
                            commonData["user_data"] = userData
                            commonData["app_data"] = appData
                            commonData.putAll(restOfData)
                            // Ordinal 0 builds a single install event from install_timestamp.
                            // Ordinal 1 builds one event per converted custom event and sends
                            // nothing when there are none.
                            val ordinal = eventCategory.ordinal
                            if (ordinal != 0) {
                                if (ordinal == 1 && !customEvents.isEmpty()) {
                                    val mergedEvents = ArrayList<Map<String, Any?>>()
                                    for (customEvent in customEvents) {
                                        val mergedEvent = LinkedHashMap<String, Any?>()
                                        // Common data goes in first so that a key also present in
                                        // the custom event takes the custom event's value.
                                        mergedEvent.putAll(commonData)
                                        mergedEvent.putAll(customEvent)
                                        mergedEvents.add(mergedEvent)
                                    }
                                    events = mergedEvents
                                } else {
                                    events = null
                                }
                            } else if (installTimestamp != null) {
                                val installEvent = LinkedHashMap<String, Any?>()
                                installEvent.putAll(commonData)
                                installEvent["event_name"] = "MobileAppInstall"
                                installEvent["event_time"] = installTimestamp
                                events = Collections.singletonList(installEvent)
                            } else {
                                events = null
                            }
                        } else {
                            events = null
                        }
                    } else {
                        events = null
                    }
                    if (events != null) {
                        ConversionsApiGateway.eventQueue.addAll(events as Collection<Map<String, Any>>)
                        // Keep at most the newest 1000 queued events.
                        val overflow = Math.max(0, ConversionsApiGateway.eventQueue.size - 1000)
                        if (overflow > 0) {
                            ConversionsApiGateway.eventQueue = ConversionsApiGateway.eventQueue.drop(overflow) as MutableList<Map<String, Any>>
                        }
                        // Sends at most 10 events per run, taken from the head of the queue; with
                        // 23 queued, 10 go now and 13 remain.
                        val batchSize = Math.min(ConversionsApiGateway.eventQueue.size, 10)
                        val batch = ConversionsApiGateway.eventQueue.slice(0 until batchSize)
                        // The batch leaves the queue before the request is made, so it is no
                        // longer queued whatever the send returns; only responseHandler still
                        // holds it.
                        ConversionsApiGateway.eventQueue.subList(0, batchSize).clear()
                        val data = JSONArray(batch)
                        val body = LinkedHashMap<String, Any?>()
                        body["data"] = data
                        body["accessKey"] = ConversionsApiGateway.settings.accessKey
                        val json = JSONObject(body)
                        json.toString(2)
                        SdkConfig.isDebugEnabled()
                        val payload = json.toString()
                        val headers = Collections.singletonMap("Content-Type", "application/json")
                        val responseHandler = GatewayResponseHandler(batch)
                        try {
                            val connection = URL(endpoint).openConnection() as HttpURLConnection
                            connection.requestMethod = "POST"
                            for (header in headers.keys) {
                                connection.setRequestProperty(header, headers[header])
                            }
                            // Evaluates to true because the method was set to POST just above; it
                            // must be true before outputStream is requested.
                            connection.doOutput = connection.requestMethod == "POST" || connection.requestMethod == "PUT"
                            // Only the connect timeout is set, at 60 seconds; no read timeout is
                            // set here.
                            connection.connectTimeout = 60000
                            val stream: OutputStream = BufferedOutputStream(connection.outputStream)
                            val writer = BufferedWriter(OutputStreamWriter(stream, "UTF-8"))
                            writer.write(payload)
                            writer.flush()
                            writer.close()
                            stream.close()
                            val builder = StringBuilder()
                            // The body is read only for accepted status codes; any other code
                            // reaches the handler with an empty string.
                            if (ConversionsApiGateway.ACCEPTED_RESPONSE_CODES.contains(connection.responseCode)) {
                                BufferedReader(InputStreamReader(connection.inputStream, "UTF-8")).use { reader ->
                                    while (true) {
                                        val line = reader.readLine() ?: break
                                        builder.append(line)
                                    }
                                }
                            }
                            val response = builder.toString()
                            connection.responseCode
                            SdkConfig.isDebugEnabled()
                            responseHandler.invoke(response, connection.responseCode)
                        } catch (ex: UnknownHostException) {
                            ex.toString()
                            SdkConfig.isDebugEnabled()
                            // An unknown host is passed to the handler as status 503 with a null
                            // body.
                            responseHandler.invoke(null, 503)
                        } catch (ex: IOException) {
                            ex.toString()
                            SdkConfig.isDebugEnabled()
                        }
                    }
                } else {
                    synchronized(SdkConfig.loggingLock) {}
                }
                return
            }
            3 -> {
                (target as DelayedUpdate).commit()
                return
            }
            4 -> {
                val period = target as ProgressivePeriod
                // A released period gets no further loading callback.
                if (!period.released) {
                    period.callback.onContinueLoadingRequested(period)
                }
                return
            }
            5 -> {
                (target as com.google.android.exoplayer2.ui.c).m()
                return
            }
            6 -> {
                (target as AnimatedIndicator).animator.start()
                return
            }
            7 -> {
                // Restores the host activity state that was saved before going fullscreen.
                val mraidView = target as MRAIDView
                val activity = mraidView.D
                if (activity != null) {
                    val requestedOrientation = activity.requestedOrientation
                    val originalOrientation = mraidView.f0
                    // The orientation is written only when it differs from f0, which avoids a
                    // needless orientation request.
                    if (requestedOrientation != originalOrientation) {
                        activity.requestedOrientation = originalOrientation
                    }
                }
                if (activity != null) {
                    if (!mraidView.b0) {
                        // 1024 is FLAG_FULLSCREEN. It is cleared unless b0 is set.
                        activity.window.clearFlags(1024)
                    }
                    if (mraidView.c0) {
                        // 2048 is FLAG_FORCE_NOT_FULLSCREEN. It is added back when c0 is set.
                        activity.window.addFlags(2048)
                    }
                    if (mraidView.e0) {
                        val actionBar = activity.actionBar
                        if (actionBar != null) {
                            actionBar.show()
                        }
                    } else {
                        // When e0 is false, a0 gets the visibility held in d0 instead of the
                        // action bar being shown.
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
                TaskRunner.post(1, PostedTask(sync, 7))
                return
            }
            10 -> {
                val observer = target as TranslationNavigationObserver
                val enabled = observer.tabs.isTranslationEnabled()
                val helper = observer.translationHelper
                // The helper is touched only when the setting changed, and it is refreshed only
                // when the setting turns on.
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
                // Opening is skipped when no controller is attached or while selection.isActive(1)
                // holds.
                if (listView.controller != null && !listView.selection.isActive(1)) {
                    val controller = listView.controller
                    val item = holder.item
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
                // Dismissing is skipped when the host is not shown.
                if (host.isShown()) {
                    host.dialog.dismiss()
                }
                return
            }
            14 -> {
                (target as SheetController.Callback).setVisible(false)
                return
            }
            15 -> {
                val entry = target as ContentTracker.Entry
                // pendingTask is cleared before the content checks, so it is reset even when the
                // content is destroyed.
                entry.pendingTask = null
                val content = entry.content
                if (!content.isDestroyed()) {
                    val nativePtr = content.nativePtr
                    // The native call is made only for content that is not destroyed and has a
                    // nonzero pointer.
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
                // The count defaults to 0, so the first recorded showing stores 1.
                val shownCount = recorder.generalPrefs.preferences.getInt("download_notification_permission_rationale.shown.count", 0) + 1
                val rawEditor: SharedPreferences.Editor = editor.editor
                // The count and the timestamp are written through one editor and committed
                // together.
                rawEditor.putInt("download_notification_permission_rationale.shown.count", shownCount)
                rawEditor.putLong("download_notification_permission_rationale.last_shown.timestamp",
                        System.currentTimeMillis())
                editor.apply()
                return
            }
            18 -> {
                val view: View = target as EditText
                // The keyboard is shown only if the view actually took focus.
                if (view.requestFocus()) {
                    ViewUtils.showKeyboard(view.context, view)
                }
                return
            }
            19 -> {
                val task = target as FlowSyncTask
                val message = task.message
                task.prepare(message)
                val messageId = message.id
                val client = task.client
                // Nothing is confirmed while connectionState() is below 2.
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
                liveData.h(ObserverTask(observer, 3))
                return
            }
            21 -> {
                (target as MediaPlayerFullscreenFragment.ExitCallback).onExit()
                return
            }
            22 -> {
                val job = target as StateScheduler.Job
                // The state is captured before process() runs, so process() sees the current
                // state.
                job.lastState = job.provider.currentState()
                job.process()
                return
            }
            23 -> {
                val tokenManager = target as TokenManager
                val task = AuthTask(tokenManager, 11)
                tokenManager.worker.post(task)
                return
            }
            24 -> {
                (target as StartupTask).execute()
                return
            }
            25 -> {
                val client = target as QueueClient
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
                // 0 is View.VISIBLE.
                view.visibility = 0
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
