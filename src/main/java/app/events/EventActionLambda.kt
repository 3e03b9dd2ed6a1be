package app.events

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.moengage.richnotification.internal.MoERichPushIntentService
import kotlin.jvm.internal.Ref
import kotlinx.datetime.internal.format.parser.NumberConsumptionError
import kotlinx.datetime.internal.format.parser.NumberSpanParserOperation
import kotlinx.datetime.internal.format.parser.StringSetParserOperation
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.data.EventHelper

/** Runs one of several small actions; the constructor used picks which one through [kind]. */
class EventActionLambda : () -> Any? {

    /**
     * Fixed by the constructor used: 0 runs the push service call, 1 and 2 build parse error
     * messages, 3 switches the profile tab, and any other value runs the referral "Learn More"
     * action.
     */
    val kind: Int

    /**
     * These are untyped so one class can hold every action's captured values; each branch of
     * invoke casts them back, so a constructor and its branch must agree on types.
     */
    val target: Any?
    val argument: Any?
    val extra: Any?
    val index: Int

    constructor(index: Int, letterBox: MutableState<Boolean>, onSkipClick: () -> Unit, eventHelper: EventHelper) {
        this.kind = 4
        target = eventHelper
        this.index = index
        argument = onSkipClick
        extra = letterBox
    }

    constructor(index: Int, eventHelper: EventHelper, sendEvent: (ProfileEvents.StreakLeagueTabChange) -> Unit, selectedTab: MutableIntState) {
        this.kind = 3
        this.index = index
        target = eventHelper
        argument = sendEvent
        extra = selectedTab
    }

    constructor(pushService: MoERichPushIntentService, payload: String, messageId: Ref.IntRef, source: Int) {
        this.kind = 0
        target = pushService
        argument = payload
        extra = messageId
        index = source
    }

    constructor(value: String, parser: NumberSpanParserOperation<*>, sign: Int, nextIndex: NumberConsumptionError) {
        this.kind = 1
        argument = value
        target = parser
        index = sign
        extra = nextIndex
    }

    constructor(parser: StringSetParserOperation<*>, text: CharSequence, start: Int, end: Ref.IntRef) {
        this.kind = 2
        target = parser
        argument = text
        index = start
        extra = end
    }

    override fun invoke(): Any? = when (kind) {
        0 -> MoERichPushIntentService.c(target as MoERichPushIntentService, argument as String, extra as Ref.IntRef, index)
        1 -> buildString {
            append("Can not interpret the string '")
            append(argument as String)
            append("' as ")
            append((target as NumberSpanParserOperation<*>).a[index].b)
            append(": ")
            append((extra as NumberConsumptionError).a())
        }
        2 -> buildString {
            append("Expected ")
            append((target as StringSetParserOperation<*>).b)
            append(" but got ")
            // The end is exclusive, so a start of 2 and an end of 5 quote three characters.
            append((argument as CharSequence).subSequence(index, (extra as Ref.IntRef).element))
        }
        3 -> {
            val eventHelper = target as EventHelper
            val sendEvent = argument as (ProfileEvents.StreakLeagueTabChange) -> Unit
            val selectedTab = extra as MutableIntState
            // Tapping the tab that is already selected sends no page visit event and no tab
            // change.
            if (index != selectedTab.value) {
                // Tab 0 is logged as a visit to "My Activity" from "Leagues"; any other index logs
                // the reverse.
                if (index == 0) eventHelper.pageVisitEvent("My Activity", "Leagues")
                else eventHelper.pageVisitEvent("Leagues", "My Activity")
                sendEvent(ProfileEvents.StreakLeagueTabChange(index))
            }
            Unit
        }
        else -> {
            val eventHelper = target as EventHelper
            val onSkipClick = argument as () -> Unit
            val letterBox = extra as MutableState<Boolean>
            eventHelper.buttonClickedEvent("Learn More", "Hall Of Fame Referral", index.toString())
            // The letter box is closed before onSkipClick runs, so the callback already sees it as
            // false.
            letterBox.value = false
            onSkipClick()
        }
    }
}
