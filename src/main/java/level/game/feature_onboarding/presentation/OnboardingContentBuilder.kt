/*
 * One callback type with two behaviors, chosen by the constructor. Mode 0 takes a character offset
 * tapped in a sign-in legal text, logs the tap and opens the linked page. Mode 1 takes a
 * LazyListScope and adds the sub goal list items. The shared fields hold different things per
 * mode: tag is the login method or the selected sub goal id, and environment is a Context or a
 * Typography.
 */
package level.game.feature_onboarding.presentation

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Typography
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.text.AnnotatedString
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.Goal

/**
 * Mode 0 opens the link clicked in the sign-in legal text, mode 1 fills the sub goal list.
 */
class OnboardingContentBuilder private constructor(
    val mode: Int,
    val data: Any,
    val handler: Any,
    val tag: String,
    val environment: Any
) : (Any?) -> Unit {

    constructor(text: AnnotatedString, eventHelper: EventHelper, loginMethod: String, context: Context) :
        this(0, text, eventHelper, loginMethod, context)

    constructor(goal: Goal, selectedSubGoalId: String, onEvent: (Any) -> Unit, typography: Typography) :
        this(1, goal, onEvent, selectedSubGoalId, typography)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(input: Any?) {
        when (mode) {
            0 -> {
                val text = data as AnnotatedString
                val eventHelper = handler as EventHelper
                val context = environment as Context
                // input must be an Int offset in mode 0 and a LazyListScope in mode 1, or the cast
                // throws.
                val offset = input as Int
                // Only the first "URL" annotation covering the tapped offset is used. A tap
                // outside any annotation does nothing, and nothing is logged.
                val range = text.getStringAnnotations("URL", offset, offset).firstOrNull()
                if (range != null) {
                    val url = range.item
                    // Only an exact match with the terms URL is logged as "Terms and Condition";
                    // every other annotated URL is logged as "Privacy Policy". Any tag other than
                    // "phone" counts as email sign-in.
                    eventHelper.buttonClickedEvent(
                        if (url == "https://legal.example/terms-and-conditions?source=levelapp") "Terms and Condition" else "Privacy Policy",
                        if (tag == "phone") "SignIn With Phone" else "SignIn With Email"
                    )
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    // The page opens only if some activity can handle the view intent. Otherwise
                    // the tap is logged but nothing opens.
                    if (intent.resolveActivity(context.packageManager) != null) {
                        context.startActivity(intent)
                    }
                }
            }
            else -> {
                val goal = data as Goal
                val onEvent = handler as (Any) -> Unit
                val typography = environment as Typography
                val scope = input as LazyListScope
                // Adds the leading item, then one SubGoalItem per sub goal in list order, then the
                // trailing item. An empty sub goal list yields just the two fixed items.
                scope.item(content = `ComposableSingletons$OnboardingUserDetailsScreenKt`.subGoalsLeadingItem)
                for (subGoal in goal.subGoals) {
                    val subGoalItem = SubGoalItem(subGoal, tag, onEvent, typography)
                    scope.item(content = ComposableLambdaImpl(subGoalItem, -1792343487, true))
                }
                scope.item(content = `ComposableSingletons$OnboardingUserDetailsScreenKt`.subGoalsTrailingItem)
            }
        }
    }
}
