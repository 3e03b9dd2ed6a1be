/*
 * Fills its box with a horizontal LazyRow that repeats the caller's content once per item, taking
 * the item count from index.
 */
package level.game.level_core.components.stories

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@Composable
fun StoryImage(
	modifier: Modifier,
	index: Int,
	content: @Composable (() -> Unit)
) {
	// Remember is keyed on index; later values of index update the item count.
	val newIndex = remember(index) { mutableIntStateOf(index) }

	Box(
		modifier = modifier.fillMaxSize()
	) {
		LazyRow(
			modifier = Modifier
				.fillMaxSize(),
			contentPadding = PaddingValues(0.dp)
		) {
			// content receives no item index, so index 3 renders three identical copies of it side
			// by side.
			items(newIndex.intValue) {
				content()
			}
		}
	}
}
