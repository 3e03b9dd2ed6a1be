package level.game.level_core.components

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import level.game.level_core.constants.InAppConstants
import level.game.level_core.data.EventHelper

// Logs a page visit using the first and last "_"-separated parts of the event name
internal fun inAppUserAppreciation(
    eventHelper: EventHelper,
    inAppData: InAppConstants.InAppData,
    shown: MutableState<Boolean>
): suspend CoroutineScope.() -> Unit = {
    shown.value = true
    val eventName = inAppData.eventName
    val first = eventName.split("_").firstOrNull() ?: eventName
    val last = eventName.split("_").lastOrNull() ?: ""
    eventHelper.pageVisitEvent(first, last, "Referral")
}
