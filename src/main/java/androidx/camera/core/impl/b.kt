/*
 * Holds one target object and an integer type code, and on run() casts the target to the class
 * that code selects and carries out that class's deferred step. The steps include settling a
 * surface's termination, running a task at audio thread priority, releasing a dual-surface
 * processor's outputs and GL state, and dispatching lifecycle pause and stop events. Others flush
 * or match app events under a crash shield, or forward to static helpers of many libraries. The
 * type code alone decides the cast, so a target that does not match its code fails with
 * ClassCastException.
 */
package androidx.camera.core.impl

import android.app.Activity
import android.app.AlertDialog
import android.graphics.PixelFormat
import android.os.Process
import android.os.Trace
import android.view.SurfaceView
import android.view.View
import androidx.camera.core.processing.concurrent.DualOpenGlRenderer
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor
import androidx.camera.core.processing.util.GLUtils
import androidx.compose.material.ripple.RippleHostView
import androidx.compose.ui.platform.AndroidComposeViewAccessibilityDelegateCompat
import androidx.fragment.app.strictmode.Violation
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector
import androidx.media3.ui.PlayerView
import com.facebook.appevents.AppEventQueue
import com.facebook.appevents.FlushReason
import com.facebook.appevents.codeless.CodelessMatcher
import com.facebook.appevents.codeless.internal.SensitiveUserDataUtils
import com.facebook.appevents.internal.AppEventUtility
import com.facebook.appevents.suggestedevents.SuggestedEventViewHierarchy
import com.facebook.appevents.suggestedevents.ViewObserver
import com.facebook.appevents.suggestedevents.ViewOnClickListener
import com.facebook.internal.instrument.crashshield.CrashShieldHandler
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.material.button.MaterialButton
import com.google.android.material.carousel.CarouselLayoutManager
import com.google.firebase.crashlytics.buildtools.reloc.com.google.common.io.CharSource
import com.moengage.cards.core.internal.CardController
import com.moengage.cards.core.internal.repository.CardRepository
import com.moengage.core.internal.debugger.IntegrationValidatorKt
import com.moengage.core.internal.debugger.crashtracker.CrashSyncHandler
import com.moengage.core.internal.user.registration.UserRegistrationHandler
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.html.HtmlJavaScriptInterface
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inbox.ui.internal.viewmodels.InboxViewModel
import com.moengage.richnotification.internal.IntentActionHandler
import java.io.BufferedReader
import kotlinx.coroutines.Job
import level.game.level_core.extensions.AudioPlayer
import level.game.level_core.extensions.BackgroundAudioPlayer
import level.game.level_core.extensions.RecordingTextManager

/**
 * Codes 0 through 27 each have their own branch in run(); any other value, negatives included,
 * reaches the final else and is treated as a ViewObserver.
 */
class b(
    val target: Any?,
    val type: Int
) : Runnable {

    /**
     * The label is dropped; only the surface is kept, under type 0.
     */
    constructor(surface: DeferrableSurface, label: String) : this(surface, 0)

    /**
     * The dispatchId is dropped; type 23 makes run() throw the violation on whichever thread runs
     * this object.
     */
    constructor(dispatchId: String, violation: Violation) : this(violation, 23)

    override fun run() {
        if (type == 0) {
            (target as DeferrableSurface).apply {
                // Any exception from these calls reaches the catch, which wraps it with the values
                // printed as closed (c) and use_count (b_2).
                try {
                    e.get()
                    // The shared counter l is decremented only on this success path, never when an
                    // exception is thrown.
                    DeferrableSurface.l.decrementAndGet()
                    DeferrableSurface.k.get()
                    toString()
                } catch (e: Exception) {
                    toString()
                    // The message is formatted while holding the monitor of a_3, so c and b_2 are
                    // read under that lock, which is released as the exception leaves the block.
                    synchronized(a_3) {
                        throw IllegalArgumentException(
                            String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                this@apply,
                                c,
                                b_2
                            ), e
                        )
                    }
                }
            }
        } else if (type == 1) {
            val runnable = target as Runnable
            // The priority is set on the calling thread and stays set after the task returns.
            Process.setThreadPriority(Process.THREAD_PRIORITY_AUDIO)
            runnable.run()
        } else if (type == 2) {
            val processor = (target as DualSurfaceProcessor)
            // Because e is set just before the check, the teardown below depends only on d being
            // zero; otherwise only the flag is left set.
            processor.e = true
            val outputMap = processor.g
            if (processor.e && processor.d == 0) {
                // Every output key is closed before the map is cleared, so no entry is dropped
                // without being closed.
                for (output in outputMap.keys) {
                    output.close()
                }
                outputMap.clear()
                val renderer: DualOpenGlRenderer = processor.a
                // getAndSet(false) lets the GL teardown run at most once; a repeat run only resets
                // n and o and calls quit() again.
                if (renderer.a.getAndSet(false)) {
                    GLUtils.c(renderer.c)
                    renderer.h()
                }
                renderer.n = -1
                renderer.o = -1
                // quit() on b comes last, after outputs and renderer state are released.
                processor.b.quit()
            }
        } else if (type == 3) {
            RippleHostView.a(target as RippleHostView)
        } else if (type == 4) {

            val delegate = target as AndroidComposeViewAccessibilityDelegateCompat
            val list = AndroidComposeViewAccessibilityDelegateCompat.V

            // Each step gets its own trace section, and finally ensures endSection runs even if
            // the step throws, keeping sections balanced.
            Trace.beginSection("measureAndLayout")
            try {
                delegate.a_3.a(true)
                Unit
            } finally {
                Trace.endSection()
            }
            Trace.beginSection("checkForSemanticsChanges")
            try {
                delegate.e()
            } finally {
                Trace.endSection()
            }

            // Q is cleared only after both steps finish; if either throws, Q stays true.
            delegate.Q = false
        } else if (type == 5) {
            val owner = (target as ProcessLifecycleOwner)
            val registry = owner.f
            // ON_PAUSE goes out only when b is zero, and c records that it did.
            if (owner.b == 0) {
                owner.c = true
                registry.g(Lifecycle.Event.ON_PAUSE)
            }
            // ON_STOP needs a at zero and c already set, so a stop follows a pause from this run
            // or an earlier one; d records it.
            if (owner.a == 0 && owner.c) {
                registry.g(Lifecycle.Event.ON_STOP)
                owner.d = true
            }
        } else if (type == 6) {
            DefaultAnalyticsCollector.R(target as DefaultAnalyticsCollector)
        } else if (type == 23) {
            val violation = target as Violation
            throw violation
        } else if (type == 22) {
            IntegrationValidatorKt.a(target as Throwable)
        } else if (type == 24) {
            CrashSyncHandler.f(target as CrashSyncHandler)
        } else if (type == 25) {
            CardController.g(target as CardRepository)

        } else if (type == 26) {
            ShowTestInApp.j(target as AlertDialog.Builder)
        } else if (type == 27) {
            UserRegistrationHandler.q(target as UserRegistrationHandler)

        } else if (type == 7) {
            // A null job is skipped by the safe call.
            val timerJob = target as Job?

            timerJob?.cancel(null)

        } else if (type == 8) {
            val flushReason = target as FlushReason
            // When CrashShieldHandler.b returns true the flush is skipped; any Throwable from the
            // flush goes to CrashShieldHandler.a instead of escaping run().
            if (!CrashShieldHandler.b(AppEventQueue::class.java)) {
                try {
                    AppEventQueue.d(flushReason)
                } catch (th: Throwable) {
                    CrashShieldHandler.a(AppEventQueue::class.java, th)
                }
            }
        } else if (type == 9) {
            val matcher = target as CodelessMatcher
            // Same shield pattern as the flush branch, applied to the matcher.
            if (!CrashShieldHandler.b(CodelessMatcher::class.java)) {
                try {
                    matcher.b()
                } catch (th: Throwable) {
                    CrashShieldHandler.a(CodelessMatcher::class.java, th)
                }
            }
        } else if (type == 10) {
            val initializer = target as WorkInitializer
            // Kind 14 sends the new c to the WorkInitializer branch of c.execute, which passes
            // each context from b.E() to c.a with the value 1.
            initializer.d.g(c(initializer, 14))

        } else if (type == 11) {
            val materialButton = target as MaterialButton
            MaterialButton.a(materialButton)
        } else if (type == 12) {
            val layoutManager = target as CarouselLayoutManager
            layoutManager.d1()
        } else if (type == 13) {
            val reader = target as BufferedReader
            CharSource.a(reader)
        } else if (type == 14) {
            val viewModel = target as InboxViewModel
            InboxViewModel.c(viewModel)
        } else if (type == 15) {
            val controller = target as InAppController
            InAppController.g1(controller)
        } else if (type == 16) {
            val handler = target as IntentActionHandler
            IntentActionHandler.e(handler)
        } else if (type == 17) {
            val javaScriptInterface = target as HtmlJavaScriptInterface
            HtmlJavaScriptInterface.E(javaScriptInterface)
        } else if (type == 18) {
            val playerView = target as PlayerView

            // Only a SurfaceView gets the OPAQUE format; null or any other view type matches no
            // branch and nothing happens.
            when (val view: View? = playerView.videoSurfaceView) {
                is SurfaceView -> view.holder?.setFormat(PixelFormat.OPAQUE)
            }
        } else if (type == 19) {
            AudioPlayer.runUpdateProgress(target as AudioPlayer)
        } else if (type == 20) {
            BackgroundAudioPlayer.runUpdateProgress(target as BackgroundAudioPlayer)
        } else if (type == 21) {
            RecordingTextManager.runUpdateSoundLevel(target as RecordingTextManager)

        } else {
            val observer = target as ViewObserver
            val activity = observer.a
            val handler = ViewObserver.d
            if (!CrashShieldHandler.b(ViewObserver::class.java)) {
                try {
                    // The inner catch swallows every Exception from the scan, so only Errors and
                    // other non-Exception Throwables reach the crash shield.
                    try {
                        // The weak reference is read twice; if the activity is gone at either
                        // read, rootView or activityName is null and the scan is skipped.
                        val rootView = AppEventUtility.a(activity.get() as Activity?)
                        val activityName = (activity.get() as Activity?)?.localClassName
                        if (rootView != null && activityName != null) {
                            for (view in SuggestedEventViewHierarchy.a(rootView)) {
                                // Views flagged by SensitiveUserDataUtils.a are skipped before
                                // their text is read.
                                if (SensitiveUserDataUtils.a(view)) {
                                    continue
                                }
                                val text = SuggestedEventViewHierarchy.d(view)
                                // Only text of 1 to 300 characters is passed on: a 301-character
                                // label, or an empty one, is skipped.
                                if (text.isNotEmpty() && text.length <= 300) {
                                    val path = ViewOnClickListener.e
                                    ViewOnClickListener.Companion.b(view, rootView, activityName)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (th: Throwable) {
                    CrashShieldHandler.a(ViewObserver::class.java, th)
                }
            }
        }
    }
}
