package level.game.level_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** Bead counts a mala is offered in. */
private val beadCounts = listOf(11, 21, 27, 54, 108)

/**
 * The bead-count row of the mantra player's settings sheet: the counts above [to] (the beads
 * already counted, at least 10) plus the session's own count [default], the [current] one
 * selected; a tap reports the count through [onValueChanged]. The row scrolls to the selected
 * count.
 *
 * [maxRepeat], [onRepeatModeChanged], [navigateToUpgrade] and [onSelected] are taken so the
 * sheet's call shape stays the same; this row does not read them.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun BeadCountPicker(
    to: Int,
    default: Int,
    current: Int,
    onValueChanged: (Int) -> Unit,
    maxRepeat: Int,
    onRepeatModeChanged: (Int) -> Unit,
    navigateToUpgrade: () -> Unit,
    onSelected: () -> Unit,
) {
    val options = remember(to, default) { (beadCounts + default).filter { it > to }.distinct().sorted() }
    val listState = rememberLazyListState()
    LaunchedEffect(options, current) {
        BeadOptionsScrollToSelected(listState, options, current)(this)
    }
    LazyRow(
        modifier = Modifier.fillMaxWidth(),
        state = listState,
        contentPadding = PaddingValues(horizontal = 15.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        items(options) { count ->
            Box(modifier = Modifier.width(64.dp)) {
                SpeedChip(text = count.toString(), onClick = { onValueChanged(count) }, isSelected = count == current)
            }
        }
    }
}
