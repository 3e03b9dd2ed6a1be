/*
 * Shows the meditation techniques as a scrolling list of thumbnail cards under a "Techniques"
 * header with a back button. Header height and card width are derived from the screen size held in
 * the LevelContext read from LocalLevelContext. Each card click reports the technique's id as
 * text, its name and its thumbnail URL to onTechniqueClicked. Both the system back gesture and the
 * header back button call onBack.
 */
package level.game.feature_mind.presentation.screens

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.components.ActivityThumbnailCard
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelScreenLayout
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.extensions.getHeaderHeight
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.ScreenBackgroundColor
import unnamed.LocalLevelContext

/**
 * Shows state.meditationTechniques as cards in a scrolling layout. A tapped card passes its id as text, its
 * name and its thumbnail URL to onTechniqueClicked.
 */
@Composable
fun TechniqueListScreen(
    state: MeditationMainScreenStates,
    onTechniqueClicked: (String,String,String) -> Unit,
    onBack: () -> Unit,
){
    // While this composable is in composition, system back goes to onBack instead of the default
    // back handling.
    BackHandler { onBack() }

    val levelContext: LevelContext = LocalLevelContext.current
    // This height is reused for the top spacer, which stands in for header room because
    // topPaddingValue is 0 dp.
    val headerHeight = getHeaderHeight(levelContext.screenHeight)
    // Every card gets the same width, computed from the screen width for the vertical card type.
    val colWidth = getWidthFor(levelContext.screenWidth, ActivityCardType.VERTICAL_CARD)

    // Remembered so the scroll position survives recomposition, and handed to LevelScreenLayout to
    // drive its list.
    val lazyListState = rememberLazyListState()

    Box {

        Box {

            LevelScreenLayout(
                modifier = Modifier,
                backgroundColor = ScreenBackgroundColor,
                title = {
                    Text(text = "Techniques")
                },
                titleColor = Color.White,
                headerBackgroundColor = ScreenBackgroundColor,
                onBackButtonClicked = { onBack() },
                content = { _ ->

                    // Leaves room for the header above the cards
                    item {
                        // Without this spacer, the first card would start under the header, since
                        // the layout adds no top padding of its own.
                        Spacer(modifier = Modifier.height(headerHeight))
                    }

                    items(state.meditationTechniques) { technique ->

                        ActivityThumbnailCard(
                            title = technique.name,
                            thumbnailUrl = technique.thumbnailUrl,
                            width = colWidth.value,
                            onCardClicked = {
                                onTechniqueClicked(
                                    technique.id.toString(),
                                    technique.name,
                                    technique.thumbnailUrl
                                )
                            }
                        )
                    }
                },
                lazyListState = lazyListState,
                topPaddingValue = 0.dp,
                isLoading = false,
                showBackButton = true
            )
        }
    }
}
