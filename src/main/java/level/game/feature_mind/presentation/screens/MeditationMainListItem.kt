/*
 * Wraps the meditation screen's main content as an item-content object for a lazy list. invoke
 * draws a full-width column with rounded top corners on the theme background and hands every
 * constructor value to MeditationSections in the same order. The class keeps no state of its own.
 * All data, slot composables and callbacks arrive through the constructor and pass straight
 * through, so any change to MeditationSections' parameter list must be matched here position by
 * position.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import level.game.feature_journey.presentation.OnboardingField
import level.game.feature_mantra_meditation.presentation.StanceModal
import level.game.feature_media_player.audio.presentation.VisibilityControl
import level.game.feature_mind.data.MeditationTechniques
import level.game.feature_mind.presentation.states.MeditationMainScreenStates
import level.game.level_core.data.DiscountedProductData
import level.game.level_core.data.EventHelper
import level.game.level_core.data.ExploreItemsResponse
import level.game.level_core.ui.LevelTheme

/**
 * Implements the composable function type (LazyItemScope) -> Unit, so an instance can be given
 * directly where lazy list item content is expected. Several parameters share a type: six Float
 * spacing values, three Map<Int, String> and three ColumnScope slots. Swapping two of the same
 * type still compiles, so their order must follow MeditationSections exactly.
 */
class MeditationMainListItem(
    private val navigator: ScreenActionHandler,
    private val selectedTab: Int,
    private val typography: Typography,
    private val topPadding: Float,
    private val bottomPadding: Float,
    private val startPadding: Float,
    private val endPadding: Float,
    private val sideSpacing: Float,
    private val verticalSpacing: Float,
    private val screenState: MeditationMainScreenStates,
    private val headerContent: @Composable ColumnScope.() -> Unit,
    private val onFilterChanged: (Int, String) -> Unit,
    private val sectionContent: @Composable ColumnScope.() -> Unit,
    private val sectionMap: Map<Int, String>,
    private val eventsState: FavouriteToggleAdapter,
    private val onItemSelected: (String, Int?) -> Unit,
    private val onSortChanged: (String, Boolean) -> Unit,
    private val labelMap: Map<Int, String>,
    private val itemContent: @Composable ColumnScope.() -> Unit,
    private val eventHelper: EventHelper,
    private val onTechniqueClick: (FeaturedCard) -> Unit,
    private val onSleepClick: (FeaturedCard) -> Unit,
    private val discountedProduct: DiscountedProductData,
    private val onPlayClick: (String, MeditationTechniques) -> Unit,
    private val onPageAction: (FavouriteToggleAdapter, MeditationTechniques, Function0<Unit>, Function0<Unit>) -> Unit,
    private val extraLabels: Map<Int, String>,
    private val journeyScreen: OnboardingField<ExploreItemsResponse>,
    private val mantraScreen: StanceModal,
    private val mediaPlayerScreen: VisibilityControl,

    ) : @Composable (LazyItemScope) -> Unit {
    // Takes the lazy item scope because the implemented function type requires it; the body reads
    // nothing from it.
    @Composable
    override fun invoke(
        itemScope: LazyItemScope
    ) {
        // Clip comes before background in the chain, so the rectangular background fill is cut to
        // the outline with 30dp rounded top corners. Reversing the two would paint square corners.
        Column(
            Modifier
                .fillMaxWidth()
                .clip(
                    RoundedCornerShape(
                        topStart = 30.dp, bottomEnd = 0.dp,
                        bottomStart = 0.dp, topEnd = 30.dp
                    )
                )
                .background(LevelTheme.colors.background, shape = RectangleShape),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Arguments are positional. onItemSelected is the only one not passed as received: it
            // is wrapped in a lambda that forwards the name and the nullable index unchanged.
            MeditationSections(
                navigator,
                selectedTab,
                typography,
                topPadding,
                bottomPadding,
                startPadding,
                endPadding,
                sideSpacing,
                verticalSpacing,
                screenState,
                headerContent,
                onFilterChanged,
                sectionContent,
                sectionMap,
                eventsState,
                { name, index ->
                    onItemSelected(name, index)
                },
                onSortChanged,
                labelMap,
                itemContent,
                eventHelper,
                onTechniqueClick,
                onSleepClick,
                discountedProduct,
                onPlayClick,
                onPageAction,
                extraLabels,
                journeyScreen,
                mantraScreen,
                mediaPlayerScreen
            )
        }
    }
}
