/*
 * Dispatches one of thirty fixed static calls, chosen by index, passing target and argument cast
 * to the types that call expects, and returns whatever that call returns. The caller must pair
 * each index with objects of matching types; indexes 0 to 28 each have their own branch and every
 * other value goes to the last one.
 */
package delegates.storage

import androidx.window.reflection.ReflectionUtils

import com.moengage.cards.core.internal.observers.CardAppStateObserver
import com.moengage.cards.core.internal.observers.CardUserStateObserver
import com.moengage.cards.core.internal.repository.CardRepository
import com.moengage.core.internal.model.storage.SharedPrefState
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.storage.EncryptionHandler
import com.moengage.core.internal.storage.FileManager
import com.moengage.core.internal.storage.MigrationHandler
import com.moengage.core.internal.storage.database.DatabaseHelper
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.testinapp.TestInAppMeta
import com.moengage.inapp.internal.model.testinapp.entity.TestInAppBatchEntity
import com.moengage.inapp.internal.tasks.ShowTestInApp
import com.moengage.inapp.internal.testinapp.TestInAppHelper
import com.moengage.pushamp.internal.CampaignHandler
import com.moengage.pushamp.internal.observers.PushAmpAppStateObserver
import com.moengage.pushamp.internal.observers.PushAmpUserStateObserver
import com.moengage.rtt.internal.repository.RttRepository
import com.moengage.rtt.internal.repository.local.LocalRepositoryImpl
import com.moengage.trigger.evaluator.internal.CampaignModuleCache
import com.moengage.trigger.evaluator.internal.CampaignPathManager
import com.moengage.trigger.evaluator.internal.models.CampaignPathInfo
import com.moengage.trigger.evaluator.internal.models.EnrichedEvent
import com.moengage.trigger.evaluator.internal.models.EvaluationTriggerPoint

import java.lang.reflect.Method

import kotlin.jvm.internal.Ref

import org.json.JSONArray

/**
 * target and argument are typed Any so one class can serve every branch; their real types are
 * fixed only by the casts in the chosen branch.
 */
class DelegatedCallTask(
    val index: Int,
    val target: Any,
    val argument: Any,
) : () -> Any? {
    // index selects the static call made with target and argument
    override fun invoke(): Any? = when (index) {
        // Each cast throws ClassCastException when the object does not match the index, before the
        // static call runs, so a wrong pairing fails here rather than inside the callee.
        0 -> EncryptionHandler.e(target as EncryptionHandler, argument as SharedPrefState)
        1 -> FileManager.b(target as FileManager, argument as String)
        2 -> MigrationHandler.h(target as MigrationHandler, argument as SharedPrefState)
        3 -> ShowTestInApp.m(target as ShowTestInApp, argument as CampaignPayload)
        // Casts to generic types such as List<*>, Map<*, *> or Set<*> check only the collection
        // class; element types are not checked at this point.
        4 -> RttRepository.g(target as RttRepository, argument as List<*>)
        5 -> CardAppStateObserver.a(target as CardAppStateObserver, argument as AppStateData)
        6 -> CardUserStateObserver.a(target as CardUserStateObserver, argument as UserStateData)
        // Ref.IntRef is a mutable int box, so the box object itself is handed over rather than a
        // copy of its int value.
        7 -> DatabaseHelper.m2(target as DatabaseHelper, argument as Ref.IntRef)
        8 -> DatabaseHelper.Z1(target as DatabaseHelper, argument as String)
        9 -> TestInAppHelper.h(target as TestInAppHelper, argument as TestInAppMeta)
        10 -> TestInAppHelper.m(target as TestInAppHelper, argument as TestInAppBatchEntity)
        11 -> LocalRepositoryImpl.c(target as LocalRepositoryImpl, argument as Ref.IntRef)
        12 -> CardRepository.c(target as CardRepository, argument as Map<*, *>)
        13 -> CardRepository.x(target as CardRepository, argument as String)
        14 -> CardRepository.t(target as CardRepository, argument as List<*>)
        15 -> CardRepository.s(target as CardRepository, argument as ArrayList<*>)
        // Fully qualified because LocalRepositoryImpl is already imported from the rtt package;
        // this branch uses the one from the cards package.
        16 -> com.moengage.cards.core.internal.repository.local.LocalRepositoryImpl.r(
            target as com.moengage.cards.core.internal.repository.local.LocalRepositoryImpl,
            argument as JSONArray
        )
        17 -> CampaignHandler.f(target as CampaignHandler, argument as Map<*, *>)
        // Finds on the target class a public method whose name and parameter types equal those of
        // the argument Method; getMethod throws NoSuchMethodException when none exists.
        18 -> {
            (target as Class<*>).getMethod(
                (argument as Method).name,
                *argument.parameterTypes
            ).run {
                // Yields a Boolean: true only if ReflectionUtils.c returns true for the found
                // method and ReflectionUtils.a then returns true for the argument's return type
                // and that method; && skips the second check when the first is false.
                ReflectionUtils.c(
                    this
                ) && ReflectionUtils.a(argument.returnType, this)
            }
        }
        19 -> PushAmpAppStateObserver.a(target as PushAmpAppStateObserver, argument as AppStateData)
        20 -> PushAmpUserStateObserver.b(target as PushAmpUserStateObserver, argument as UserStateData)
        // Fully qualified to tell the trigger evaluator's CampaignHandler apart from the imported
        // push-amp CampaignHandler used in branch 17.
        21 -> com.moengage.trigger.evaluator.internal.CampaignHandler.L(
            target as com.moengage.trigger.evaluator.internal.CampaignHandler,
            argument as EnrichedEvent
        )
        22 -> com.moengage.trigger.evaluator.internal.CampaignHandler.S(
            target as com.moengage.trigger.evaluator.internal.CampaignHandler,
            argument as List<*>
        )
        23 -> com.moengage.trigger.evaluator.internal.CampaignHandler.r(
            target as com.moengage.trigger.evaluator.internal.CampaignHandler,
            argument as Set<*>
        )
        24 -> com.moengage.trigger.evaluator.internal.CampaignHandler.N(
            target as com.moengage.trigger.evaluator.internal.CampaignHandler,
            argument as ArrayList<*>
        )
        25 -> CampaignModuleCache.a(target as CampaignModuleCache, argument as CampaignPathInfo)
        26 -> CampaignModuleCache.b(target as CampaignModuleCache, argument as String)
        27 -> CampaignPathManager.d(target as CampaignPathManager, argument as LinkedHashSet<*>)
        // Indexes above 28 and negative ones both reach the else branch below, which casts
        // argument to Ref.ObjectRef.
        28 -> CampaignPathManager.A(target as CampaignPathManager, argument as EvaluationTriggerPoint)
        else -> CampaignPathManager.E(target as CampaignPathManager, argument as Ref.ObjectRef<*>)
    }
}
