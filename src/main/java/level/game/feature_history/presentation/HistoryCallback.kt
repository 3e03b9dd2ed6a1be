/*
 * Packages one of two list callbacks, where kind fixes what its four captured values must be. Kind
 * 0 hides the calendar and scrolls the history list to the first item completed on the chosen
 * date. Any other kind starts the clicked activity through onActivityStarted, passing a
 * DownloadStatusHandler built from the same inputs. The captured values and the argument are cast
 * unchecked on every call, so a wrong type fails with ClassCastException only when invoked.
 */
package level.game.feature_history.presentation

import android.content.Context
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import level.game.feature_astro.presentation.DownloadStatusHandler
import level.game.level_core.components.LevelContext
import level.game.level_core.domain.ActivityResponse

// kind 0 scrolls the history list to the picked date; any other kind starts the clicked activity
class HistoryCallback(private val kind: Int, private val capturedA: Any?, private val capturedB: Any?, private val capturedC: Any?, private val capturedD: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val state = capturedA as HistoryScreenState
                val scope = capturedB as CoroutineScope
                val showCalendar = capturedC as MutableState<Boolean>
                val listState = capturedD as LazyListState
                val localDate = p1 as LocalDate
                showCalendar.value = false
                // completedAt is matched as text, so the date must be written in the same
                // year/month/day form with zero-padded month and day.
                val dateString = localDate.format(DateTimeFormatter.ofPattern("yyyy/MM/dd"))
                // coerceAtLeast turns a miss (-1) into 0, so a date with no history scrolls to the
                // first item.
                val targetIndex = state.historyItems.indexOfFirst { it.completedAt == dateString }.coerceAtLeast(0)
                if (targetIndex != -1) {
                    scope.launch {
                        listState.animateScrollToItem(targetIndex)
                    }
                }
            }
            else -> {
                val onActivityStarted = capturedA as (Context, Any?, ActivityResponse) -> Unit
                val context = capturedB as Context
                val levelContext = capturedC as LevelContext
                val onNotPremium = capturedD as () -> Unit
                val response = p1 as ActivityResponse
                // The handler receives onActivityStarted and the response as well, so it can call
                // the same starter again.
                onActivityStarted(context, DownloadStatusHandler(levelContext, context, onNotPremium, onActivityStarted, response, 1), response)
            }
        }
    }
}
