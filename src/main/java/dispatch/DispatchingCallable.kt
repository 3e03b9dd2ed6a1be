/*
 * Packs a choice among thirty static calls into one function object. The constructor stores an
 * integer kind plus two untyped values, and invoke switches on kind, casts target and receiver to
 * the types that case expects, and returns whatever the call returns. Kinds 0 to 28 each have
 * their own case, and every other value falls to the last one. A kind paired with values of the
 * wrong types is accepted at construction and fails only when invoke runs.
 */
package dispatch

import android.media.MediaPlayer
import android.view.View
import coil.decode.ImageDecoderDecoder
import com.google.android.material.tabs.TabLayout
import com.moe.pushlibrary.activities.MoEActivity
import com.moe.pushlibrary.activities.`MoEActivity$onCreate$4`
import com.moengage.cards.core.model.Widget
import com.moengage.cards.core.model.action.NavigationAction
import com.moengage.cards.ui.CardFragment
import com.moengage.cards.ui.`CardFragment$onCreateView$3`
import com.moengage.cards.ui.CategoryFragment
import com.moengage.cards.ui.internal.ActionHandler
import com.moengage.cards.ui.internal.adapter.BasicViewHolder
import com.moengage.cards.ui.internal.adapter.IllustrationViewHolder
import com.moengage.core.internal.analytics.AnalyticsHandler
import com.moengage.core.internal.integrations.segment.SegmentIntegrationHelper
import com.moengage.core.internal.model.ActivityMetaData
import com.moengage.core.internal.model.IntegrationMeta
import com.moengage.core.internal.model.ViewDimension
import com.moengage.core.internal.model.analytics.UserSession
import com.moengage.core.internal.notifier.action.ActionData
import com.moengage.core.internal.notifier.action.ActionNotifier
import com.moengage.core.internal.notifier.appstate.AppStateData
import com.moengage.core.internal.notifier.appstate.AppStateNotifier
import com.moengage.core.internal.notifier.state.UserStateData
import com.moengage.core.internal.notifier.state.UserStateNotifier
import com.moengage.hms.pushkit.MoEPushKitMessageService
import com.moengage.inapp.MoEInAppHelper
import com.moengage.inapp.internal.engine.BaseViewEngine
import com.moengage.inapp.internal.engine.HtmlNudgeViewEngine
import com.moengage.inapp.internal.engine.NativeViewEngine
import com.moengage.inapp.internal.engine.ViewEngineUtilsKt
import com.moengage.inapp.internal.engine.builder.nudges.NudgeBuilder
import com.moengage.inapp.internal.engine.builder.nudges.VideoNudgeBuilder
import com.moengage.inapp.internal.model.InAppWidget
import com.moengage.inapp.internal.model.Spacing
import com.moengage.inapp.internal.model.enums.ViewAlignment
import com.moengage.inapp.listeners.InAppLifeCycleListener
import com.moengage.inapp.model.enums.InAppPosition
import com.moengage.pushbase.internal.observers.PushBaseAppStateObserver
import com.moengage.pushbase.internal.repository.ActionParser
import kotlin.jvm.internal.Ref

/** Runs one of several captured calls, chosen by [kind], on [target] with [receiver]. */
class DispatchingCallable(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val receiver: Any?
) : () -> Any? {
    /**
     * Each call runs the chosen case again on the same stored target and receiver, since both
     * fields are read-only and nothing is cached.
     */
    override fun invoke(): Any? {
        // The when is an expression, so a case whose call returns Unit makes invoke return Unit,
        // and any exception from a cast or a call reaches the caller.
        return when (kind) {
            // The casts run only now; for example, kind 0 with a receiver that is not an
            // ActivityMetaData throws ClassCastException before AnalyticsHandler is reached.
            0 -> AnalyticsHandler.a(target as AnalyticsHandler, receiver as ActivityMetaData)

            // Ref.BooleanRef is a mutable box, so the called code can change its element and
            // whoever built this object and kept the box can see the change.
            1 -> ImageDecoderDecoder.b(target as ImageDecoderDecoder, receiver as Ref.BooleanRef)

            2 -> `MoEActivity$onCreate$4`.b(target as MoEActivity, receiver as String)

            // The List<*> cast checks only that receiver is a List, not the types of its elements.
            3 -> CardFragment.o(target as CardFragment, receiver as List<*>)

            4 -> `CardFragment$onCreateView$3`.a(target as CardFragment, receiver as TabLayout.Tab)

            // Casting to Boolean unboxes, so a null receiver throws here instead of being passed
            // on.
            5 -> CategoryFragment.l(target as CategoryFragment, receiver as Boolean)

            6 -> ActionHandler.d(target as ActionHandler, receiver as NavigationAction)

            7 -> BasicViewHolder.h(target as BasicViewHolder, receiver as Widget)

            8 -> IllustrationViewHolder.j(target as IllustrationViewHolder, receiver as Widget)

            9 -> SegmentIntegrationHelper.c(target as SegmentIntegrationHelper, receiver as IntegrationMeta)

            10 -> SegmentIntegrationHelper.f(target as SegmentIntegrationHelper, receiver as String)

            11 -> BaseViewEngine.d(target as BaseViewEngine, receiver as Spacing)

            12 -> HtmlNudgeViewEngine.n(target as HtmlNudgeViewEngine, receiver as ViewDimension)

            13 -> HtmlNudgeViewEngine.r(target as HtmlNudgeViewEngine, receiver as Spacing)

            14 -> NativeViewEngine.p(target as NativeViewEngine, receiver as InAppWidget)

            // Unlike most cases, target is not an owner object here: both values are Views, and
            // target is passed as the first one.
            15 -> ViewEngineUtilsKt.V(target as View, receiver as View)

            // Here target is a ViewAlignment and receiver an Int, so a null receiver throws on
            // unboxing.
            16 -> ViewEngineUtilsKt.D(target as ViewAlignment, receiver as Int)

            17 -> NudgeBuilder.e(target as NudgeBuilder, receiver as InAppPosition)

            18 -> NudgeBuilder.d(target as NudgeBuilder, receiver as ViewDimension)

            19 -> VideoNudgeBuilder.J(target as VideoNudgeBuilder, receiver as MediaPlayer)

            20 -> ActionNotifier.c(target as ActionNotifier, receiver as ActionData)

            21 -> MoEPushKitMessageService.f(target as MoEPushKitMessageService, receiver as String)

            22 -> PushBaseAppStateObserver.b(target as PushBaseAppStateObserver, receiver as AppStateData)

            23 -> AppStateNotifier.a(target as AppStateNotifier, receiver as AppStateData)

            // Kinds 24 to 27 share UserStateNotifier as target and differ in method and receiver
            // type; the Map<*, *> cast checks only the map type, not its keys or values.
            24 -> UserStateNotifier.j(target as UserStateNotifier, receiver as Map<*, *>)

            25 -> UserStateNotifier.d(target as UserStateNotifier, receiver as UserStateData)

            26 -> UserStateNotifier.m(target as UserStateNotifier, receiver as UserSession)

            27 -> UserStateNotifier.i(target as UserStateNotifier, receiver as String)

            // Any kind other than 0 to 28, including negative numbers, skips this case and reaches
            // the else branch, which casts target to ActionParser and receiver to String.
            28 -> MoEInAppHelper.o(target as MoEInAppHelper, receiver as InAppLifeCycleListener)

            else -> ActionParser.a(target as ActionParser, receiver as String)
        }
    }
}
