/*
 * Two composables for the performance screen: a fixed-size category card that shows a title, an
 * image and two numbers (the second labelled XP), and a lazy list of activity history entries that
 * reports taps. The card's size comes from getWidthFor and getHeightFor, fed with banner heights
 * from LocalLevelContext, so the card follows whatever that context holds. The list draws nothing
 * when the response or its activityHistory is null. Each row is drawn by ActivityListItem inside a
 * clickable Box that passes the tapped item to onItemClick.
 */
package level.game.feature_performance.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.domain.ProfileAnalyticsResponse
import level.game.level_core.extensions.getHeightFor
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.ui.CardBackgroundColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelLarge
import level.game.level_resources.theme.titleMedium
import unnamed.LocalLevelContext

/**
 * Draws a rounded card in two stacked parts: a square top area of side cardWidth holding the
 * title, image and divider, and a bottom row that splits the leftover height between firstValue
 * with countText and secondValue with an XP label.
 */
@Composable
public fun CategoryCard(
    modifier: Modifier,
    typography: Typography,
    title: String,
    countText: String,
    firstValue: Int,
    secondValue: Int,
    imageRes: Int,
    textColor: Color
) {
    val context = LocalLevelContext.current
    val borderColor = CardBorderColor

    // Width is derived from the context's minimum banner height, while height below uses the
    // maximum banner height, both for the CATEGORY_CARD type, so the two can scale differently.
    val cardWidth = getWidthFor(context.minBannerHeight, ActivityCardType.CATEGORY_CARD)
    val cardHeight = getHeightFor(context.maxBannerHeight, ActivityCardType.CATEGORY_CARD)

    val cardShape = RoundedCornerShape(20.dp)

    val cardBorder = BorderStroke(1.5.dp, borderColor)

    // Clip comes before background and border so content is cut to the same 20dp corners. The
    // border is applied last, so it is drawn over the background along that shape.
    Box(
        modifier = modifier
            .height(cardHeight)
            .width(cardWidth)
            .clip(cardShape)
            .background(
                CardBackgroundColor,
                RoundedCornerShape(20.dp)
            )
            .border(cardBorder, cardShape),
        contentAlignment = Alignment.TopStart
    ) {
        // The square column takes cardWidth of height, and the value row gets only what remains.
        // For example, a 180dp card that is 120dp wide leaves 60dp for the numbers.
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Square area: height follows the card width
            Column(
                modifier = Modifier
                    .width(cardWidth)
                    .height(cardWidth),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // With SpaceBetween in the square area, the title sits at the top, the divider at
                // the bottom, and the image box lies between them.
                Text(
                    text = title, modifier = Modifier
                        .padding(top = 10.dp),
                    color = textColor,
                    style = bodySmall.copy(fontSize = 15.sp)
                )
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.Unspecified, RectangleShape)
                        .align(Alignment.CenterHorizontally),
                    contentAlignment = Alignment.TopStart
                ) {
                    // The image keeps its own intrinsic size and is centred inside the full-width
                    // box.
                    Image(
                        painter = painterResource(imageRes),
                        contentDescription = "Offer Image",
                        modifier = Modifier.align(Alignment.Center)
                    )
                }

                // The top padding leaves a 5dp gap above the line, which marks the edge between
                // the square area and the value row.
                HorizontalDivider(
                    thickness = 1.dp,
                    color = borderColor,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 5.dp)
                )
            }

            // Equal weights on the two columns split the row's width in half whatever the lengths
            // of the numbers.
            Row(
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Column(
                    modifier = Modifier
                        .weight(1f, fill = true),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        firstValue.toString(), modifier = Modifier
                            .fillMaxWidth(), color = textColor,
                        style = titleMedium,
                        textAlign = TextAlign.Center
                    )

                    Text(
                        countText, modifier = Modifier
                            .fillMaxWidth(),
                        color = Color.White,
                        style = labelLarge,
                        textAlign = TextAlign.Center
                    )
                }

                // Although this column aligns children to Start, both texts fill the width and use
                // centred alignment, so they appear centred like the left column.
                Column(
                    modifier = Modifier
                        .weight(1f, fill = true)
                        .align(Alignment.CenterVertically),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    Text(
                        secondValue.toString(), modifier = Modifier
                            .fillMaxWidth(), color = textColor,
                        style = titleMedium,
                        textAlign = TextAlign.Center
                    )

                    // The unit label is fixed to XP and drawn at a smaller 11sp than the count
                    // label.
                    Text(
                        "XP", modifier = Modifier
                            .fillMaxWidth(),
                        color = Color.White,
                        style = labelLarge.copy(fontSize = 11.sp),
                        textAlign = TextAlign.Center
                    )
                }
            }

        }
    }
}

@Composable
public fun ActivityHistoryList(
    typography: Typography,
    onItemClick: (ActivityItem) -> Unit,
    response: ProfileAnalyticsResponse?
) {
    // A null response or a null history composes nothing at all, while an empty history composes
    // an empty LazyColumn.
    response?.activityHistory?.let { history ->
        LazyColumn(
            modifier = Modifier,
            contentPadding = PaddingValues(horizontal = 20.dp),
            verticalArrangement = Arrangement.spacedBy(15.dp)
        ) {
            // No key is given, so items are identified by position, and per-item state follows the
            // index if the list is reordered.
            items(history) { activity ->
                Box(modifier = Modifier.clickable { onItemClick(activity) }) {
                    ActivityListItem(
                        item = activity,
                        typography = typography
                    )
                }
            }
        }
    }
}
