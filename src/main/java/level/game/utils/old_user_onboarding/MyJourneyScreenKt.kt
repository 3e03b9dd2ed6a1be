/*
 * Draws the My Journey screen, a scaffold whose list shows the user's journeys two per row, each
 * as a square JourneyCard. MyJourneyScreen pairs up the journeys from HomeScreenState and hands
 * them, with a computed card width, to JourneyListItems, which builds one JourneyCard per journey.
 * A card's click goes through its thumbnail image to the onClick supplied by the list, which sends
 * a SaveNewGoals event and then calls revisitOldJourney. Inside the card a Box stacks the
 * thumbnail, a gradient with the title and last-done text, an optional badge and progress bar, and
 * an optional check mark.
 */
package level.game.utils.old_user_onboarding

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.R
import level.game.event.HomeScreenEvents
import level.game.event.HomeScreenState
import level.game.level_core.components.LevelScreenScaffold
import level.game.level_core.components.SmallVerticalSpacer
import level.game.level_core.constants.ActivityCardType
import level.game.level_core.extensions.getWidthFor
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.badgeBackgroundColor
import level.game.level_core.ui.darkBackground
import level.game.level_core.ui.primaryTextColor
import level.game.level_core.ui.progressBarColor
import level.game.level_resources.theme.labelTextStyle
import level.game.level_resources.theme.subtitleTextStyle
import level.game.level_resources.theme.titleTextStyle

import unnamed.LocalLevelContext

/**
 * Builds one square card whose side is width. progress is a 0 to 1 fraction of the card width for
 * the bar, which is shown only when inProgress is set. completed adds a check mark independently
 * of inProgress, so both can appear at once.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun JourneyCard(
    title: String,
    lastDone: String,
    thumbnailUrl: String,
    width: Dp,
    progress: Float,
    inProgress: Boolean,
    completed: Boolean,
    onClick: () -> Unit
){
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ){
        // Empty click handler; the image below handles the actual click
        Box(
            modifier = Modifier.clickable { },
            contentAlignment = Alignment.TopStart
        ){
            // The stroke only holds the 1.5 dp width and the 20 percent white brush, which the
            // border call below reads.
            val borderColor = BorderStroke(1.5.dp, Color.White.copy(alpha = .2f))
            // Clipping to 15 dp rounded corners before adding the border keeps the thumbnail and
            // overlays inside the same shape the border traces. Later children draw over earlier
            // ones.
            Box(
                modifier = Modifier
                    .size(width)
                    .clip(RoundedCornerShape(15.dp))
                    .border(borderColor.width, borderColor.brush, RoundedCornerShape(15.dp)),
                contentAlignment = Alignment.TopStart
            ){
                // The card's onClick is passed to the image itself, which is sized width by width.
                thumbnailUrl.loadImageForThisUrl(
                    modifier = Modifier
                        .clip(RoundedCornerShape(15.dp))
                        ,
                    onClick= { onClick() },
                    width = width,
                    height = width)

                // Covers the bottom half of the card (80 dp on a 160 dp card) with a gradient from
                // transparent to darkBackground, so the text at its bottom stays readable over the
                // thumbnail. Only its bottom corners are rounded, to match the clip.
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .width(width)
                        .height(width*.5f)
                        .background(
                            brush = Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    darkBackground,
                                    darkBackground
                                )
                            ),
                            shape = RoundedCornerShape(
                                bottomStart = 15.dp,
                                bottomEnd = 15.dp,
                                topStart = 0.dp,
                                topEnd = 0.dp
                            )
                        )
                        .padding(
                            start = 10.dp,
                            end = 10.dp,
                            bottom = 15.dp
                        ),
                    verticalArrangement = Arrangement.Bottom
                ){
                    Text(
                        text = title,
                        color = primaryTextColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = titleTextStyle.copy(fontSize = 14.sp)
                    )
                    SmallVerticalSpacer()
                    // The last-done text is held to one line and scrolls as a marquee when it is
                    // wider than the card.
                    Text(
                        text = lastDone,
                        modifier = Modifier.basicMarquee(),
                        color = primaryTextColor.copy(alpha = .54f),
                        textAlign = TextAlign.Center,
                        lineHeight = 15.sp,
                        maxLines = 1,
                        style = subtitleTextStyle.copy(fontSize = 10.sp)
                    )
                }

                // The badge and the bar appear only together, so a card whose inProgress is false
                // shows neither.
                if(inProgress){
                    // The outer box pads and shadows the badge, placing it 10 dp in from the
                    // top-left corner.
                    Box(
                        Modifier
                            .padding(10.dp)
                            .shadow(10.dp, RoundedCornerShape(6.dp))
                    ) {
                        Box(
                            Modifier
                                .background(badgeBackgroundColor)
                                .padding(horizontal = 10.dp, vertical = 7.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(
                                text = "IN-PROGRESS",
                                color = darkBackground,
                                letterSpacing = 1.5.sp,
                                style = labelTextStyle.copy(fontSize = 10.sp)
                            )
                        }
                    }
                    // The bar fills progress times the card width along the bottom edge, so 0.75
                    // on a 160 dp card gives 120 dp. It is drawn after the gradient column, so it
                    // sits on top of it.
                    Box(
                        modifier =  Modifier
                            .fillMaxWidth(progress)
                            .align(Alignment.BottomStart)
                            .height(5.dp)
                            .background(progressBarColor)
                    )
                }
                // The check mark sits in the top-right corner, opposite the badge, so the two do
                // not overlap.
                if(completed){
                    Image(
                        painter = painterResource(R.drawable.ic_check),
                        contentDescription = "tick for snackbar",
                        modifier = Modifier
                            .size(30.dp)
                            .align(Alignment.TopEnd)
                            .padding(
                                top = 10.dp,
                                end = 10.dp
                            )
                    )
                }
            }
        }

    }
}
/**
 * Passes the shared HomeScreenEvents handler into the card clicks and passes the navigation
 * callbacks through. onBack and newJourney go to the scaffold's back button and floating button.
 */
@Composable
fun MyJourneyScreen(
    state: HomeScreenState,
    onEvent: (HomeScreenEvents) -> Unit,
    onBack: () -> Unit,
    newJourney: () -> Unit,
    navigateToJourneyComplete: (String) -> Unit,
    revisitOldJourney: (String, String) -> Unit
){
    val context = LocalLevelContext.current
    val listState = rememberLazyListState()
    // The card width comes from the context's minimum banner height for a vertical card, so every
    // card on the screen is the same square size.
    val width = getWidthFor(context.minBannerHeight, ActivityCardType.VERTICAL_CARD)

    // content runs with a LazyListScope receiver, since JourneyListItems is an extension on that
    // scope. A null journey list or null data gives no rows. Five journeys chunk into rows of 2, 2
    // and 1, and the single-card row gets the Spacer.
    LevelScreenScaffold(
        backgroundColor = darkBackground,
        title = { Text(text = "My Journey") },
        titleColor = Color.White,
        topBarColor = darkBackground,
        onBack = onBack,
        content = {
            JourneyListItems(
                items = state.myJourneys?.data.orEmpty().chunked(2),
                width = width,
                onEvent = onEvent,
                onRevisit = revisitOldJourney
            )
        },
        listState = listState,
        navIconOffsetY = 70.dp,
        floatingActionButton = {
            FloatingActionButton(onClick = newJourney) { }
        }
    )
}
