/*
 * Wraps one MoEngage SDK call as a no-argument function: kind picks which helper runs, target is
 * the object it acts on and arg is its single extra input. Each branch casts both captured values
 * to the types that branch expects, so a kind paired with the wrong objects fails with a
 * ClassCastException only when invoked. The helper's return value is passed straight back as the
 * result of invoke.
 */
package app.analytics.thunks

import com.moengage.core.internal.data.DataTrackingHandler
import com.moengage.core.internal.model.Event
import com.moengage.core.model.AppStatus
import com.moengage.inapp.internal.ActionHandler
import com.moengage.inapp.internal.ConfigurationChangeHandler
import com.moengage.inapp.internal.DeliveryLogger
import com.moengage.inapp.internal.Evaluator
import com.moengage.inapp.internal.InAppController
import com.moengage.inapp.internal.MetaSyncManager
import com.moengage.inapp.internal.TriggeredInAppHandler
import com.moengage.inapp.internal.ViewBuilder
import com.moengage.inapp.internal.model.CampaignPayload
import com.moengage.inapp.internal.model.SyncType
import com.moengage.inapp.internal.model.actions.CallAction
import com.moengage.inapp.internal.model.actions.ConditionAction
import com.moengage.inapp.internal.model.actions.CopyAction
import com.moengage.inapp.internal.model.actions.ShareAction
import com.moengage.inapp.internal.model.actions.SmsAction
import com.moengage.inapp.internal.model.actions.UserInputAction
import com.moengage.inapp.internal.model.configmeta.InAppConfigMeta
import com.moengage.inapp.internal.model.enums.SessionTerminationMeta
import com.moengage.inapp.internal.model.meta.InAppCampaign
import com.moengage.inapp.model.InAppData
import com.moengage.inapp.model.SelfHandledCampaignData
import com.moengage.inapp.model.actions.NavigationAction

import kotlinx.serialization.json.JsonObject

import kotlin.jvm.internal.Ref

/** Calls one of several MoEngage helper methods with the captured target and argument, chosen by [kind]. */
class HandlerDispatch(
    private val kind: Int,
    private val target: Any?,
    private val arg: Any?,
) : () -> Any? {

    override fun invoke(): Any? {
        // Kinds 0 through 28 each map to one call; any other value, negative ones included, falls
        // to the last branch, which treats target as a ViewBuilder and arg as a Map.
        return when (kind) {
            // Kinds 0 and 1 share a DataTrackingHandler target and differ only in the argument, an
            // AppStatus or a String.
            0 -> DataTrackingHandler.d(target as DataTrackingHandler, arg as AppStatus)
            1 -> DataTrackingHandler.j(target as DataTrackingHandler, arg as String)
            // Kinds 2 to 8 each take an ActionHandler with one action model type, so the kind must
            // agree with the concrete class of arg.
            2 -> ActionHandler.E(target as ActionHandler, arg as NavigationAction)
            3 -> ActionHandler.s(target as ActionHandler, arg as ConditionAction)
            4 -> ActionHandler.I(target as ActionHandler, arg as ShareAction)
            5 -> ActionHandler.P(target as ActionHandler, arg as CopyAction)
            6 -> ActionHandler.a(target as ActionHandler, arg as SmsAction)
            7 -> ActionHandler.c(target as ActionHandler, arg as CallAction)
            8 -> ActionHandler.e(target as ActionHandler, arg as UserInputAction)
            9 -> ConfigurationChangeHandler.m(target as ConfigurationChangeHandler, arg as CampaignPayload)
            10 -> DeliveryLogger.a(target as DeliveryLogger, arg as JsonObject)
            11 -> Evaluator.j(target as Evaluator, arg as String)
            // Casts to generic collections such as ArrayList<*>, Set<*> and Map<*, *> check only
            // the container class, not the element types.
            12 -> Evaluator.t(target as Evaluator, arg as ArrayList<*>)
            // Ref.ObjectRef is Kotlin's box for a captured mutable local, so arg here is a shared
            // box rather than a plain value.
            13 -> Evaluator.F(target as Evaluator, arg as Ref.ObjectRef<*>)
            // Kinds 14 to 20 all target an InAppController and differ only in the argument type.
            14 -> InAppController.Y0(target as InAppController, arg as SessionTerminationMeta)
            15 -> InAppController.g0(target as InAppController, arg as InAppData)
            16 -> InAppController.j0(target as InAppController, arg as InAppCampaign)
            17 -> InAppController.M(target as InAppController, arg as InAppConfigMeta)
            18 -> InAppController.r0(target as InAppController, arg as Set<*>)
            19 -> InAppController.q0(target as InAppController, arg as Map<*, *>)
            20 -> InAppController.S0(target as InAppController, arg as SelfHandledCampaignData)
            21 -> MetaSyncManager.f(target as MetaSyncManager, arg as JsonObject)
            22 -> MetaSyncManager.n(target as MetaSyncManager, arg as SyncType)
            23 -> TriggeredInAppHandler.n(target as TriggeredInAppHandler, arg as Event)
            24 -> TriggeredInAppHandler.i(target as TriggeredInAppHandler, arg as Map<*, *>)
            // Kinds 25 to 27 call top-level functions instead of handler methods, with target
            // passed as the first argument; kind 25 casts both values to Set.
            25 -> com.moengage.inapp.internal.m(target as Set<*>, arg as Set<*>)
            26 -> com.moengage.inapp.internal.u(target as com.moengage.inapp.listeners.SelfHandledAvailableListener, arg as SelfHandledCampaignData)
            27 -> com.moengage.inapp.internal.r(target as android.view.View, arg as CampaignPayload)
            28 -> ViewBuilder.u(target as ViewBuilder, arg as List<*>)
            else -> ViewBuilder.I(target as ViewBuilder, arg as Map<*, *>)
        }
    }
}
