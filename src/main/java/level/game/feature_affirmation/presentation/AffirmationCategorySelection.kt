/*
 * Renders the affirmation category picker: a themed list screen filled by
 * affirmationCategoryItems, a top-bar button that leads to favorites, and a Start button pinned at
 * the bottom over a gradient. The caller owns the selection state. This composable only reads
 * selectedCategories and reports taps through onCategorySelected, then submission through
 * onSubmit. The Start button is dimmed and ignores taps while nothing is selected.
 */
package level.game.feature_affirmation.presentation

import android.content.Context
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.LevelListScreen
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.AffirmationCategory
import level.game.level_core.data.EventHelper
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.buttonTextStyle
import unnamed.LocalLevelContext

@Composable
fun AffirmationCategorySelection(
    eventHelper: EventHelper,
    selectedCategories: List<String>,
    categoriesList: ArrayList<AffirmationCategory>,
    preselectedCategories: ArrayList<AffirmationCategory>,
    onCategorySelected: (String) -> Unit,
    navigateToFavorites: () -> Unit,
    onSubmit: () -> Unit,
    goBack: () -> Unit,
) {

    // The list state is remembered across recompositions, so the scroll position survives each
    // change to the selection.
    val state = rememberLazyListState()

    val ctx: Context = LocalContext.current


    val minHeight = LocalLevelContext.current.minBannerHeight

    // The card image width comes from the minimum banner height supplied by LocalLevelContext,
    // sized for a vertical card.
    val imageSize = getWidthFor(minHeight, ActivityCardType.VERTICAL_CARD)

    // The outer Box stacks the list and the bottom bar, and the bar's Box is declared later, so it
    // draws on top of the list.
    Box(
        contentAlignment = Alignment.TopStart,
        modifier = Modifier
    ) {
        val colorScheme = LevelTheme.colorScheme

        LevelListScreen(
            showLoader = false,
            backgroundColor = colorScheme.primaryContainer,
            topBar = { TextButton(onClick = navigateToFavorites) { Text(text = "My Favorite", color = LevelTheme.colors.textPrimary) } },
            topBarColor = colorScheme.secondaryContainer,
            statusBarColor = colorScheme.primaryContainer,
            onBack = { goBack() },
            content = { _, _ ->
                affirmationCategoryItems(
                    preselectedCategories,
                    categoriesList,
                    selectedCategories,
                    imageSize,
                    ctx,
                    onCategorySelected,
                )
            },
            lazyListState = state,
            horizontalPadding = 0.dp,
        )


        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            Color.Transparent,
                            LevelTheme.colorScheme.primaryContainer,
                            LevelTheme.colorScheme.primaryContainer,
                            LevelTheme.colorScheme.primaryContainer,
                            LevelTheme.colorScheme.primaryContainer,
                            LevelTheme.colorScheme.primaryContainer,
                            LevelTheme.colorScheme.primaryContainer,
                        )
                    )
                )
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(20.dp)
        ) {

            // Full brand color only while one to five categories are picked
            val buttonColor =
                if (selectedCategories.size <= 5 && selectedCategories.isNotEmpty()) LevelBrand.brandColor
                else LevelBrand.brandColor.copy(alpha = 0.6f)

            // Two separate alphas apply here. With zero picks the whole button sits at 0.5 and
            // taps are ignored. With six picks only the color drops to 0.6, and onClick still
            // fires because it checks only for emptiness.
            BorderedButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .alpha(if (selectedCategories.isNotEmpty()) 1f else 0.5f),
                onClick = { if (selectedCategories.isNotEmpty()) onSubmit() },
                backgroundColor = buttonColor,
                text = "Start",
                textStyle = buttonTextStyle.copy(fontSize = 14.sp),
                border = BorderStroke(0.dp, Color.Transparent),
            )
        }


    }

}
