/*
 * Packs many unrelated zero-argument callbacks into one class: each instance stores three captured
 * values and a case number, and invoke() casts those values to the types that case expects and
 * runs that case's work. Several cases carry their own logic: a one-shot analytics click, a
 * one-second click debounce, a pass over a scroll request queue, a tagged atomic counter update, a
 * Room connection setup with a recursion guard and a WorkManager progress write inside a database
 * transaction. Cases 3 and 9 onward forward the three values unchanged to one static helper each.
 * Nothing is shared between instances, and a value of the wrong class for its case fails at the
 * cast only when invoked.
 */
package unnamed

import android.app.Activity
import android.content.Context
import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.ContentInViewNode
import androidx.compose.foundation.gestures.UpdatableAnimationState
import androidx.compose.foundation.relocation.BringIntoViewResponderNode
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.AwaiterQueue
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.node.NodeCoordinator
import androidx.room.BaseRoomConnectionManager
import androidx.room.RoomConnectionManager
import androidx.room.RoomDatabase
import androidx.sqlite.SQLite
import androidx.work.Data
import androidx.work.Logger
import androidx.work.WorkInfo
import androidx.work.impl.model.WorkProgress
import androidx.work.impl.utils.WorkProgressUpdater
import com.moengage.core.internal.integrations.segment.SegmentIntegrationHelper
import com.moengage.core.internal.integrations.segment.SegmentTrackingHandler
import com.moengage.core.internal.model.SdkInstance
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.MetaSyncManager
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.UtilsKt
import com.moengage.inapp.internal.ViewHandler
import com.moengage.inapp.internal.engine.HtmlNudgeViewEngine
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.Margin
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.actions.TrackAction
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.EvaluationStatusCode
import com.moengage.inapp.internal.model.enums.LifecycleType
import com.moengage.inapp.internal.model.meta.CampaignMeta
import com.moengage.inapp.internal.model.meta.CampaignState
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.listeners.SelfHandledCampaignsAvailableListener
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.actions.Action
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.pushbase.internal.action.ClickHandler
import com.moengage.pushbase.model.NotificationPayload
import com.moengage.trigger.evaluator.internal.models.CampaignFailureReason
import java.util.ArrayList
import java.util.NoSuchElementException
import java.util.Objects
import java.util.UUID
import kotlin.jvm.internal.Ref
import level.game.feature_astro.domain.AspectBubble
import level.game.feature_free_trial.presentation.states.FreeTrialEvents
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper
import org.json.JSONObject

/**
 * What first, second and third mean depends entirely on caseIndex; a caller must supply them in
 * the order and classes the matching branch casts to, because nothing is checked at construction.
 */
class ActionDispatchFunction0(
    val first: Any?,
    val caseIndex: Int,
    val second: Any?,
    val third: Any?,
) : () -> Any? {

    /**
     * The result depends on the branch: Unit for the inline UI handlers, null for the progress
     * write, the prepared connection for case 7, and whatever the called helper returns for the
     * forwarding cases.
     */
    override fun invoke(): Any? {
        return when (caseIndex) {

            // Fires the banner click at most once per state object: the flag is set before the
            // event and the callback run, so a second invocation, even one started from inside
            // onButtonClick, sees true and does nothing.
            0 -> {
                val eventHelper = first as EventHelper
                val onButtonClick = second as (String, String) -> Unit
                val hasTracked = third as MutableState<Boolean>
                if (!hasTracked.value) {
                    hasTracked.value = true
                    eventHelper.buttonClickedEvent("Astro Banner", "Today")
                    onButtonClick.invoke("", "Astro Banner")
                }
                Unit
            }

            // Unlike case 0 there is no guard here, so every invocation logs the click again, with
            // the banner title as extra detail, before calling onSubscribeClick with "payment".
            1 -> {
                val eventHelper = first as EventHelper
                val discountedData = second as DiscountedProductData
                val onSubscribeClick = third as (String) -> Unit
                eventHelper.buttonClickedEvent("Discounted Product", "Today", discountedData.bannerTitle)
                onSubscribeClick.invoke("payment")
                Unit
            }

            2 -> {
                val onClick = first as (AspectBubble) -> Unit
                val bubble = second as AspectBubble
                val lastClickTime = third as MutableState<Long>
                // Worked example: with lastClickTime at 5000, a click at 5800 gives 800, which is
                // not above 1000, so it is dropped and the stored time stays 5000; a click at 6001
                // gives 1001, so 6001 is stored and onClick runs. A gap of exactly 1000 ms is
                // still dropped because the test is strictly greater.
                val currentTimeMillis = System.currentTimeMillis()
                // Ignore clicks that come within one second of the previous one
                if (currentTimeMillis - lastClickTime.value > 1000L) {
                    lastClickTime.value = currentTimeMillis
                    onClick.invoke(bubble)
                }
                Unit
            }

            // Cases 3 and 9 through 28 do no work of their own: they cast the three values in the
            // order shown and return the helper's result unchanged, so a change to a helper's
            // parameter list needs matching casts here. Any caseIndex outside 0..28, negatives
            // included, reaches the final ViewHandler branch.
            3 -> ClickHandler.f(
                first as ClickHandler,
                second as NotificationPayload,
                third as String
            )

            // Works from the last request in the queue: each pass reads that request's bounds,
            // stops at the first one that is not accepted, and otherwise resumes its continuation
            // with success. A bounds provider that returns null counts as accepted, so that
            // request is resumed at once. The loop ends when the size reaches zero or a request is
            // not accepted.
            4 -> {
                val contentInViewNode = first as ContentInViewNode
                val state = second as UpdatableAnimationState
                val bringIntoViewSpec = third as BringIntoViewSpec
                val queue = contentInViewNode.D
                // Resume pending requests from the end of the queue while their bounds pass L1
                while (true) {
                    val requests = queue.a
                    var size = requests.c
                    if (size == 0) {
                        break
                    }
                    if (size == 0) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    size--
                    val bounds = (requests.a[size] as ContentInViewNode.Request).a.invoke() as Rect?
                    val accepted = if (bounds == null) {
                        true
                    } else {
                        ContentInViewNode.L1(contentInViewNode, bounds, 0L, 0L, 3)
                    }
                    if (!accepted) {
                        break
                    }
                    val pending = queue.a
                    val continuation = (pending.k(pending.c - 1) as ContentInViewNode.Request).b
                    continuation.resumeWith(Result.success(Unit))
                }
                // When E is set, the bounds from C go through the same L1 test, and E is cleared
                // only if those bounds exist and pass; a null result leaves E set.
                if (contentInViewNode.E) {
                    val bounds = contentInViewNode.C.invoke() as Rect?
                    if (bounds != null && ContentInViewNode.L1(contentInViewNode, bounds, 0L, 0L, 3)) {
                        contentInViewNode.E = false
                    }
                }
                // The animation state's e field is overwritten with K1's result on every
                // invocation, whether or not any request was resumed.
                state.e = ContentInViewNode.K1(contentInViewNode, bringIntoViewSpec, 0L)
                Unit
            }

            5 -> {
                // K1's result is passed to y only when it is not null; a null result makes this
                // case return null without that call.
                val bringIntoViewResponderNode = first as BringIntoViewResponderNode
                BringIntoViewResponderNode
                .K1(
                    bringIntoViewResponderNode,
                    second as NodeCoordinator,
                    third as () -> Rect?
                )
                ?.let { bounds ->
                    bringIntoViewResponderNode.y.V0(bounds)
                }
            }

            // Calls a() on the awaiter first, then adjusts the queue's atomic counter in a
            // compare-and-set retry loop, so a concurrent change between get and compareAndSet
            // forces another attempt instead of being lost.
            6 -> {
                (first as AwaiterQueue.Awaiter).a()
                val counter = (second as AwaiterQueue).c
                val tag = (third as Ref.IntRef).element
                // Decrement the counter only while its tag bits (27..30) equal the captured tag
                var current: Int
                // Example: with tag 2 and a counter of (2 shl 27) + 5 = 268435461, bits 27..30
                // read 2, so 268435460 is written; if those bits read 3 instead, compareAndSet
                // writes the same value back, succeeds and leaves the counter unchanged.
                do {
                    current = counter.get()
                } while (!counter.compareAndSet(current, if (((current ushr 27) and 0xf) == tag) current - 1 else current))
                Unit
            }

            // Obtains a connection from the driver wrapper using the string argument and prepares
            // it before returning it. A call that arrives while b is true fails with
            // IllegalStateException carrying the message below.
            7 -> {
                with((first as RoomConnectionManager)){
                    check(!b){
                        "Recursive database initialization detected. Did you try to use the database instance during initialization? Maybe in one of the callbacks?"
                    }
                    val connection = (second as BaseRoomConnectionManager.DriverWrapper).a.a(third as String)
                    if (!this.a) {
                        try {
                            // b is set before the call and cleared in finally, so it is reset even
                            // when the call throws, and later attempts are not rejected.
                            b = true
                            BaseRoomConnectionManager.a(this@with, connection)
                        } finally {
                            b = false
                        }
                    } else {
                        if (d().g == RoomDatabase.JournalMode.WRITE_AHEAD_LOGGING) {
                            SQLite.a(connection, "PRAGMA synchronous = NORMAL")
                        } else {
                            SQLite.a(connection, "PRAGMA synchronous = FULL")
                        }
                        BaseRoomConnectionManager.b(connection)
                        d.d(connection)
                    }
                    connection
                }
            }

            8 -> {
                // Stores a worker's progress: inside one transaction it looks up the work spec by
                // id, throws if none exists, and writes the progress row only while the work is
                // RUNNING; in any other state nothing is stored, yet the transaction still
                // commits.
                val updater = first as WorkProgressUpdater
                val id = second as UUID
                val data = third as Data?
                val idStr = id.toString()

                val logger = Logger.a()
                id.toString()
                Objects.toString(data)
                logger.javaClass
                val database = updater.a
                database.beginTransaction()
                try {
                    val workSpec = database.workSpecDao().getWorkSpec(idStr)
                    if (workSpec == null) throw IllegalStateException(
                        "Calls to setProgressAsync() must complete before a ListenableWorker signals completion of work by returning an instance of Result."
                    )
                    if (workSpec.state === WorkInfo.State.RUNNING) {
                        // data is forced non-null here, so a null Data for running work throws
                        // NullPointerException.
                        val progress = WorkProgress(idStr, data!!)
                        database.workProgressDao().insert(progress)
                    } else {
                        Logger.a().javaClass
                    }
                    database.setTransactionSuccessful()
                } catch (e: Throwable) {
                    Logger.a().javaClass
                    throw e
                } finally {
                    database.endTransaction()
                }
                null
            }

            9 -> SegmentIntegrationHelper.e(
                first as SegmentIntegrationHelper,
                second,
                third as String
            )

            10 -> SegmentIntegrationHelper.d(
                first as SegmentIntegrationHelper,
                second as Map<*, *>,
                third as String
            )

            11 -> SegmentTrackingHandler.e(
                first as SegmentTrackingHandler,
                second as String,
                third as JSONObject
            )

            12 -> HtmlNudgeViewEngine.o(
                first as HtmlNudgeViewEngine,
                second as InAppPosition,
                third as Margin
            )

            13 -> UserStateNotifier.r(
                first as UserStateNotifier,
                second as Map<*, *>,
                third as Map<*, *>
            )

            // The context must be an Activity; any other Context throws ClassCastException before
            // onBuyClicked runs. stopLoading is not called here, only handed along inside the
            // event.
            14 -> {
                val onBuyClicked = first as (FreeTrialEvents.OnBuyClicked) -> Unit
                val context = second as Context
                val stopLoading = third as () -> Unit
                val myActivity = context as Activity
                onBuyClicked.invoke(FreeTrialEvents.OnBuyClicked(myActivity, stopLoading))
                Unit
            }

            15 -> ActionHandler.M(
                first as ActionHandler,
                second as TrackAction,
                third as String
            )

            16 -> ActionHandler.T(
                first as ActionHandler,
                second as Action,
                third as String
            )

            17 -> ConfigurationChangeHandler.k(
                first as Activity,
                second as SdkInstance,
                third as InAppConfigMeta
            )

            18 -> DeliveryLogger.e(
                first as DeliveryLogger,
                second as CampaignPayload,
                third as String
            )

            19 -> DeliveryLogger.d(
                first as DeliveryLogger,
                second as CampaignPayload,
                third as EvaluationStatusCode
            )

            20 -> DeliveryLogger.o(
                first as DeliveryLogger,
                second as InAppCampaign,
                third as String
            )

            21 -> Evaluator.G(
                first as Evaluator,
                second as CampaignMeta,
                third as CampaignState
            )

            22 -> Evaluator.o(
                first as Evaluator,
                second as CampaignMeta,
                third as String
            )

            23 -> InAppController.b0(
                first as InAppController,
                second as InAppConfigMeta,
                third as LifecycleType
            )

            24 -> InAppController.L(
                first as LifecycleType,
                second as InAppLifeCycleListener,
                third as InAppData
            )

            25 -> InAppController.O0(
                first as InAppController,
                second as CampaignPayload,
                third as InAppCampaign
            )

            26 -> MetaSyncManager.a(
                first as MetaSyncManager,
                second as UserStateData,
                third as SyncType
            )

            27 -> TriggeredInAppHandler.F(
                first as TriggeredInAppHandler,
                second as CampaignFailureReason,
                third as Set<*>
            )

            28 -> UtilsKt.q(
                first as SelfHandledCampaignsAvailableListener,
                second as SdkInstance,
                third as ArrayList<*>
            )

            else -> ViewHandler.a(
                first as InAppConfigMeta,
                second as ViewHandler,
                third as Activity
            )
        }
    }
}
