/*
 * Composables that draw loading layouts out of empty rounded boxes, each sized by a Modifier chain
 * passed through shimmerEffect before being used as the box's modifier. Some layouts are fixed
 * stacks of boxes and spacers, while the list ones place other placeholder composables in a
 * LazyColumn. ShimmerCardGrid and ContextShimmerList read LocalLevelContext for banner heights and
 * size their card blocks with getHeightFor and getWidthFor for ActivityCardType.VERTICAL_CARD.
 */
package level.game.level_core.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.shimmerEffect
import unnamed.LocalLevelContext

@Composable
fun SectionShimmer() {
    // Stacks, from top to bottom: a centered 100x30dp pill, a full-width 100dp block, a centered
    // 150x30dp pill, and a row of two equal bars.
    Column(modifier = Modifier.fillMaxWidth()) {
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(
                modifier = shimmerEffect(
                    Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .height(30.dp)
                        .width(100.dp)
                )
            )
        }
        SmallSpacer2()
        // The padding comes before clip and height, so the block is inset 20dp on each side and
        // its rounded corners sit inside that inset.
        Box(
            shimmerEffect(
                Modifier
                    .padding(horizontal = 20.dp)
                    .clip(shape = RoundedCornerShape(20.dp))
                    .height(100.dp)
                    .fillMaxWidth()
            )
        )
        SmallSpacer2()
        Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
            Box(
                modifier = shimmerEffect(
                    Modifier
                        .clip(RoundedCornerShape(20.dp))
                        .height(30.dp)
                        .width(150.dp)
                )
            )
        }
            SmallSpacer()
        // Each bar has weight(1f), so the two bars split the row's width equally after the 40dp
        // side padding. On a 400dp-wide screen that leaves 320dp, or 160dp per bar, and each bar's
        // own 10dp padding leaves 140dp of drawn width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 40.dp),
            horizontalArrangement = Arrangement.Center
        ) {
            Box(
                modifier = shimmerEffect(
                    Modifier
                        .padding(horizontal = 10.dp)
                        .clip(shape = RoundedCornerShape(20.dp))
                        .height(40.dp)
                        .weight(1f)
                        .fillMaxWidth()
                )
            )
            Box(
                modifier = shimmerEffect(
                    Modifier
                        .padding(horizontal = 10.dp)
                        .clip(shape = RoundedCornerShape(20.dp))
                        .height(40.dp)
                        .weight(1f)
                        .fillMaxWidth()
                )
            )
        }
    }
}
@Composable
fun BannerShimmer(){
    // The outer box fills its space and pins the banner to the bottom center.
    Box(modifier = Modifier.fillMaxSize(), contentAlignment =
        Alignment.BottomCenter){
        // Only the top corners are rounded. The 0.6 fraction applies to the width left after the
        // 40dp of padding, so a 400dp width gives (400 - 40) x 0.6 = 216dp of block.
        Box(modifier =
            shimmerEffect(Modifier
                .padding(horizontal = 20.dp)
                .clip(
                    shape = RoundedCornerShape(
                        topStart = 30.dp,
                        topEnd = 30.dp,
                        bottomEnd = 0.dp,
                        bottomStart = 0.dp)
                )
                .height(270.dp)
                .fillMaxWidth(0.60f)))
    }
}
@Composable
fun LazyShimmerList(modifier: Modifier = Modifier) {
    // The caller's modifier applies only to this Column. The header bar and the list inside it set
    // their own sizes.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Box(
            modifier = shimmerEffect(
                Modifier
                    .padding(horizontal = 20.dp)
                    .clip(shape = RoundedCornerShape(20.dp))
                    .height(25.dp)
                    .fillMaxWidth()
            )
        )

        SmallSpacer2()

        // The 10dp modifier padding and the 20dp content padding add up, so the cards are inset
        // 30dp on each side and also get 20dp above and below.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp),
            contentPadding = PaddingValues(20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // The item count is fixed: one title placeholder and six card placeholders, whatever
            // the real content turns out to be.
            item { ContextTitleShimmer() }
            item { ActivityCardShimmer() }
            item { ActivityCardShimmer() }
            item { ActivityCardShimmer() }
            item { ActivityCardShimmer() }
            item { ActivityCardShimmer() }
            item { ActivityCardShimmer() }
        }
    }
}
@Composable
fun PaddedShimmerList() {
    // Padding is horizontal only, so the first item starts at the very top, with 10dp between
    // items.
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ){
        item{TodaySectionShimmer()}
        item{ContextTitleShimmer()}
        item{ActivityCardShimmer()}
        item{ActivityCardShimmer()}
    }
}

@Composable
fun ShimmerCardGrid(count:Int){
    // The card size comes from the context's banner heights: height from maxBannerHeight, width
    // from minBannerHeight.
    val activityCardType = ActivityCardType.VERTICAL_CARD
    var context = LocalLevelContext.current
    var cardHeight = getHeightFor(context.maxBannerHeight,activityCardType)
    var cardWidth = getWidthFor(context.minBannerHeight,activityCardType)
    // A plain Column, not a lazy one, so all 10 rows of 2 cards, 20 cards in total, are composed
    // at once.
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.Start) {
        repeat(10){
            // SpaceBetween pushes the two cards in each row to the left and right edges of the
            // 20dp-padded area.
            Row(modifier=Modifier.fillMaxWidth(),horizontalArrangement =Arrangement.SpaceBetween,
                verticalAlignment= Alignment.Top){
                repeat(2){
                    // Each card is held to cardHeight. Its children need cardWidth + 3 x 15dp of
                    // lines + 3 x 10dp of gaps, that is cardWidth + 75dp, so a card 150dp wide
                    // needs 225dp.
                    Column(
                        modifier = Modifier
                            .height(cardHeight),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.Start) {
                        // A square image block uses cardWidth for both its height and its width.
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .height(cardWidth)
                                    .width(cardWidth)
                            )
                        )
                        // The three text lines are cardWidth, half of it and 0.8 of it wide. With
                        // a 150dp width they come to 150, 75 and 120dp.
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .height(15.dp)
                                    .width(cardWidth)
                            )
                        )
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .height(15.dp)
                                    .width(cardWidth*0.5f)
                            )
                        )
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .height(15.dp)
                                    .width(cardWidth*0.8f)
                            )
                        )
                    }
                }
            }
        }
    }
}
@Composable
fun ShimmerHeader(){
 // Draws a 100x30dp pill above a 150dp-tall full-width block, both inset 20dp from the sides.
 Column(modifier = Modifier.fillMaxWidth(),
     verticalArrangement = Arrangement.Top,
     horizontalAlignment = Alignment.Start){
     Box(
         modifier = shimmerEffect(
             Modifier
                 .padding(horizontal = 20.dp)
                 .clip(shape = RoundedCornerShape(30.dp))
                 .height(30.dp)
                 .width(100.dp)
         )
     )

     SmallSpacer2()

     Box(
         modifier = shimmerEffect(
             Modifier
                 .padding(horizontal = 20.dp)
                 .clip(shape = RoundedCornerShape(20.dp))
                 .height(150.dp)
                 .fillMaxWidth()
         )
     )
 }
}
@Composable
fun ContextShimmerList(count:Int) {
    val activityCardType = ActivityCardType.VERTICAL_CARD
    // These are read and computed the same way as in ShimmerCardGrid, so the two layouts show
    // cards of the same size.
    var context = LocalLevelContext.current
    var cardHeight = getHeightFor(context.maxBannerHeight,activityCardType)
    var cardWidth = getWidthFor(context.minBannerHeight,activityCardType)
    LazyColumn(
        contentPadding = PaddingValues(horizontal = 20.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ){
        // Lazily builds count rows of two cards each, so count = 3 gives 6 cards and count = 0
        // gives an empty list.
        items(count) {
            // Arrangement.Start with no spacing places the two cards next to each other with no
            // gap, unlike the spread-out cards in ShimmerCardGrid.
            Row(modifier=Modifier.fillMaxWidth(),horizontalArrangement =Arrangement.Start,
                verticalAlignment=Alignment.CenterVertically){
                repeat(2){
                    // Each column is as wide as its widest child, the cardWidth square, so
                    // CenterHorizontally centers the shorter text lines under the image.
                    Column(
                        modifier = Modifier
                            .height(cardHeight),
                        verticalArrangement = Arrangement.spacedBy(10.dp),
                        horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .height(cardWidth)
                                    .width(cardWidth)
                            )
                        )
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .height(15.dp)
                                    .width(cardWidth)
                            )
                        )
                        // The line widths scale from cardWidth in the same way as in
                        // ShimmerCardGrid: 0.5 here and 0.8 in the next line.
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(20.dp))
                                    .height(15.dp)
                                    .width(cardWidth*0.5f)
                            )
                        )
                        Box(
                            modifier = shimmerEffect(
                                Modifier
                                    .clip(RoundedCornerShape(10.dp))
                                    .height(15.dp)
                                    .width(cardWidth*0.8f)
                            )
                        )
                    }
                }
            }
        }
    }
}
