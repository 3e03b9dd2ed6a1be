/*
 * Renders one section of a lazy list as a composable object that the caller hands to the list as
 * item content. The variant selects the source list and styling. Either seriesData or
 * individualData is read from FilterState and optionally narrowed to free items, and at most four
 * of them are laid out as a two-column grid of ActivityListCard. A See All button is added when
 * more items remain. Neither callback is called directly here: each is wrapped in
 * ClickCallbackLambda or SeeAllClickLambda along with a fixed number chosen per branch. cardWidth
 * and itemSpacing are passed unchanged to every card.
 */
package level.game.feature_mind.presentation.screens

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import level.game.feature_mind.presentation.states.FilterState
import level.game.level_core.components.ActivityListCard
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.components.SmallSpacer3
import level.game.level_core.components.TallSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.ui.ButtonContainerColor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium
import unnamed.ClickCallbackLambda

/**
 * Lazy list item showing up to four activities of a filter section.
 * Variants 0 and 1 show series and singles on the all meditation screen,
 * variants 2 and 3 show series and singles on the technique filter screen.
 */
class FilterSectionItem(
    val filterState: FilterState,
    val onSeeAllClick: (Any?, Any?) -> Unit,
    val onItemClick: (Any?, Any?) -> Unit,
    val cardWidth: Float,
    val itemSpacing: Float,
    val variant: Int
) : @Composable (LazyItemScope) -> Unit {

    /**
     * Compose calls this each time the item recomposes, and the section is recomputed from
     * filterState on every call, so the filtered list is not kept between recompositions.
     */
    @Composable
    override fun invoke(
        scope: LazyItemScope
    ) {
        // Only 0, 1 and 2 have their own branches; every other value, not just 3, reaches the else
        // branch and renders the technique-screen singles.
        when (variant) {
            0 -> {
                // With the free filter on, only unpaid activities are shown
                val contentList = (if(filterState.freeSelected) {
                    // Only items whose isPaid is exactly 0 pass; any other value is dropped, so if
                    // every item has a non-zero isPaid the section renders nothing.
                    filterState.seriesData.filter { it.isPaid == 0 }
                } else
                    filterState.seriesData)

                // An empty list, whether empty from the start or emptied by filtering, emits no
                // composable, so this lazy item shows no header and takes no height.
                if (contentList.isNotEmpty()){
                    // The 20.dp horizontal padding wraps the whole section, so the header, rows
                    // and button all span the list width minus 40.dp.
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        Text(
                            text = "Series",
                            color = Color.White,
                            style = titleMedium
                        )

                        VerticalSpacer()

                        // take(4) caps the section at four cards and chunked(2) splits them into
                        // rows of two; three items, for example, give rows [a, b] and [c], and one
                        // item gives the single row [a].
                        contentList.take(4).chunked(2).forEach { rowItems ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                rowItems.forEach{
                                    // The callback is built only from the fixed number 3 and
                                    // onItemClick, not from the card's data, so every card in this
                                    // section gets an equivalent callback; remember keyed on
                                    // onItemClick rebuilds it only when the caller supplies a new
                                    // function.
                                    ActivityListCard(
                                        onClick = remember(onItemClick) { ClickCallbackLambda(3, onItemClick) },
                                        width = cardWidth,
                                        padding = itemSpacing,
                                        data = it,
                                        screen = "All Meditation Screen",
                                        category = "Series",
                                    )
                                }
                                // For a row holding one card, the weighted spacer takes the
                                // leftover width so the lone card sits at the start of the row.
                                if (rowItems.size < 2) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                            // Added after every row, the last one included, before the section-end
                            // spacer below.
                            SmallSpacer2()
                        }

                        SmallSpacer3()

                        // The button appears only when items remain beyond the four shown: five
                        // items give four cards plus See All, while exactly four give no button.
                        if (contentList.size > 4){
                            BorderedButton(
                                modifier = Modifier.fillMaxWidth().padding(top = 20.dp),
                                onClick = remember(onSeeAllClick, filterState) {
                                    // Remembered against both onSeeAllClick and filterState, so a
                                    // new FilterState instance produces a fresh callback that
                                    // carries it; the number differs per branch (1 here, then 2, 5
                                    // and 4 below).
                                    SeeAllClickLambda(onSeeAllClick, filterState, 1)
                                },
                                textStyle = titleLarge,
                                shape = RoundedCornerShape(15.dp),
                                text = "See All",
                                containerColor = ButtonContainerColor,
                                verticalPadding = 8.dp,
                                border = BorderStroke(
                                    1.dp,
                                    Color.White.copy(alpha = 0.75f)
                                )
                            )

                            // Only sections that show the button get this extra space; sections
                            // with four or fewer items end at SmallSpacer3.
                            TallSpacer()
                        }
                    }
                }
            }
            // Same layout as variant 0 but built from individualData under a Singles header, with
            // 4 for item clicks and 2 for See All; its button has no 20.dp top padding.
            1 -> {
                val contentList = (if(filterState.freeSelected) {
                    filterState.individualData.filter { it.isPaid == 0 }
                } else
                    filterState.individualData)

                // As in variant 0, the emptiness check, the four-card cap and the See All
                // threshold all use the list after the free filter.
                if (contentList.isNotEmpty()){
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        Text(
                            text = "Singles",
                            color = Color.White,
                            style = titleMedium
                        )

                        VerticalSpacer()

                        contentList.take(4).chunked(2).forEach { rowItems ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                rowItems.forEach{
                                    ActivityListCard(
                                        onClick = remember(onItemClick) { ClickCallbackLambda(4, onItemClick) },
                                        width = cardWidth,
                                        padding = itemSpacing,
                                        data = it,
                                        screen = "All Meditation Screen",
                                        category = "Singles",
                                    )
                                }
                                if (rowItems.size < 2) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                            SmallSpacer2()
                        }

                        SmallSpacer3()

                        if (contentList.size > 4){
                            BorderedButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = remember(onSeeAllClick, filterState) {
                                    SeeAllClickLambda(onSeeAllClick, filterState, 2)
                                },
                                textStyle = titleLarge,
                                shape = RoundedCornerShape(15.dp),
                                text = "See All",
                                containerColor = ButtonContainerColor,
                                verticalPadding = 8.dp,
                                border = BorderStroke(
                                    1.dp,
                                    Color.White.copy(alpha = 0.75f)
                                )
                            )

                            TallSpacer()
                        }
                    }
                }
            }
            // Same layout as variant 0 over seriesData, but colored from LevelTheme: header text
            // and button content use primary, the button fill uses secondary, and the button
            // border uses primary at 0.75 alpha.
            2 -> {
                val contentList = (if(filterState.freeSelected) {
                    filterState.seriesData.filter { it.isPaid == 0 }
                } else
                    filterState.seriesData)

                if (contentList.isNotEmpty()){
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        // The header color comes from the theme, unlike the fixed white header in
                        // variants 0 and 1.
                        Text(
                            text = "Series",
                            style = titleMedium,
                            color = LevelTheme.colors.primary
                        )

                        VerticalSpacer()

                        contentList.take(4).chunked(2).forEach { rowItems ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                rowItems.forEach{
                                    // Cards here report "Technique Filter Screen" as their screen
                                    // and pass 10 with onItemClick.
                                    ActivityListCard(
                                        onClick = remember(onItemClick) { ClickCallbackLambda(10, onItemClick) },
                                        width = cardWidth,
                                        padding = itemSpacing,
                                        data = it,
                                        screen = "Technique Filter Screen",
                                        category = "Series",
                                    )
                                }
                                if (rowItems.size < 2) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                            SmallSpacer2()
                        }



                        SmallSpacer3()

                        if (contentList.size > 4){
                            BorderedButton(
                                onClick = remember(onSeeAllClick, filterState) {
                                    // Uses 5 for this section's See All request.
                                    SeeAllClickLambda(onSeeAllClick, filterState, 5)
                                },
                                textStyle = titleLarge,
                                shape = RoundedCornerShape(15.dp),
                                text = "See All",
                                containerColor = LevelTheme.colors.secondary,
                                verticalPadding = 8.dp,
                                contentColor = LevelTheme.colors.primary,
                                border = BorderStroke(
                                    1.dp,
                                    LevelTheme.colors.primary.copy(alpha = 0.75f)
                                ),
                                modifier = Modifier.fillMaxWidth().padding(top = 20.dp)
                            )

                            // This branch follows its button with VerticalSpacer rather than the
                            // TallSpacer used by the other three branches.
                            VerticalSpacer()
                        }
                    }
                }
            }
            else -> {

                // contentList holds the unfiltered individualData, and the section is built from
                // itemList below.
                val contentList = filterState.individualData

                // itemList is the list actually rendered: the emptiness check, the four-card cap
                // and the more-than-four test all read it, so paid items hidden by the free filter
                // do not count toward the See All threshold. For example, six singles of which
                // three are free show three cards and no button.
                val itemList = (if(filterState.freeSelected) {
                    contentList.filter { it.isPaid == 0 }
                } else
                    contentList)

                if (itemList.isNotEmpty()){
                    Column(
                        modifier = Modifier.padding(horizontal = 20.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start
                    ){
                        Text(
                            text = "Singles",
                            style = titleMedium,
                            color = LevelTheme.colors.primary
                        )

                        VerticalSpacer()

                        itemList.take(4).chunked(2).forEach { rowItems ->
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {
                                rowItems.forEach{
                                    // Item clicks from this section pass 8 with onItemClick.
                                    ActivityListCard(
                                        onClick = remember(onItemClick) { ClickCallbackLambda(8, onItemClick) },
                                        width = cardWidth,
                                        padding = itemSpacing,
                                        data = it,
                                        screen = "Technique Filter Screen",
                                        category = "Single",
                                    )
                                }
                                if (rowItems.size < 2) {
                                    Spacer(modifier = Modifier.weight(1f))
                                }
                            }
                            SmallSpacer2()
                        }

                        SmallSpacer3()

                        // With the free filter off this tests the full individualData size; with
                        // it on, only the free items count.
                        if (itemList.size > 4){
                            BorderedButton(
                                modifier = Modifier.fillMaxWidth(),
                                onClick = remember(onSeeAllClick, filterState) {
                                    // Uses 4 for this section's See All request.
                                    SeeAllClickLambda(onSeeAllClick, filterState, 4)
                                },
                                textStyle = titleLarge,
                                shape = RoundedCornerShape(15.dp),
                                text = "See All",
                                containerColor = LevelTheme.colors.secondary,
                                verticalPadding = 8.dp,
                                contentColor = LevelTheme.colors.primary,
                                border = BorderStroke(
                                    1.dp,
                                    LevelTheme.colors.primary.copy(alpha = 0.75f)
                                )
                            )

                            // Ends the section with the same TallSpacer used by variants 0 and 1.
                            TallSpacer()
                        }
                    }
                }
            }
        }
    }
}
