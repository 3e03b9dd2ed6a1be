/*
 * Shows a full list of activities under a titled top bar, with a scrollable strip of sorting chips
 * above a grid of cards. SeeAllUI reads banner heights from LocalLevelContext, works out one card
 * size and passes it, with the state's sorted list, to SeeAllActivityList. Tapping a chip first
 * logs a button event through the EventHelper and then hands the option to the caller. The cards
 * shown always come from state.sortedActivities, so a new order appears only once the caller
 * updates the state. The system back press and the top bar's back icon both call onBack.
 */
package level.game.utils.see_all

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import level.game.level_core.components.ActivityCard
import level.game.level_core.components.BottomSpacer
import level.game.level_core.components.LevelTopBarScaffold
import level.game.level_core.components.SortingOptionChip
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.LevelTheme
import level.game.level_core.use_cases.SortingOption
import unnamed.LocalLevelContext

@Composable
fun SeeAllUI(
    eventHelper:EventHelper,
    title:String,
    state: SeeAllState,
    sortAllMeditation:(SortingOption) -> Unit,
    onActivityClicked: (ActivityResponse, Boolean, Boolean) -> Unit,
    onBack:()->Unit) {
    BackHandler(onBack = onBack)
    val context = LocalLevelContext.current
    val maxHeight = context.maxBannerHeight
    val minHeight = context.minBannerHeight
    // Every card on this screen uses the vertical card type for both size lookups.
    val type = ActivityCardType.VERTICAL_CARD
    // Width is based on the minimum banner height and height on the maximum, so the two sizes do
    // not share an input; for example, a 150.dp result from getWidthFor gives a card 157.5.dp
    // wide.
    val cardWidth = (getWidthFor(minHeight, type) )*1.05f
    val cardHeight = getHeightFor(maxHeight, type)
    Box(
        modifier = Modifier
    ) {
        Box(modifier = Modifier) {
            LevelTopBarScaffold(
                backgroundColor = LevelTheme.colors.background,
                title = { Text(text = title) },
                titleColor = LevelTheme.colors.onBackground,
                iconColor = LevelTheme.colors.onBackground,
                onBackIcon = onBack,
                content = {
                    SeeAllActivityList(
                        helper = eventHelper,
                        list = state.sortedActivities,
                        state = state,
                        cardWidth = cardWidth,
                        cardHeight = cardHeight,
                        onSortingSelected = sortAllMeditation,
                        onActivityClicked = onActivityClicked,
                        title = title,
                    )
                },
                contentTopPadding = 0.dp
            )
        }
    }
}
/**
 * The sorting chips are the first item of a single LazyColumn, and each later item is one pair of
 * cards. From state, only the selected option is read here, because the cards come from the list
 * parameter.
 */
@Composable
@JvmName("SeeAllActivityList")
fun SeeAllActivityList(
    helper:EventHelper,
    list: List<ActivityResponse>,
    state: SeeAllState,
    cardWidth: Dp,
    cardHeight: Dp,
    onSortingSelected:(SortingOption) -> Unit,
    onActivityClicked: (ActivityResponse, Boolean, Boolean) -> Unit,
    title:String,
) {
    Column (verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start){
        // The 20.dp spacing also separates the chip row from the first row of cards.
        LazyColumn(verticalArrangement = Arrangement.spacedBy(20.dp)) {
            item {
                LazyRow {
                    // Chips are keyed by their enum name. A chip shows as selected only when its
                    // option equals state.selectedSortingOption, so at most one chip is selected
                    // at a time.
                    items(SortingOption.entries, key = { it.name }) { option ->
                        SortingOptionChip(
                            isSelected = option == state.selectedSortingOption,
                            option = option,
                            onClick = {
                                helper.buttonClickedEvent("Sorting Option", "See All", option.label)
                                onSortingSelected(option)
                            }
                        )
                    }
                }
            }
            // Cards are laid out two per row
            items(list.chunked(2)) { row ->
                Row(
                    modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp),
                    horizontalArrangement = Arrangement.SpaceBetween
                ) {
                    // chunked(2) leaves one card in the last row when the count is odd, so 5
                    // activities give rows of 2, 2 and 1. An empty list gives no card rows, so
                    // only the chips remain.
                    for (response in row) {
                        // Each click calls onActivityClicked with false for both flags, and the
                        // screen name and title are passed as the last two arguments.
                        ActivityCard(
                            { onActivityClicked(it, false, false) },
                            cardWidth, cardHeight, response, null, false, null, false, null, null, "See All", title
                        )
                    }
                    // A lone card keeps its place at the start of the row
                    if (row.size < 2) {
                        // The weighted spacer takes all the leftover width, so SpaceBetween has no
                        // free space to move the single card.
                        Spacer(modifier = Modifier.weight(1f))
                    }
                }
            }
        }
        // This sits outside the LazyColumn, so it does not scroll with the cards.
        BottomSpacer()
    }
}
