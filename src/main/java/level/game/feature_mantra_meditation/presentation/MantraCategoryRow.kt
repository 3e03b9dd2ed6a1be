/*
 * Draws a horizontally scrolling row of category chips from the given list and reports taps to the
 * caller. The row keeps no selection of its own, so the highlight moves only when the caller
 * passes in a new selectedCategory.
 */
package level.game.feature_mantra_meditation.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The mantra list's category chips ("All", "My Mantras", then the mantras' own categories); the
 * selected one is filled with the brand colour. A tap logs "Digi Mala Category" and selects it.
 */
@Composable
fun MantraCategoryRow(
    categoryList: List<String>,
    selectedCategory: String,
    eventHelper: EventHelper,
    selectCategory: (String) -> Unit,
) {
    // One shape is shared by the fill and the border, so the outline follows the fill's rounded
    // corners.
    val shape = RoundedCornerShape(20.dp)
    LazyRow(
        contentPadding = PaddingValues(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        // Selection is plain string equality, so if the list held the same name twice, both chips
        // would be highlighted.
        items(categoryList) { category ->
            val isSelected = category == selectedCategory
            // The tap is logged with the category before selectCategory runs. A selected chip gets
            // only the brand fill; every other chip gets the surface fill plus a 1dp outline.
            Box(
                modifier = Modifier
                    .bounceClick(onClick = {
                        eventHelper.buttonClickedEvent("Digi Mala Category", "Digi Mala List", category)
                        selectCategory(category)
                    })
                    .then(
                        if (isSelected) Modifier.background(LevelBrand.brandColor, shape)
                        else Modifier.background(LevelTheme.colors.surface, shape).border(1.dp, LevelTheme.colors.outline, shape)
                    )
                    .padding(horizontal = 14.dp, vertical = 7.dp),
                contentAlignment = Alignment.Center
            ) {
                // The text colour is the same in both states; only the background marks the
                // selection.
                Text(text = category, color = LevelTheme.colors.textPrimary, fontSize = 14.sp)
            }
        }
    }
}
