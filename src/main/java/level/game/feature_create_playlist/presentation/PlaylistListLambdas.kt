/*
 * Packs five list and screen bodies into one two-argument lambda. Each public constructor fixes
 * caseIndex and puts its arguments into the four capture fields in its own order. invoke casts
 * those fields back and calls the matching private main overload, and every body uses the shared
 * spacing. Cases 0 and 3 and the default add items to the LazyListScope passed as the first
 * argument, while cases 1 and 2 call a screen composable with the Composer passed first.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.internal.ComposableLambdaImpl

import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2

import level.game.event.HomeScreenState
import level.game.feature_gift_a_subscription.presenation.screens.GiftPurchaseHistoryKt
import level.game.feature_gift_a_subscription.presenation.states.GiftASubscriptionState
import level.game.feature_gift_subscription.data.GiftHistoryResponse
import level.game.feature_mantra_meditation.domain.MantraStats
import level.game.feature_mantra_meditation.presentation.MantraInsightsKt
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.User
import level.game.level_core.screens.referral.ReferralScreenState
import level.game.utils.old_user_onboarding.`ComposableSingletons$MyJourneyScreenKt`
import level.game.utils.old_user_onboarding.`MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$0$$inlined$items$default$3`
import level.game.utils.old_user_onboarding.`MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$0$$inlined$items$default$4`
import level.game.utils.old_user_onboarding.`MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$1$$inlined$items$default$3`
import level.game.utils.old_user_onboarding.`MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$1$$inlined$items$default$4`

import unnamed.EventForwardingCallback
import unnamed.ScreenLambda

// Lazy list and screen content lambdas that share a spacing value; caseIndex selects the body.
class PlaylistListLambdas : Function2<Any?, Any?, Unit> {
    /**
     * Cases 0 to 3 map one-to-one to branches. Any other value, including the 4 set by the
     * HomeScreenState constructor, takes the default branch.
     */
    val caseIndex: Int
    /**
     * Every case passes this value on: to the header lambda, the screen composables, ScreenLambda
     * or the journey row content.
     */
    val spacing: Float
    /**
     * What each capture slot holds depends on caseIndex, so invoke must cast each slot back in the
     * order its constructor stored it. For example, case 4 keeps onEvent in fourthCapture even
     * though onEvent is the second constructor parameter after state.
     */
    val firstCapture: Any?
    val secondCapture: Any?
    val thirdCapture: Any?
    val fourthCapture: Any?

    private constructor(
        caseIndex: Int,
        spacing: Float,
        firstCapture: Any?,
        secondCapture: Any?,
        thirdCapture: Any?,
        fourthCapture: Any?,
    ) {
        this.caseIndex = caseIndex
        this.spacing = spacing
        this.firstCapture = firstCapture
        this.secondCapture = secondCapture
        this.thirdCapture = thirdCapture
        this.fourthCapture = fourthCapture
    }

    /**
     * Case 0 stores typography, items, selectedItems and onItemEvent in slot order.
     */
    constructor(spacing: Float, typography: Typography, items: List<*>, selectedItems: ArrayList<*>, onItemEvent: Function1<*, *>) : this(
        0,
        spacing,
        typography,
        items,
        selectedItems,
        onItemEvent
    )

    /**
     * Case 4 stores state, navigateToJourneyComplete, revisitOldJourney and onEvent, in that
     * order, in slots one to four.
     */
    constructor(spacing: Float, state: HomeScreenState, onEvent: Function1<*, *>, navigateToJourneyComplete: Function1<*, *>, revisitOldJourney: Function2<*, *, *>) : this(
        4,
        spacing,
        state,
        navigateToJourneyComplete,
        revisitOldJourney,
        onEvent
    )

    /**
     * Case 3 stores typography before state, so invoke reads the state from secondCapture and the
     * typography from firstCapture.
     */
    constructor(spacing: Float, state: ReferralScreenState, typography: Typography, currentUser: User, eventHelper: EventHelper) : this(3, spacing, typography, state, currentUser, eventHelper)

    /**
     * The changed argument is not stored; the slots hold typography, state, history and onEvent.
     */
    constructor(state: GiftASubscriptionState, spacing: Float, history: GiftHistoryResponse, onEvent: Function1<*, *>, typography: Typography, changed: Int) : this(1, spacing, typography, state, history, onEvent)

    /**
     * Case 2 stores onItemClick in the third slot and onEvent in the fourth; invoke passes the
     * fourth slot first, matching MantraListUI's order of onEvent then onItemClick.
     */
    constructor(stats: MantraStats, items: List<*>, spacing: Float, onEvent: Function1<*, *>, onItemClick: Function1<*, *>, changed: Int) : this(2, spacing, stats, items, onItemClick, onEvent)

    /**
     * arg1 must be a LazyListScope for cases 0 and 3 and the default, and a Composer for cases 1
     * and 2; any other type throws ClassCastException at the cast.
     */
    override fun invoke(arg1: Any?, arg2: Any?) {
        when (caseIndex) {
            0 -> main(
                firstCapture as Typography,
                secondCapture as List<*>,
                thirdCapture as ArrayList<*>,
                fourthCapture as Function1<*, *>,
                arg1 as LazyListScope,
            )
            1 -> main(
                secondCapture as GiftASubscriptionState,
                thirdCapture as GiftHistoryResponse,
                fourthCapture as Function1<*, *>,
                firstCapture as Typography,
                arg1 as Composer,
            )
            2 -> main(
                firstCapture as MantraStats,
                secondCapture as List<*>,
                fourthCapture as Function1<*, *>,
                thirdCapture as Function1<*, *>,
                arg1 as Composer,
            )
            3 -> main(
                secondCapture as ReferralScreenState,
                firstCapture as Typography,
                thirdCapture as User,
                fourthCapture as EventHelper,
                arg1 as LazyListScope,
            )
            else -> main(
                firstCapture as HomeScreenState,
                fourthCapture as Function1<*, *>,
                thirdCapture as Function2<*, *, *>,
                arg1 as LazyListScope,
            )
        }
    }

    /**
     * Adds two items in order: a header built from spacing, then the item list content.
     */
    private fun main(typography: Typography, items: List<*>, selectedItems: ArrayList<*>, onItemEvent: Function1<*, *>, scope: LazyListScope) {
        // onItemEvent is wrapped before it goes to the content lambda, so the content never calls
        // onItemEvent directly.
        val callback = EventForwardingCallback(14, onItemEvent)
        val header = SpacingLambdas(spacing, 0)
        // Added before the content item so the spacing header stays first in the list.
        LazyListScope.d(scope, null, ComposableLambdaImpl(header, -804888424, true), 3)
        val content = androidx.compose.foundation.contextmenu.b(8, items, typography, selectedItems, callback)
        LazyListScope.d(scope, null, ComposableLambdaImpl(content, 480610177, true), 3)
    }

    private fun main(state: GiftASubscriptionState, history: GiftHistoryResponse, onEvent: Function1<*, *>, typography: Typography, composer: Composer) {
        // The flags passed on come from updateChangedFlags rather than from the caller's changed
        // value, which the constructor does not keep.
        val flags = RecomposeScopeImplKt.updateChangedFlags(1)
        GiftPurchaseHistoryKt.GiftPurchaseHistoryScreenUI(state, spacing, history, onEvent, typography, composer, flags)
    }

    private fun main(stats: MantraStats, items: List<*>, onEvent: Function1<*, *>, onItemClick: Function1<*, *>, composer: Composer) {
        val flags = RecomposeScopeImplKt.updateChangedFlags(1)
        // Uses the same updateChangedFlags call as the gift history case, then draws the mantra
        // list with the shared spacing.
        MantraInsightsKt.MantraListUI(stats, items, spacing, onEvent, onItemClick, composer, flags)
    }

    private fun main(state: ReferralScreenState, typography: Typography, currentUser: User, eventHelper: EventHelper, scope: LazyListScope) {
        // The whole referral body goes in as a single lazy item that carries the spacing, state,
        // typography, user and event helper.
        val content = ScreenLambda(spacing, 6, state, typography, currentUser, eventHelper)
        LazyListScope.d(scope, null, ComposableLambdaImpl(content, 20452646, true), 3)
    }

    private fun main(state: HomeScreenState, onEvent: Function1<*, *>, revisitOldJourney: Function2<*, *, *>, scope: LazyListScope) {
        // Splits the journeys by their completed flag. If the response or its data is null, both
        // lists are null.
        val uncompletedMyJourneys = state.myJourneyResponse?.data?.filter { data -> !data.completed }
        val completedMyJourneys = state.myJourneyResponse?.data?.filter { data -> data.completed }

        // My Journey header
        LazyListScope.d(scope, null, `ComposableSingletons$MyJourneyScreenKt`.b, 3)

        // Unfinished journeys, two per row
        if (uncompletedMyJourneys != null) {
            // For example, 5 unfinished journeys make rows of 2, 2 and 1, so itemCount is 3 and
            // the last row holds one card.
            val rows = uncompletedMyJourneys.chunked(2)
            val itemCount = rows.size
            val contentType = `MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$0$$inlined$items$default$3`(rows)
            val itemContent = `MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$0$$inlined$items$default$4`(
                rows, spacing, onEvent, revisitOldJourney
            )
            // The same rows list goes to both the content-type and item-content lambdas, so item i
            // in each refers to rows[i].
            scope.a(itemCount, null, contentType, ComposableLambdaImpl(itemContent, 802480018, true))
        }

        // This fixed item is added even when there are no unfinished journeys or no response at
        // all.
        LazyListScope.d(scope, null, `ComposableSingletons$MyJourneyScreenKt`.c, 3)

        // Finished journeys, two per row
        if (!completedMyJourneys.isNullOrEmpty()) {
            // These two fixed items, like the finished rows, appear only when at least one
            // completed journey exists; an empty or null list skips all of them.
            LazyListScope.d(scope, null, `ComposableSingletons$MyJourneyScreenKt`.d, 3)
            LazyListScope.d(scope, null, `ComposableSingletons$MyJourneyScreenKt`.e, 3)
            val rows = completedMyJourneys.chunked(2)
            val itemCount = rows.size
            // Unlike the unfinished rows, the finished row content gets only spacing and
            // revisitOldJourney, not onEvent.
            val contentType = `MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$1$$inlined$items$default$3`(rows)
            val itemContent = `MyJourneyScreenKt$journeyListUI_DzVHIIc$lambda$1$$inlined$items$default$4`(
                rows, spacing, revisitOldJourney
            )
            scope.a(itemCount, null, contentType, ComposableLambdaImpl(itemContent, 802480018, true))
        }

        // This fixed item always closes the list, whichever journey sections were added.
        LazyListScope.d(scope, null, `ComposableSingletons$MyJourneyScreenKt`.f, 3)
    }
}
