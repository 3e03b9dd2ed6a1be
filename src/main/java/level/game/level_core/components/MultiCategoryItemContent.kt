/*
 * Draws the category at a given index as lazy list item content. The selected category appears as
 * a bordered pill with no click handling. Every other category is a ClickableChip that reports its
 * name through onCategoryClick. The object holds the selection, the item list and the callback,
 * and is called with a LazyItemScope and an index.
 */
package level.game.level_core.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.labelLarge

class MultiCategoryItemContent(
    private val selectedCategory: String,
    private val items: List<String>,
    private val onCategoryClick: (String) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within items, or the list lookup throws.
        val item = items[index]
        // Matching is by string equality, so duplicate names all draw as selected.
        if (item == selectedCategory) {
            // One shape is shared by the background, the border and the clip, so all three follow
            // the same 20 dp corners.
            val pillShape = RoundedCornerShape(20.dp)
            Box(
                modifier = Modifier
                    .background(LevelTheme.colors.surface, pillShape)
                    .border(1.dp, LevelBrand.primary, pillShape)
                    .clip(pillShape)
            ) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    modifier = Modifier
                        .padding(vertical = 10.dp, horizontal = 15.dp)
                ) {
                    // Here item equals selectedCategory, so either value shows the same label.
                    Text(
                        text = selectedCategory,
                        color = LevelTheme.colors.onSurface,
                        style = labelLarge.copy(fontWeight = FontWeight.SemiBold)
                    )
                }
            }
        } else ClickableChip(
            item
        ) { onCategoryClick(it) }
    }
}
