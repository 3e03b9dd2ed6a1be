/*
 * Packs a switchId, a target and a payload into one no-argument function, so many deferred actions
 * share a single class. invoke chooses a branch by switchId, casts target and payload to the types
 * that branch needs, and runs it. Branches 0 and 1 send home-screen events to a callback. Every
 * other branch passes both objects to a static method of another class and returns that method's
 * result.
 */
package level.game.utils.old_user_onboarding

import com.moengage.campaigns.personalize.internal.UtilsKt
import com.moengage.cards.core.internal.CardController
import com.moengage.cards.core.internal.CardSyncManager
import com.moengage.cards.core.model.enums.SyncType
import com.moengage.core.internal.collection.Data
import com.moengage.core.internal.data.userattributes.UserAttributeHandler
import com.moengage.core.internal.debugger.crashtracker.CrashExceptionHandler
import com.moengage.core.internal.featureusage.FeaturesUsageTracker
import com.moengage.core.internal.model.DeviceType
import com.moengage.core.internal.notifier.action.ActionData
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.rest.AuthorityHandler
import com.moengage.inapp.internal.model.network.StatsUploadRequest
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppEventEntity
import com.moengage.inapp.internal.observers.InAppAppStateObserver
import com.moengage.inapp.internal.repository.InAppRepository
import com.moengage.inapp.internal.repository.local.Marshaller
import com.moengage.inapp.internal.repository.remote.ApiManager
import com.moengage.rtt.internal.EventProcessor
import com.moengage.rtt.internal.RttIntentService
import com.moengage.rtt.internal.model.TriggerCampaign
import com.moengage.rtt.internal.observers.RttActionObserver
import com.moengage.rtt.internal.observers.RttAppStateObserver
import com.moengage.rtt.internal.observers.RttUserStateObserver
import com.moengage.rtt.internal.repository.RttRepository
import java.util.ArrayList
import kotlin.jvm.internal.Ref
import level.game.event.HomeScreenEvents
import level.game.level_core.domain.Goal
import level.game.level_core.domain.SubGoal
import okhttp3.internal.http2.Http2Connection
import okhttp3.internal.http2.Http2Stream
import okhttp3.internal.ws.RealWebSocket

// Shared no-argument callback; switchId picks which action runs with target and payload.
class OnboardingCallback(
    private val switchId: Int,
    private val target: Any,
    private val payload: Any,
) : Function0<Any?> {
    /**
     * The result is whatever the chosen branch returns. Any switchId other than 0 to 28, including
     * a negative one, takes the else branch, so an unexpected id still runs the last call instead
     * of failing.
     */
    override fun invoke(): Any? = when (switchId) {
        // A goal click sends two events in order. It reports goalId first, then moves the
        // customise flow to screen 2, so the selection is recorded before screen 2 shows.
        0 -> {
            (target as (HomeScreenEvents) -> Unit)(
                HomeScreenEvents.OnGoalClicked((payload as Goal).goalId)
            )
            // target is smart-cast by the cast just above, so it needs no second cast here.
            target(HomeScreenEvents.OnCustomiseScreenChange(2))
            // Returns Unit explicitly so this branch gives the same value as the other event
            // branch.
            Unit
        }

        // A sub-goal click only reports the subGoalId and leaves the screen number as it is.
        1 -> (target as (HomeScreenEvents) -> Unit)(
            HomeScreenEvents.OnSubGoalClicked((payload as SubGoal).subGoalId)
        )

        // From here on, each branch casts target and payload before the call. A payload of the
        // wrong type throws ClassCastException before the static is reached.
        2 -> UserAttributeHandler.M(target as UserAttributeHandler, payload as String)
        3 -> AuthorityHandler.c(target as AuthorityHandler, payload as ArrayList<*>)
        4 -> AuthorityHandler.p(target as AuthorityHandler, payload as Ref.ObjectRef<*>)
        5 -> AuthorityHandler.m(target as AuthorityHandler, payload as String)
        6 -> InAppAppStateObserver.a(target as InAppAppStateObserver, payload as AppStateData)
        7 -> InAppRepository.b(target as InAppRepository, payload as String)
        8 -> EventProcessor.f(target as EventProcessor, payload as Data)
        9 -> EventProcessor.d(target as EventProcessor, payload as RttRepository)
        10 -> EventProcessor.g(target as EventProcessor, payload as TriggerCampaign)
        11 -> RttIntentService.b(target as RttIntentService, payload as String)
        // In this branch target is a String, not the object that owns the method.
        12 -> UtilsKt.e(target as String, payload as Map<*, *>)
        13 -> CrashExceptionHandler.c(target as CrashExceptionHandler, payload as String)
        14 -> CrashExceptionHandler.d(target as CrashExceptionHandler, payload as Thread)
        15 -> Marshaller.c(target as Marshaller, payload as TestInAppEventEntity)
        16 -> Marshaller.d(target as Marshaller, payload as TestInAppBatchEntity)
        17 -> Http2Connection.ReaderRunnable.c(target as Http2Connection, payload as Http2Stream)
        18 -> Http2Connection.ReaderRunnable.a(target as Http2Connection, payload as Ref.ObjectRef<*>)
        // Both arguments are Ref.ObjectRef holders, and neither is a RealWebSocket.
        19 -> RealWebSocket.d(target as Ref.ObjectRef<*>, payload as Ref.ObjectRef<*>)
        20 -> ApiManager.b(target as ApiManager, payload as DeviceType)
        21 -> ApiManager.a(target as ApiManager, payload as StatsUploadRequest)
        22 -> ApiManager.e(target as ApiManager, payload as String)
        23 -> RttActionObserver.a(target as RttActionObserver, payload as ActionData)
        24 -> RttAppStateObserver.a(target as RttAppStateObserver, payload as AppStateData)
        25 -> RttUserStateObserver.b(target as RttUserStateObserver, payload as UserStateData)
        26 -> CardController.n(target as CardController, payload as SyncType)
        27 -> CardSyncManager.c(target as CardSyncManager, payload as SyncType)
        28 -> CardSyncManager.l(target as CardSyncManager, payload as UserStateData)
        else -> FeaturesUsageTracker.a(target as FeaturesUsageTracker, payload as Map<*, *>)
    }
}
