/*
 * Implements a Runnable whose run body is picked by an integer kind. It carries a target and two
 * argument slots, which each branch casts to its own types. The four-argument constructor sets
 * every slot directly. The three-argument constructor always uses kind 10, which completes a
 * completer from a function unless an AtomicBoolean is set. The branches cover forwarding events
 * to listeners, chaining futures, finishing work, handling login results, sending performance
 * metrics and calling static helpers. Any kind outside 0 to 28 reaches the last branch. Casts
 * happen only when run executes, so wrong argument types show up there as ClassCastException.
 */
package app.runnable

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.ViewGroup

import androidx.camera.core.processing.DefaultSurfaceProcessor
import androidx.camera.core.processing.SurfaceEdge
import androidx.camera.core.processing.SurfaceProcessorNode
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.media3.common.Format
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.video.VideoRendererEventListener
import androidx.media3.session.SessionResult
import androidx.media3.session.f0_2
import androidx.work.Logger
import androidx.work.WorkerParameters
import androidx.work.impl.ExecutionListener
import androidx.work.impl.Processor
import androidx.work.impl.StartStopToken
import androidx.work.impl.WorkLauncherImpl
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.model.generationalId

import com.facebook.FacebookException
import com.facebook.FacebookServiceException
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.android.gms.common.util.BiConsumer
import com.google.common.util.concurrent.AsyncFunction
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.SettableFuture
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.google.firebase.perf.session.PerfSession
import com.google.firebase.perf.session.SessionManager
import com.google.firebase.perf.transport.TransportManager
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.perf.v1.GaugeMetric
import com.google.firebase.perf.v1.NetworkRequestMetric
import com.google.firebase.perf.v1.PerfMetric
import com.google.firebase.perf.v1.TraceMetric
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.moengage.core.internal.model.SdkInstance
import com.moengage.hms.pushkit.internal.PushKitController
import com.moengage.inapp.internal.engine.HtmlViewEngine
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.OnClickActionListener
import com.moengage.inapp.model.ClickData
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.inbox.core.MoEInboxHelper
import com.moengage.inbox.core.listener.UnClickedCountListener
import com.moengage.pushbase.internal.action.ActionHandler

import java.util.ArrayList
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.jvm.internal.Lambda

/** Runs one of several deferred tasks, selected by [kind], on [target] with two arguments. */
class DispatchingRunnable : Runnable {
    /**
     * Selects the branch in run. Any value outside 0 to 28, negatives included, reaches the else
     * branch.
     */
    @JvmField val kind: Int
    /**
     * Serves as the receiver or first operand of the chosen branch. It is nullable because many
     * branches accept null and pass it on.
     */
    @JvmField val target: Any?
    @JvmField val firstArg: Any?
    @JvmField val secondArg: Any?

    constructor(target: Any?, kind: Int, firstArg: Any?, secondArg: Any?) {
        this.kind = kind
        this.target = target
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /** Completes [completer] with the result of [function0] unless [map] is set when the task runs. */
    constructor(map: AtomicBoolean?, completer: CallbackToFutureAdapter.Completer<*>?, function0: Function0<*>?) {
        // Kind 10 is fixed here, so run treats target as the flag, firstArg as the completer and
        // secondArg as the function.
        this.kind = 10
        this.target = map
        this.firstArg = completer
        // The cast to Lambda runs at construction. A non-null function that is not a Lambda
        // subclass fails here rather than when the task runs.
        this.secondArg = function0 as Lambda<*>?
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
        0 -> ActionHandler.v(target as Activity?, firstArg as ActionHandler?, secondArg as Bundle?)
        1 -> {
            val processor = target as DefaultSurfaceProcessor
            // Runs firstArg when o is set and secondArg otherwise. Only the chosen runnable must
            // be non-null, because !! is applied to that one alone.
            val r = firstArg as Runnable?
            val runnable = secondArg as Runnable?
            if (processor.o) r!!.run() else runnable!!.run()
        }
        2 -> (target as SurfaceProcessorNode).a(firstArg as SurfaceEdge?, secondArg as Map.Entry<Nothing, Nothing>?)
        3 -> {
            val processor = target as DualSurfaceProcessor
            // Makes the same choice as kind 1, but keyed on e of the dual processor.
            val r = firstArg as Runnable?
            val runnable = secondArg as Runnable?
            if (processor.e) r!!.run() else runnable!!.run()
        }
        4 -> {
            // Feeds the result of the finished input future through the async function into the settable future.
            val inputFuture = target as ListenableFuture<*>?
            val settableFuture = firstArg as SettableFuture<Any?>?
            val asyncFunction = secondArg as AsyncFunction<Any?, Any?>?
            val value = try {
                // Futures.b reads the result of the input. The catches below turn each kind of
                // failure into an outcome of the output future, so the async function runs only on
                // success.
                Futures.b(inputFuture)
            } catch (cause: CancellationException) {
                // A cancelled input cancels the output with mayInterruptIfRunning set to false.
                settableFuture!!.cancel(false)
                return
            } catch (cause: ExecutionException) {
                // Unwraps the ExecutionException so the output holds the underlying failure. If
                // the cause is null, the wrapper itself is stored.
                settableFuture!!.setException(cause.cause ?: cause)
                return
            } catch (ex: RuntimeException) {
                settableFuture!!.setException(ex)
                return
            } catch (error: Error) {
                settableFuture!!.setException(error)
                return
            }
            try {
                // setFuture makes the output follow the future returned by apply. Any throw from
                // apply, including the one from a null function, is stored in the output as its
                // exception.
                settableFuture!!.setFuture(asyncFunction!!.apply(value))
            } catch (t: Throwable) {
                settableFuture!!.setException(t)
            }
        }
        5 -> {
            val settableFuture = target as SettableFuture<Any?>?
            val task = firstArg as f0_2?
            val sessionResult = secondArg as SessionResult?
            try {
                // A cancelled future is left untouched and the task does not run. Otherwise the
                // task runs before the result is set, so a throw from the task fails the future
                // instead of completing it.
                if (!settableFuture!!.isCancelled) {
                    task!!.run()
                    settableFuture.set(sessionResult)
                }
            } catch (ex: Throwable) {
                settableFuture!!.setException(ex)
            }
        }
        6 -> {
            val dispatcher = target as AudioRendererEventListener.EventDispatcher
            val format = firstArg as Format?
            val decoderReuseEvaluation = secondArg as DecoderReuseEvaluation?
            val eventListener = dispatcher.b
            // The listener held in dispatcher.b is called directly on whatever thread runs this
            // task.
            eventListener.onAudioInputFormatChanged(format, decoderReuseEvaluation)
        }
        7 -> {
            val dispatcher = target as DrmSessionEventListener.EventDispatcher?
            val eventListener1 = firstArg as DrmSessionEventListener
            // Passes the dispatcher's a and b as the first two arguments. The dispatcher must be
            // non-null, as the !! below requires.
            val ex = secondArg as Exception?
            eventListener1.onDrmSessionManagerError(dispatcher!!.a, dispatcher.b, ex)
        }
        8 -> {
            val dispatcher = target as VideoRendererEventListener.EventDispatcher
            val format1 = firstArg as Format?
            val decoderReuseEvaluation1 = secondArg as DecoderReuseEvaluation?
            val eventListener2 = dispatcher.b
            eventListener2.onVideoInputFormatChanged(format1, decoderReuseEvaluation1)
        }
        9 -> {
            val flag = target as AtomicBoolean
            val calculationCompleter = firstArg as CallbackToFutureAdapter.Completer<Any?>?
            val function = secondArg as Function0<*>?
            if (!flag.get()) {
                try {
                    calculationCompleter!!.set(function!!.invoke())
                } catch (ex: Throwable) {
                    calculationCompleter!!.setException(ex)
                }
            }
        }
        10 -> {
            val flag = target as AtomicBoolean
            val calculationCompleter = firstArg as CallbackToFutureAdapter.Completer<Any?>?
            val function = secondArg as Lambda<*>?
            if (!flag.get()) {
                try {
                    // Works the same as kind 9, except that secondArg was stored as a Lambda and
                    // is cast back to Function0 before the call.
                    val calculationResult = (function as Function0<*>).invoke()
                    calculationCompleter!!.set(calculationResult)
                } catch (ex: Throwable) {
                    calculationCompleter!!.setException(ex)
                }
            }
        }
        11 -> {
            val processor = target as Processor
            val future = firstArg as ListenableFuture<*>
            val workerWrapper = secondArg as WorkerWrapper
            // Defaults to true, so an interrupted wait or a failed future is passed to the
            // listeners as true.
            var isUsed = true
            try {
                // Blocks until the future finishes. The result must be a Boolean or the cast
                // fails.
                isUsed = future.get() as Boolean
            } catch (e: InterruptedException) {
                // The default result is kept.
            } catch (e2: ExecutionException) {
                // The default result is kept.
            }

            // Holding the lock on k keeps the lookup, the call to b and the listener calls in one
            // step against other code that takes the same lock.
            synchronized(processor.k) {
                val id = workerWrapper.a_3.generationalId()
                val workSpecId = id.workSpecId
                // b runs for this work spec only when c still returns this exact wrapper, compared
                // by identity.
                if (processor.c(workSpecId) === workerWrapper) {
                    processor.b(workSpecId)
                }
                Logger.a()
                // Each listener in j receives the generational id and the result, in list order,
                // while the lock is still held.
                for (executionListener in processor.j as ArrayList<ExecutionListener>) {
                    executionListener.c(id, isUsed)
                }
            }
        }
        12 -> (target as WorkLauncherImpl).a.g(firstArg as StartStopToken?, secondArg as WorkerParameters.RuntimeExtras?)
        13 -> {
            val handler = target as CustomTabLoginMethodHandler
            val request = firstArg as LoginClient.Request
            val bundle = secondArg as Bundle
            try {
                // A FacebookException from either call leads to n being called with a null bundle
                // and the exception. On success, n has already received the bundle and a null
                // exception.
                handler.i(request, bundle)
                handler.n(request, bundle, null)
            } catch (ex: FacebookException) {
                handler.n(request, null, ex)
            }
        }
        14 -> {
            val handler = target as NativeAppLoginMethodHandler
            val request1 = firstArg as LoginClient.Request
            val bundle1 = secondArg as Bundle
            try {
                handler.i(request1, bundle1)
                handler.o(request1, bundle1)
            } catch (ex: FacebookServiceException) {
                // Fills n from the request error of the service exception: d, the result of a(),
                // and b as text. This catch comes before the general FacebookException because
                // FacebookServiceException is a subtype of it.
                val facebookRequestError = ex.b
                handler.n(request1, facebookRequestError.d, facebookRequestError.a(), facebookRequestError.b.toString())
            } catch (ex: FacebookException) {
                // Any other Facebook failure passes only its message, with null in the remaining
                // slots.
                handler.n(request1, null, ex.message, null)
            }
        }
        15 -> CrashlyticsCore.i(target as CrashlyticsCore?, firstArg as Throwable?, secondArg as Map<String, String>?)
        16 -> SessionManager.b(target as SessionManager?, firstArg as Context?, secondArg as PerfSession?)
        17 -> {
            val transportManager = target as TransportManager
            val gaugeMetric = firstArg as GaugeMetric?
            val applicationProcessState = secondArg as ApplicationProcessState?
            val builder = PerfMetric.n()
            // Kinds 17 to 19 each build a fresh PerfMetric holding one metric, set through h, j or
            // i respectively. Each then hands the builder and the process state to d.
            builder.h(gaugeMetric)
            transportManager.d(builder, applicationProcessState)
        }
        18 -> {
            val transportManager = target as TransportManager
            val traceMetric = firstArg as TraceMetric?
            val applicationProcessState1 = secondArg as ApplicationProcessState?
            val builder = PerfMetric.n()
            builder.j(traceMetric)
            transportManager.d(builder, applicationProcessState1)
        }
        19 -> {
            val transportManager = target as TransportManager
            val networkRequestMetric = firstArg as NetworkRequestMetric?
            val applicationProcessState2 = secondArg as ApplicationProcessState?
            val builder = PerfMetric.n()
            builder.i(networkRequestMetric)
            transportManager.d(builder, applicationProcessState2)
        }
        20 -> {
            val consumer = target as BiConsumer<String?, ConfigContainer?>
            val key = firstArg as String?
            val container = secondArg as ConfigContainer?
            consumer.accept(key, container)
        }
        21 -> HtmlViewEngine.l(target as HtmlViewEngine?, firstArg as String?, secondArg as ViewGroup?)
        22 -> MoEInboxHelper.i(target as Context?, firstArg as SdkInstance?, secondArg as UnClickedCountListener?)
        23 -> MoEInboxHelper.a(target as SdkInstance?, firstArg as Context?, secondArg as MoEInboxHelper?)
        24 -> PushKitController.a(target as Context?, firstArg as PushKitController?, secondArg as String?)
        // The class name is fully qualified because a different ActionHandler is imported and used
        // by kind 0.
        25 -> com.moengage.inapp.internal.ActionHandler.C(target as OnClickActionListener?, firstArg as ClickData?, secondArg as com.moengage.inapp.internal.ActionHandler?)
        // Kinds 26 to 28 and the else branch cast to non-null types, so a null target or argument
        // makes the cast itself fail, unlike the nullable casts above.
        26 -> com.moengage.inapp.internal.a(target as Context, firstArg as SdkInstance, secondArg as String)
        27 -> com.moengage.inapp.internal.m(target as Context, firstArg as SdkInstance, secondArg as InAppCampaign)
        28 -> com.moengage.inapp.internal.p(target as Activity, firstArg as SdkInstance, secondArg as InAppConfigMeta)
        else -> com.moengage.inapp.internal.f(target as Context, firstArg as SdkInstance, secondArg as InAppPosition)
        }
    }
}
