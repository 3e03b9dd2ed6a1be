/*
 * Adds the topic picker's rows to a lazy list scope: a heading, then a title and rows of tiles for
 * each non-empty group, then a bottom spacer. Selection state lives with the caller.
 * selectedCategories is only read to mark tiles, and clicks go through CategorySelectAction with
 * that list, the topic, the context and the caller's callback. A check mark therefore changes only
 * when the caller recomposes with a new list.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.data.AffirmationCategory
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme

/**
 * The rows of the topic picker: the user's preferred topics first, then the others, three tiles a
 * row. A tile toggles its topic through CategorySelectAction, which refuses a sixth topic; a chosen
 * topic is marked with a check. The last item leaves room for the Start button drawn over the list.
 */
fun LazyListScope.affirmationCategoryItems(
    preselectedCategories: ArrayList<AffirmationCategory>,
    categoriesList: ArrayList<AffirmationCategory>,
    selectedCategories: List<String>,
    imageSize: Dp,
    context: Context,
    onCategorySelected: (String) -> Unit,
) {
    // The heading is its own lazy item, so it scrolls away with the tiles.
    item {
        Text(
            text = "Choose up to 5 topics",
            modifier = Modifier.padding(20.dp),
            color = LevelTheme.colors.textPrimary,
            style = MaterialTheme.typography.titleLarge,
        )
    }
    // Preselected topics come first because of the order of this pair list; a group with no
    // categories gets neither a title nor rows.
    listOf("Your topics" to preselectedCategories, "More topics" to categoriesList).forEach { (title, categories) ->
        if (categories.isNotEmpty()) {
            item {
                Text(
                    text = title,
                    modifier = Modifier.padding(horizontal = 20.dp, vertical = 10.dp),
                    color = LevelTheme.colors.textSecondary,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            // chunked(3) splits a group into rows of at most three: eight topics give rows of 3, 3
            // and 2, and the last row is shorter rather than padded.
            items(categories.chunked(3)) { row ->
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 20.dp, vertical = 5.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                ) {
                    // A topic counts as chosen when its name is in selectedCategories, so two
                    // categories sharing a name are marked together.
                    row.forEach { category ->
                        AffirmationCategoryTile(
                            category = category,
                            isSelected = selectedCategories.contains(category.name),
                            imageSize = imageSize,
                            onClick = CategorySelectAction(selectedCategories, category, context, onCategorySelected, 0),
                        )
                    }
                }
            }
        }
    }
    // A fixed 120 dp gap at the end lets the last row scroll clear of what is drawn over the list.
    item {
        Spacer(modifier = Modifier.height(120.dp))
    }
}

/**
 * A square tile of imageSize: the image, a 35% black scrim under the white label, the name at the
 * bottom and, when chosen, a check at the top end.
 */
@Composable
private fun AffirmationCategoryTile(
    category: AffirmationCategory,
    isSelected: Boolean,
    imageSize: Dp,
    onClick: () -> Any?,
) {
    val shape = RoundedCornerShape(10.dp)
    // Clipping comes before border and clickable, so both follow the 10 dp rounded shape. An
    // unselected tile keeps the border with a transparent color, so only the color changes on
    // selection.
    Box(
        modifier = Modifier
            .size(imageSize)
            .clip(shape)
            .border(2.dp, if (isSelected) LevelBrand.brandColor else Color.Transparent, shape)
            .clickable { onClick() },
    ) {
        // The Box's children stack in order: image, then scrim, then the label and the check icon
        // on top.
        loadImageForThisUrl(url = category.categoryImgUrl, modifier = Modifier.fillMaxSize())
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.35f)),
        )
        Text(
            text = category.name,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(8.dp),
            color = Color.White,
            style = MaterialTheme.typography.labelMedium,
            textAlign = TextAlign.Center,
        )
        if (isSelected) {
            Icon(
                Icons.Default.CheckCircle,
                contentDescription = "Selected",
                modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(6.dp)
                    .size(20.dp),
                tint = LevelBrand.brandColor,
            )
        }
    }
}
