/*
 * One adapter class implements many single-method callback interfaces from CameraX, Media3,
 * Firebase, Material, Gson, RxJava and others. It stores one target object and an integer kind,
 * and each interface method casts the target to the type its caller needs, then either does the
 * work inline or forwards to a static helper. Methods shared by several interfaces branch on kind
 * to choose that type, with a final else taking every unlisted kind. Callers must pair each kind
 * with the matching target, since every cast is unchecked. The Runnable in b creates one with kind
 * 14 for the WorkInitializer critical section.
 */
package androidx.camera.core.impl

import android.app.Activity
import android.os.SystemClock
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.camera.core.impl.utils.executor.CameraXExecutors
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.common.MediaItem
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.SimpleBasePlayer
import androidx.media3.common.Timeline
import androidx.media3.common.util.ListenerSet
import androidx.media3.common.util.ParsableByteArray
import androidx.media3.common.util.Util
import androidx.media3.container.ReorderingSeiMessageQueue
import androidx.media3.extractor.BinarySearchSeeker
import androidx.media3.extractor.CeaUtil
import androidx.media3.extractor.FlacStreamMetadata
import androidx.media3.extractor.mp4.FragmentedMp4Extractor
import androidx.media3.extractor.ts.SeiReader
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageIntentChooser
import com.canhub.cropper.CropImageView
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.TransportContext
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.button.MaterialButton
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inappmessaging.FirebaseInAppMessaging
import com.google.firebase.inappmessaging.FirebaseInAppMessagingRegistrar
import com.google.firebase.inappmessaging.display.FirebaseInAppMessagingDisplayRegistrar
import com.google.firebase.inappmessaging.internal.DisplayCallbacksFactory
import com.google.firebase.inappmessaging.internal.DisplayCallbacksImpl
import com.google.firebase.inappmessaging.model.InAppMessage
import com.google.firebase.inappmessaging.model.TriggeredInAppMessage
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.gson.internal.ConstructorConstructor
import com.google.gson.internal.ObjectConstructor
import com.moengage.pushbase.internal.activity.PermissionActivity
import io.reactivex.functions.Consumer
import java.lang.reflect.Constructor
import java.util.concurrent.CountDownLatch

class c(
    val targetObject: Any?,
    val kind: Int
) :
    CallbackToFutureAdapter.Resolver<Any?>, ListenerSet.Event<Any?>,
    SimpleBasePlayer.PositionSupplier, BinarySearchSeeker.SeekTimestampConverter,
    ReorderingSeiMessageQueue.SeiConsumer, ActivityResultCallback<Any?>,
    ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand,
    MaterialShapeDrawable.OnCornerSizeChangeListener, ComponentFactory<Any?>, Deferred.DeferredHandler<Any?>,
    Continuation<Any?, Any?>,
    Consumer<Any?>,
    SuccessContinuation<Any?, Any?>, ObjectConstructor<Any?> {

    override fun a(container: ComponentContainer): Any? {
        // Kind 17 returns the stored object itself as the component instance; 18 and 26 pick their
        // registrar, and every other kind goes to the display registrar.
        return if (kind == 17) {
            targetObject
        } else if (kind == 18) {
            CrashlyticsRegistrar.a(targetObject as CrashlyticsRegistrar, container)
        } else if (kind == 26) {
            FirebaseInAppMessagingRegistrar.a(targetObject as FirebaseInAppMessagingRegistrar, container)
        } else {
            FirebaseInAppMessagingDisplayRegistrar.a(targetObject as FirebaseInAppMessagingDisplayRegistrar, container)
        }
    }

    override fun accept(o: Any?) {
        val inAppMessaging = targetObject as FirebaseInAppMessaging
        val message = o as TriggeredInAppMessage
        val display = inAppMessaging.d
        // With no display d attached, the triggered message is dropped without any callback.
        if (display != null) {
            val inAppMessage: InAppMessage = message.a
            val factory: DisplayCallbacksFactory = inAppMessaging.a
            val messageTrigger = message.b
            // A fresh callbacks object is built for each message from seven factory fields plus
            // this message and its trigger.
            display.displayMessage(
                inAppMessage,
                DisplayCallbacksImpl(
                    factory.a, factory.b, factory.c, factory.d, factory.e, factory.f, factory.g,
                    inAppMessage, messageTrigger
                )
            )
        }
    }

    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {

        val ctx = targetObject as LiveDataObservable
        // The fetch runs later on the executor from CameraXExecutors.c(), with the completer
        // handed to d under code 1; the returned string only labels the future, tagged with the
        // uptime in milliseconds at attach time.
        CameraXExecutors.c().execute(androidx.camera.core.impl.d(1, ctx, completer))
        return "$ctx [fetch@${SystemClock.uptimeMillis()}]"
    }

    override fun b(timeUs: Long): Long {
        val info = targetObject as FlacStreamMetadata
        // Multiplying before dividing keeps the fraction: timeUs 500,000 with e 44,100 gives
        // 22,050,000,000 / 1,000,000 = 22,050, and Util.k is then given 0 and j - 1 as its other
        // arguments.
        val scaledPosition = timeUs * info.e / 1000000
        return Util.k(scaledPosition, 0, info.j - 1)
    }

    override fun d(view: View?): Boolean {
        val m = targetObject as BottomSheetDragHandleView
        val n: Int = BottomSheetDragHandleView.i
        val b: BottomSheetBehavior<*>? = m.d
        // With no behavior attached, the method returns false and the accessibility command is
        // reported as not handled.
        return if (b != null) {
            val expanded = b.b_2
            val state = b.X
            // From collapsed the target is expanded if b_2 is true, else half-expanded; from
            // expanded it is collapsed or half-expanded on the same flag; from any other state,
            // the view's own e chooses expanded or collapsed.
            val newState = if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                if (expanded) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_HALF_EXPANDED
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                if (expanded) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HALF_EXPANDED
            } else {
                if (m.e) BottomSheetBehavior.STATE_EXPANDED else BottomSheetBehavior.STATE_COLLAPSED
            }
            b.f(newState)
            true
        } else {
            false
        }
    }

    override fun h(f: Float) {
        val obj = targetObject as MaterialButton
        // The value is scaled by 0.11 and truncated: f = 40 gives 4.4, stored as 4, so changes
        // below one whole unit leave H unchanged and skip j() and invalidate().
        val elevation = (f * 0.11f).toInt()
        if (obj.H != elevation) {
            obj.H = elevation
            obj.j()
            obj.invalidate()
        }
    }

    override fun e(provider: Provider<Any?>) {
        // Kind 19 hands the provider to the native-component proxy; every other kind passes it
        // with a remote-config listener to RemoteConfigDeferredProxy.
        if (kind == 19) {
            val proxy = targetObject as CrashlyticsNativeComponentDeferredProxy
            CrashlyticsNativeComponentDeferredProxy.b(proxy, provider)
        } else {
            val listener = targetObject as CrashlyticsRemoteConfigListener
            RemoteConfigDeferredProxy.a(listener, provider)
        }
    }

    override fun f(pts: Long, `in`: ParsableByteArray) {
        if (kind == 6) {
            CeaUtil.a(pts, `in`, (targetObject as FragmentedMp4Extractor).I)
        } else {
            CeaUtil.a(pts, `in`, (targetObject as SeiReader).b)
        }
    }

    override fun c(result: Any?) {
        if (kind == 8) {
            // Kind 8 expects a Boolean permission result; every other kind expects an
            // ActivityResult, and a mismatched kind fails the cast.
            PermissionActivity.p(targetObject as PermissionActivity, result as Boolean?)
        } else {
            with(targetObject as CropImageIntentChooser) {
                val callback = b
                val activityResult = result as ActivityResult
                if (activityResult.a == Activity.RESULT_OK) {
                    // Missing data in the result intent is treated as a camera capture, so the
                    // chooser's stored uri e is used instead.
                    val isCamera: Boolean = activityResult.b?.data == null
                    val uri = if (isCamera) e else activityResult.b?.data
                    val activity: CropImageActivity = callback.a
                    // With no usable uri, or on any result other than RESULT_OK, the activity's
                    // l() is called; otherwise the uri goes into b before loading starts.
                    if (uri == null) {
                        activity.l()
                    } else {
                        activity.b = uri
                        val imageView: CropImageView? = activity.d
                        // If the image view d is null the uri is still stored but nothing is
                        // loaded.
                        imageView?.setImageUriAsync(uri)
                    }

                } else {
                    callback.a.l()
                }
            }
        }
    }

    override fun g(response: ImageResponse) {
        ProfilePictureView.a(targetObject as ProfilePictureView, response)
    }

    override fun construct(): Any? {
        val ctor = targetObject as Constructor<*>
        // The target must be a Constructor; each construct() call hands it to
        // ConstructorConstructor.s.
        return ConstructorConstructor.s(ctor)
    }

    override fun execute(): Any? {
        // Kind 11 returns null after its call, 12 and 13 return what the store call yields, and
        // every other kind runs the WorkInitializer loop.
        if (kind == 11) {
            val uploader = targetObject as Uploader
            uploader.i.b()
            return null
        } else if (kind == 12) {
            val healthMetricsStore = targetObject as ClientHealthMetricsStore
            return healthMetricsStore.h()
        } else if (kind == 13) {
            val eventStore = targetObject as EventStore
            return eventStore.cleanUp()
        } else {
            val initializer = targetObject as WorkInitializer
            val backends = initializer.b.E() as Iterable<TransportContext>
            // Each context from b.E() is passed to c.a with the value 1 in iteration order; an
            // empty result makes no calls and still returns null.
            for (transportContext in backends) {
                initializer.c.a(transportContext, 1)
            }
            return null
        }
    }

    override fun then(o: Any?): Task<Any?> {
        val response = targetObject as ConfigFetchHandler.FetchResponse
        val config = o as ConfigContainer
        ConfigFetchHandler.k
        // The returned task is already complete and carries the stored fetch response, whatever
        // config arrives.
        return Tasks.forResult<Any?>(response)
    }

    override fun then(it: Task<Any?>): Any? {
        // Kinds 21 to 23 select the coordinator, latch and runnable helpers; any other kind treats
        // the target as a SuccessContinuation for CrashlyticsWorker.e.
        return if (kind == 21) {
            val coordinator = targetObject as SessionReportingCoordinator
            SessionReportingCoordinator.b(coordinator, it)
        } else if (kind == 22) {
            val latch = targetObject as CountDownLatch
            Utils.a(latch, it)
        } else if (kind == 23) {
            val runnable = targetObject as Runnable
            CrashlyticsWorker.d(runnable, it)
        } else {
            val successContinuation = targetObject as SuccessContinuation<Any?, Any?>
            CrashlyticsWorker.e(successContinuation, it)
        }
    }

    override fun invoke(listener: Any?) {
        // Kind 1 reports new playback parameters, kind 2 a timeline change with reason 1, and any
        // other kind a media item transition with reason 2, each to the listener ListenerSet
        // passes in.
        if (kind == 1) {
            with(targetObject as PlaybackParameters) {
                (listener as Player.Listener).onPlaybackParametersChanged(this)
            }
        } else if (kind == 2) {
            with(targetObject as Timeline) {
                (listener as Player.Listener).onTimelineChanged(this, 1)
            }
        } else {
            with(targetObject as MediaItem) {
                (listener as Player.Listener).onMediaItemTransition(this, 2)
            }
        }
    }
}
