/*
 * A one-argument callback whose tag a selects between an animation-frame handler, a focus-change
 * handler for a numeric text field, and several lazy-list builders for reports and onboarding
 * goals. b holds a float threshold or value, and c, d and e hold captures that each branch casts
 * to fixed types. The three secondary constructors preset the argument order for their callers.
 */
package androidx.compose.foundation.gestures

import androidx.compose.animation.core.AnimationScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableStateImpl
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.focus.FocusState
import kotlin.jvm.internal.Ref
import level.game.feature_astro.domain.AstroAllReportsData
import level.game.feature_astro.domain.Report
import level.game.feature_astro.presentation.AstroPresentationLambda
import level.game.feature_onboarding.presentation.`ComposableSingletons$OnboardingUserDetailsScreenKt`
import level.game.feature_onboarding.presentation.OnboardingGoalItems3
import level.game.feature_onboarding.presentation.OnboardingGoalItems4
import level.game.feature_onboarding.presentation.OnboardingSubGoalItems3
import level.game.feature_onboarding.presentation.OnboardingSubGoalItems4
import level.game.level_core.components.LevelContext
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Goal
import level.game.level_core.domain.GoalResponse
import level.game.utils.old_user_onboarding.`ComposableSingletons$OldUserQuestionsKt`
import level.game.utils.old_user_onboarding.OldUserJourneyItems3
import level.game.utils.old_user_onboarding.OldUserJourneyItems4
import level.game.utils.see_all.SeeAllItemContent
import unnamed.ComposeHelpers

class b(
    val b: Float,
    val a: Int,
    val c: Any?,
    val d: Any?,
    val e: Any?,
) : (Any?) -> Any? {

    /**
     * Tag 0 with the argument order the animation-frame branch needs.
     */
    constructor(b1: Float, c: Ref.FloatRef, e: AnchoredDragScope, d: Ref.FloatRef) : this(b1, 0, c, d, e)

    /**
     * Lets the caller choose the tag, so c, d and the function must match that tag's branch.
     */
    constructor(c: Any?, d: Any?, b1: Float, function: Function1<*, *>, a: Int) : this(b1, a, c, d, function)

    /**
     * Tag 5 falls through to the else branch that builds the recommended-goal list.
     */
    constructor(c: GoalResponse, d: LevelContext, e: Function1<*, *>, b1: Float) : this(b1, 5, c, d, e)

    operator override fun invoke(p1: Any?): Any? {
        val b1 = b
        when (a) {
            // Runs on each animation frame. c holds the last value sent to the drag scope, d holds
            // the last value from the animation scope's b(), and b1 is the target.
            0 -> {
                val ref = c as Ref.FloatRef
                val scope = e as AnchoredDragScope
                val ref1 = d as Ref.FloatRef
                val scope1 = p1 as AnimationScope<Float, *>
                val e2 = scope1.e as SnapshotMutableStateImpl<Float>
                // Taken only when this frame and the previous one lie on opposite sides of b1.
                // Tracing the choice: with b1 = 100, previous 80 and current 110, the value 110
                // passes 100, so 100 is used; with previous 120 and current 90, the value 90 is
                // kept.
                if ((e2.value < b1 && ref.element > b1) || (e2.value > b1 && ref.element < b1)) {
                    val floatValue = e2.value
                    // clamp the animated value so that it does not pass the target
                    val target = if (b1 == 0.0f) {
                        0.0f
                    } else if (if (b1 > 0.0f) !(floatValue > b1) else !(floatValue < b1)) {
                        floatValue
                    } else {
                        b1
                    }
                    scope.a(target, scope1.b())
                    // NaN is stored as 0 here, and only this crossing branch calls a() on the
                    // animation scope.
                    ref1.element = if (java.lang.Float.isNaN(scope1.b())) 0.0f else scope1.b()
                    ref.element = target
                    scope1.a()
                } else {
                    scope.a(e2.value, scope1.b())
                    ref1.element = scope1.b()
                    ref.element = e2.value
                }
                return Unit
            }
            1 -> {
                // Adds one lazy item for each report whose locked field is 0. A null response or
                // null data list adds nothing.
                val data = c as AstroAllReportsData?
                val helper = d as EventHelper
                val function = e as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                if (data != null) {
                    val data1 = data.data
                    if (data1 != null) {
                        val list = ArrayList<Report>()
                        for (report in data1) {
                            if (report.locked == 0) {
                                list.add(report)
                            }
                        }
                        for (report in list) {
                            // The item key is built from the report id and a "report_" prefix, so
                            // ids must be unique across the list.
                            val s = ComposeHelpers.concatIntString(report.reportId, "report_")
                            val b3 = AstroPresentationLambda(b, 0, helper, report, function)
                            LazyListScope.d(scope, s, ComposableLambdaImpl(b3, 945315282, true), 2)
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val function = c as Function1<Any?, Unit>
                val state = d as MutableState<Boolean>
                val state1 = e as MutableState<String>
                // Gaining focus only sets the flag. Losing focus validates the text, reports the
                // float to the function, and rewrites the text with one decimal.
                val state2 = p1 as FocusState
                if (state2.a()) {
                    state.value = true
                } else {
                    state.value = false
                    var f = 66.0f
                    if (state1.value.length == 0 || state1.value == ".") {
                        // This compares two equal literals, so the default always becomes 30 and
                        // an empty or lone "." field is reported as 30.0.
                        if ("kg" == "kg") {
                            f = 30.0f
                        }
                        function.invoke(f)
                        state1.value = String.format("%.1f", f)
                    } else {
                        // Text that does not parse falls back to b1. The result is then bounded to
                        // 30..99, so "120" becomes 99.0 and "12" becomes 30.0.
                        val f2 = state1.value.toFloatOrNull() ?: b1
                        val f3 = if ("kg" == "kg") 30.0f else f
                        val d1 = f2.coerceIn(f3, 99.0f)
                        function.invoke(d1)
                        state1.value = String.format("%.1f", d1)
                    }
                }
                return Unit
            }
            3 -> {
                val response = c as GoalResponse
                val list = d as List<*>
                val function = e as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                LazyListScope.d(scope, null, `ComposableSingletons$OnboardingUserDetailsScreenKt`.userDetailsContent3, 3)
                // Goals are laid out two per row, so 5 goals give 3 rows and the last row has one
                // goal. Fixed items come before and after the rows.
                val list1 = response.data.chunked(2)
                scope.a(list1.size, null, OnboardingGoalItems3(list1), ComposableLambdaImpl(OnboardingGoalItems4(list1, list, b1, function), 802480018, true))
                LazyListScope.d(scope, null, `ComposableSingletons$OnboardingUserDetailsScreenKt`.userDetailsContent4, 3)
                return Unit
            }
            4 -> {
                val goal = c as Goal
                val s = d as String
                val function = e as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                LazyListScope.d(scope, null, `ComposableSingletons$OnboardingUserDetailsScreenKt`.userDetailsContent5, 3)
                // Sub-goals of the chosen goal are paired into rows in the same way, between two
                // fixed items.
                val list = goal.subGoals.chunked(2)
                scope.a(list.size, null, OnboardingSubGoalItems3(list), ComposableLambdaImpl(OnboardingSubGoalItems4(list, s, b1, function), 802480018, true))
                LazyListScope.d(scope, null, `ComposableSingletons$OnboardingUserDetailsScreenKt`.userDetailsContent6, 3)
                return Unit
            }
            else -> {
                val response = c as GoalResponse
                val context = d as LevelContext
                val function = e as Function1<Any?, Unit>
                val scope = p1 as LazyListScope
                var goal: Goal? = null
                // The first goal with recommendation 1 fills the leading item; if there is none,
                // that item gets null.
                for (next in response.data) {
                    if (next.recommendation == 1) {
                        goal = next
                        break
                    }
                }
                LazyListScope.d(scope, null, ComposableLambdaImpl(SeeAllItemContent(1, goal, context, function), -1600986332, true), 3)
                // Only goals with recommendation 0 go into the paired rows. Goals with any other
                // value, including extra ones marked 1, do not appear there.
                val list1 = response.data.filter {
                    return@filter it.recommendation == 0
                }.chunked(2)
                scope.a(list1.size, null, OldUserJourneyItems3(list1), ComposableLambdaImpl(OldUserJourneyItems4(list1, b1, function), 802480018, true))
                LazyListScope.d(scope, null, `ComposableSingletons$OldUserQuestionsKt`.oldUserQuestionsLambda3, 3)
                return Unit
            }
        }
    }
}
