/*
 * Packs many different deferred operations into one Runnable. A caller builds an instance with an
 * integer kind and up to four arguments, then hands it to an executor, handler or thread. When
 * run() executes, it casts the stored arguments back to the types that kind needs and makes the
 * matching call. Each branch relies on the caller putting the right types in the right slots: a
 * mismatch is not caught at construction and only shows up as a ClassCastException when run()
 * executes. Most branches forward to a single static helper, while kinds 0–2, 3, 10 and 21–23
 * carry their logic inline.
 */
package androidx.camera.core.processing

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.media.AudioTrack
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import androidx.camera.core.DynamicRange
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.exoplayer.audio.AudioSink
import androidx.media3.exoplayer.audio.DefaultAudioSink
import androidx.work.Configuration
import androidx.work.impl.Scheduler
import androidx.work.impl.Schedulers
import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.WorkGenerationalId
import com.facebook.FacebookSdk
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV2V4
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapperV5V7
import com.facebook.appevents.iap.InAppPurchaseUtils
import com.facebook.appevents.ml.ModelManager
import com.facebook.appevents.suggestedevents.FeatureExtractor
import com.facebook.appevents.suggestedevents.PredictionHistoryManager
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.Utility
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.TransportScheduleCallback
import com.google.android.datatransport.runtime.EventInternal
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.backends.TransportBackend
import com.google.android.datatransport.runtime.scheduling.DefaultScheduler
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.moengage.cards.core.internal.CardController
import com.moengage.cards.core.internal.CardHelperInternal
import com.moengage.cards.core.internal.CardSyncManager
import com.moengage.cards.core.listener.CardAvailableListener
import com.moengage.cards.core.listener.NewCardCountAvailableListener
import com.moengage.cards.core.listener.UnClickedCountListener
import com.moengage.cards.core.model.Widget
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.cards.ui.internal.adapter.IllustrationViewHolder
import com.moengage.core.Properties
import com.moengage.core.analytics.MoEAnalyticsHelper
import com.moengage.core.internal.initialisation.InitialisationHandler
import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.model.SdkState
import com.moengage.firebase.internal.FcmController
import com.moengage.inapp.internal.j
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.testinapp.TestInAppCampaignData
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.listener.OnMessagesAvailableListener
import com.moengage.pushbase.internal.PushHelper
import com.moengage.richnotification.internal.builder.CarouselBuilder
import com.moengage.richnotification.internal.repository.ImageManager
import com.razorpay.`RazorpayInitializer$O$$$__o0Oo`
import java.lang.ref.WeakReference
import java.lang.reflect.Proxy
import java.util.Collections
import java.util.Locale
import kotlinx.serialization.json.JsonObject
import level.game.level_core.extensions.TextToSpeechManager
import org.json.JSONObject

/**
 * Runs one of several deferred calls, selected by [kind], with up to four captured arguments.
 */
class DeferredCallRunnable(
    @JvmField val kind: Int,
    @JvmField val arg0: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?
) : Runnable {

    /**
     * Builds kind 0. The empty map only fills the arg2 slot, which this kind never reads, so the
     * primary constructor's layout is kept and the completer lands in arg3, where run() looks for
     * it.
     */
    constructor(processor: DefaultSurfaceProcessor, range: DynamicRange, completer: CallbackToFutureAdapter.Completer<*>) :
        this(0, processor, range, Collections.emptyMap<Any?, Any>(), completer)

    /**
     * Same slot layout as the kind 0 constructor, but for the dual processor, and it selects kind
     * 1.
     */
    constructor(processor: DualSurfaceProcessor, range: DynamicRange, completer: CallbackToFutureAdapter.Completer<*>) :
        this(1, processor, range, Collections.emptyMap<Any?, Any>(), completer)

    /**
     * The parameter order differs from the primary constructor. The third parameter goes to arg3
     * and the map goes to arg2, so callers must pass values as (arg0, arg1, arg3, arg2, kind).
     * Swapping the middle two breaks the casts in run().
     */
    constructor(arg0: Any?, arg1: Any?, arg3: Any?, arg2: Map<*, *>?, kind: Int) :
        this(kind, arg0, arg1, arg2, arg3)

    /**
     * Covers generic casts such as Completer<Any?> and List<Scheduler>, whose type arguments are
     * not checked at runtime. A wrong element type only fails later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // No value is rejected here. Any kind not matched by a branch falls through to the else
        // branch and is run as the PushHelper.o call, which throws ClassCastException if the
        // stored arguments do not fit.
        when (kind) {
            0 -> {
                // In kinds 0 and 1 the completer is read from arg3, and the empty map in arg2 is
                // ignored.
                val processor = arg0 as DefaultSurfaceProcessor
                val range = arg1 as DynamicRange
                val completer = arg3 as CallbackToFutureAdapter.Completer<Any?>
                // Only RuntimeException is routed to the completer. An Error thrown here escapes
                // run() and leaves the future without a result.
                try {
                    processor.a.e(range)
                    // Completing with null signals success; the future carries no value.
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            // Mirrors kind 0 with the dual processor. The same completion and exception rules
            // apply.
            1 -> {
                val processor = arg0 as DualSurfaceProcessor
                val range = arg1 as DynamicRange
                val completer = arg3 as CallbackToFutureAdapter.Completer<Any?>
                try {
                    processor.a.e(range)
                    completer.set(null)
                } catch (e: RuntimeException) {
                    completer.setException(e)
                }
            }
            2 -> {
                val audioTrack = arg0 as AudioTrack
                // The listener may be null; in that case no notification is posted, but the
                // release and counter update still happen.
                val listener = arg1 as AudioSink.Listener?
                val handler = arg2 as Handler
                val audioTrackConfig = arg3 as AudioSink.AudioTrackConfig
                // flush runs before release so that queued audio is discarded first. The finally
                // block makes sure the notification and the counter decrement run even if either
                // call throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    // Posts only when a listener exists and the handler's looper thread is still
                    // alive, so no message is queued to a thread that has ended.
                    if (listener != null && handler.looper.thread.isAlive) {
                        handler.post(androidx.camera.core.imagecapture.c(12, listener, audioTrackConfig))
                    }
                    // The pending count and the executor are static state shared by every queued
                    // release, so both are read and changed under one lock. Example: with two
                    // releases queued, the count goes 2→1 after the first and 1→0 after the
                    // second, and only the second shuts the executor down and clears it.
                    synchronized(DefaultAudioSink.releaseExecutorLock) {
                        DefaultAudioSink.pendingReleaseCount--
                        if (DefaultAudioSink.pendingReleaseCount == 0) {
                            // The !! requires the executor to still be set whenever the count
                            // reaches zero here; a null would throw from inside the finally block.
                            DefaultAudioSink.releaseExecutor!!.shutdown()
                            DefaultAudioSink.releaseExecutor = null
                        }
                    }
                }
            }
            3 -> {
                // The cast checks only that arg0 is a List. An element that is not a Scheduler
                // fails inside the loop.
                val schedulers = arg0 as List<Scheduler>
                val generationalId = arg1 as WorkGenerationalId
                val configuration = arg2 as Configuration
                val workDatabase = arg3 as WorkDatabase
                // Every scheduler cancels the old work id before scheduling runs again with the
                // same list. Without the cancel, the old entry could stay queued next to the new
                // one.
                for (scheduler in schedulers) {
                    scheduler.cancel(generationalId.workSpecId)
                }
                Schedulers.schedule(configuration, workDatabase, schedulers)
            }
            4 -> {
                UserMetadata.c(
                    arg0 as UserMetadata,
                    arg1 as String,
                    arg2 as Map<*, *>,
                    arg3 as List<*>
                )
            }
            5 -> {
                IllustrationViewHolder.c(
                    arg0 as ImageView,
                    arg1 as Bitmap,
                    arg2 as ViewDimension,
                    arg3 as Widget
                )
            }
            // The helper takes arg3 before arg2, which is not the slot order.
            6 -> {
                SegmentTrackingHandler.d(
                    arg0 as SegmentTrackingHandler,
                    arg1 as Context,
                    arg3 as SdkInstance,
                    arg2 as Map<*, *>
                )
            }
            7 -> {
                FcmController.a(
                    arg0 as Context,
                    arg1 as FcmController,
                    arg2 as String,
                    arg3 as String
                )
            }
            8 -> {
                MoEInboxHelper.c(
                    arg0 as Context,
                    arg1 as SdkInstance,
                    arg2 as OnMessagesAvailableListener,
                    arg3 as String
                )
            }
            9 -> {
                `RazorpayInitializer$O$$$__o0Oo`.a(
                    arg0 as Context,
                    arg1 as Application,
                    arg2 as `RazorpayInitializer$O$$$__o0Oo`,
                    arg3 as Handler
                )
            }
            // Failures never propagate out of run() here. A missing backend, a decoration error or
            // a failure in the store all end up as a non-null value passed to callback.onSchedule.
            10 -> {
                val scheduler = arg0 as DefaultScheduler
                val transportContext = arg1 as TransportContext
                val callback = arg2 as TransportScheduleCallback
                val event = arg3 as EventInternal
                val logger = DefaultScheduler.LOGGER
                try {
                    // Looks up the backend by the context's backend name. A null result means no
                    // backend is registered under that name.
                    val transportBackend: TransportBackend? = scheduler.backendRegistry.get(transportContext.backendName)
                    if (transportBackend == null) {
                        val message = "Transport backend '${transportContext.backendName}' is not registered"
                        logger.warning(message)
                        // The callback gets an IllegalArgumentException, and the event is neither
                        // decorated nor stored.
                        callback.onSchedule(IllegalArgumentException(message))
                    } else {
                        // The backend decorates the event before it is stored, so the stored copy
                        // is the decorated one.
                        val decoratedEvent = transportBackend.decorate(event)
                        // The store goes through the guard's runCriticalSection. Anything it
                        // throws reaches the catch below, which logs the message and passes the
                        // exception to the callback.
                        scheduler.guard.runCriticalSection(f(scheduler, 8, transportContext, decoratedEvent))
                        // Success is reported only after the critical section has returned.
                        callback.onSchedule(null)
                    }
                } catch (e: Exception) {
                    logger.warning("Error scheduling event ${e.message}")
                    callback.onSchedule(e)
                }
            }
            11 -> {
                j(
                    arg0 as SdkInstance,
                    arg1 as Context,
                    arg2 as TestInAppCampaignData,
                    arg3 as JsonObject
                )
            }
            12 -> {
                ViewHandler.w(
                    arg0 as ViewHandler,
                    arg1 as Context,
                    arg2 as InAppConfigMeta,
                    arg3 as String
                )
            }
            13 -> {
                CarouselBuilder.f(
                    arg0 as CarouselBuilder,
                    arg1 as String,
                    arg2 as ImageManager,
                    arg3 as IntArray
                )
            }
            // The language is read before the text, but the helper takes the text first. The
            // lambda cast checks only the function's arity, not its return type.
            14 -> {
                val textToSpeechManager = arg0 as TextToSpeechManager
                val language = arg1 as TextToSpeechManager.SupportedLanguage
                TextToSpeechManager.speakInLanguage(
                    textToSpeechManager,
                    arg2 as String,
                    language,
                    arg3 as () -> Unit
                )
            }
            // As in kind 6, arg3 is passed before arg2.
            15 -> {
                CardController.h(
                    arg0 as CardAvailableListener,
                    arg1 as CardController,
                    arg3 as List<*>,
                    arg2 as Map<*, *>
                )
            }
            16 -> {
                CardHelperInternal.c(
                    arg0 as CardHelperInternal,
                    arg1 as Context,
                    arg2 as SdkInstance,
                    arg3 as NewCardCountAvailableListener
                )
            }
            17 -> {
                CardHelperInternal.v(
                    arg0 as CardHelperInternal,
                    arg1 as Context,
                    arg2 as SdkInstance,
                    arg3 as UnClickedCountListener
                )
            }
            18 -> {
                CardHelperInternal.o(
                    arg0 as List<*>,
                    arg1 as Context,
                    arg2 as SdkInstance,
                    arg3 as CardHelperInternal
                )
            }
            19 -> {
                CardSyncManager.i(
                    arg0 as CardSyncManager,
                    arg1 as Context,
                    arg2 as SyncType,
                    arg3 as WeakReference<*>
                )
            }
            20 -> {
                InitialisationHandler.x(
                    arg0 as SdkInstance,
                    arg1 as InitialisationHandler,
                    arg2 as Context,
                    arg3 as SdkState
                )
            }
            // Queries product details by reflection. A dynamic proxy implements the listener class
            // held in wrapper.e and sends its calls to a handler built around completionHandler.
            // The params object, the query method, the client class, the client and the proxy are
            // then passed to InAppPurchaseUtils.d.
            21 -> {
                val wrapper = arg0 as InAppPurchaseBillingClientWrapperV2V4
                val listenerClass = wrapper.e
                val completionHandler = arg1 as Runnable
                val skuType = arg2 as InAppPurchaseUtils.IAPProductType
                val skuIds = arg3 as ArrayList<*>
                // The branch runs only when CrashShieldHandler.b returns false for the class. Any
                // Throwable is handed to CrashShieldHandler.a instead of being rethrown.
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV2V4::class.java)) {
                    try {
                        val proxyListener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            wrapper.SkuDetailsResponseListenerWrapper(completionHandler)
                        )
                        val paramsObject = wrapper.k.a(skuType, skuIds)
                        val billingClientClass = wrapper.b
                        val queryMethod = wrapper.i
                        // billingClient stays null when the per-instance CrashShieldHandler.b
                        // check returns true or reading the field throws. The call to
                        // InAppPurchaseUtils.d is still made, just with a null client.
                        var billingClient: Any? = null
                        if (!CrashShieldHandler.b(wrapper)) {
                            try {
                                billingClient = wrapper.a
                            } catch (th: Throwable) {
                                CrashShieldHandler.a(wrapper, th)
                            }
                        }
                        InAppPurchaseUtils.d(queryMethod, billingClientClass, billingClient, paramsObject, proxyListener)
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV2V4::class.java, th)
                    }
                }
            }
            // Same flow as kind 21, with two differences: the proxy handler takes the completion
            // runnable wrapped in an array, and the params come from wrapper.e.
            22 -> {
                val wrapper = arg0 as InAppPurchaseBillingClientWrapperV5V7
                val listenerClass = wrapper.n
                val completionHandler = arg1 as Runnable
                val productType = arg2 as InAppPurchaseUtils.IAPProductType
                val productIds = arg3 as ArrayList<*>
                if (!CrashShieldHandler.b(InAppPurchaseBillingClientWrapperV5V7::class.java)) {
                    try {
                        val proxyListener = Proxy.newProxyInstance(
                            listenerClass.classLoader,
                            arrayOf<Class<*>>(listenerClass),
                            wrapper.ListenerWrapper(arrayOf<Any>(completionHandler))
                        )
                        val paramsObject: Any? = wrapper.e(productType, productIds)
                        // A null params object skips the query entirely, so the proxy is built but
                        // never handed to InAppPurchaseUtils.d.
                        if (paramsObject != null) {
                            val billingClientClass = wrapper.b
                            val queryMethod = wrapper.v
                            var billingClient: Any? = null
                            if (!CrashShieldHandler.b(wrapper)) {
                                try {
                                    billingClient = wrapper.a
                                } catch (th: Throwable) {
                                    CrashShieldHandler.a(wrapper, th)
                                }
                            }
                            InAppPurchaseUtils.d(queryMethod, billingClientClass, billingClient, paramsObject, proxyListener)
                        }
                    } catch (th2: Throwable) {
                        CrashShieldHandler.a(InAppPurchaseBillingClientWrapperV5V7::class.java, th2)
                    }
                }
            }
            // Builds dense features from the lowercased Utility.n value and the view data, and a
            // text string from the button text. Both are passed to ModelManager.f for the
            // app-event prediction task, and its first result is used.
            23 -> {
                val viewData = arg0 as JSONObject
                val buttonText = arg1 as String
                val listener = arg2 as ViewOnClickListener
                val pathID = arg3 as String
                if (!CrashShieldHandler.b(ViewOnClickListener::class.java)) {
                    try {
                        try {
                            val appName = Utility.n(FacebookSdk.a()).lowercase(Locale.getDefault())
                            val denseFeatures = FeatureExtractor.a(appName, viewData)
                            val contentStr = FeatureExtractor.c(buttonText, listener.d, appName)
                            // When no dense features are produced, nothing is predicted or
                            // recorded for this click.
                            if (denseFeatures != null) {
                                val predictedEvent = ModelManager.f(
                                    ModelManager.Task.MTML_APP_EVENT_PREDICTION,
                                    arrayOf(denseFeatures),
                                    arrayOf(contentStr)
                                )
                                if (predictedEvent != null) {
                                    // Only index 0 is used, because exactly one feature row and
                                    // one text were submitted.
                                    val res = predictedEvent[0]
                                    // The result is recorded under pathID before the "other"
                                    // check, so "other" is stored too.
                                    PredictionHistoryManager.a(pathID, res)
                                    // Only a result other than "other" is passed on to
                                    // ViewOnClickListener.Companion.c together with the button
                                    // text and features.
                                    if (res != "other") {
                                        ViewOnClickListener.Companion.c(res, buttonText, denseFeatures)
                                    }
                                }
                            }
                        } catch (e: Exception) {
                        }
                    } catch (th: Throwable) {
                        CrashShieldHandler.a(ViewOnClickListener::class.java, th)
                    }
                }
            }
            24 -> {
                MoEAnalyticsHelper.a(
                    arg0 as SdkInstance,
                    arg1 as Context,
                    arg2 as String,
                    arg3 as Properties
                )
            }
            // arg3 is passed without a cast, so the helper receives whatever object was stored
            // there, including null.
            25 -> {
                MoEAnalyticsHelper.e(
                    arg0 as SdkInstance,
                    arg1 as Context,
                    arg2 as String,
                    arg3
                )
            }
            else -> {
                PushHelper.o(
                    arg0 as Context,
                    arg1 as SdkInstance,
                    arg2 as Bundle,
                    arg3 as PushHelper
                )
            }
        }
    }
}
