/*
 * Builds a suspend block that logs a Hall Of Fame page-visit event carrying the rank as text, then
 * marks it shown.
 */
package level.game.level_core.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.data.EventHelper

internal fun hallOfFameRankAppreciation(
    eventHelper: EventHelper,
    rank: Int,
    shown: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    eventHelper.pageVisitEvent("Hall Of Fame Referral", "Hall Of Fame", rank.toString())
    shown.value = true
}
