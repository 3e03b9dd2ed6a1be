/*
 * Renders activity recommendations as a swipeable row of image cards. RecommendationsCarousel
 * sizes each card from the screen dimensions in LocalLevelContext. It feeds one ActivityResponse
 * per page of a HorizontalPager into ActivityCard, and draws animated page dots below when there
 * is more than one page. ActivityCard stacks the thumbnail, a dark scrim, edge gradients, a text
 * column and a play icon in one Box. It builds the category, title, subtitle and description from
 * optional response fields, each with a fallback.
 */
package level.game.feature_personal_coach.ui.components

import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadInsideImageForUrlOrDefaultImage
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.ui.CardShadeColor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.SecondaryTextColor
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.SubtitleStyle
import level.game.level_resources.theme.TitleStyle
import unnamed.LocalLevelContext

/**
 * Draws one card at the size the caller gives; height also sets the gradient bands. onClick
 * receives the same response object that was drawn.
 */
@Composable
fun ActivityCard(
    response: ActivityResponse,
    height: Dp,
    width: Dp,
    onClick: (ActivityResponse) -> Unit
) {
    val colors = LevelTheme.colors
    // Activity types 26 and 24 keep their length in minutes in extras
    val usesExtrasDuration = response.activityType == 26
        || response.activityType == 24
    // Minutes come from one of two sources. For types 26 and 24, extras is parsed as an integer,
    // and a null, unparsable, zero or negative value becomes 1, so "abc" shows "1 min". Other
    // types divide timeInSeconds by 60 with integer division, so 150 s gives 2, while 59 s or a
    // null time gives 0, shown as "0 mins".
    val displayMinutes = if (usesExtrasDuration) {
        val timeInMinutes = response.extras?.toIntOrNull() ?: 0
        if (timeInMinutes < 1) 1 else timeInMinutes
    } else {
        (response.timeInSeconds ?: 0) / 60
    }

    // Children are stacked in order, and each later Box paints over the earlier ones: thumbnail,
    // scrim, two gradients, text, then play icon. The outer clip and the border share the 16dp
    // corner radius.
    Box(
        modifier = Modifier
            .height(height)
            .width(width)
            .clip(RoundedCornerShape(16.dp))
            .border(1.dp, colors.cardBorder, RoundedCornerShape(16.dp))
    ) {
        // Only this thumbnail layer carries the click handler, and it passes back the whole
        // response, not an id.
        Box(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .clickable { onClick(response) }
        ) {
            // A null activityType is passed to the loader as 2.
            LoadInsideImageForUrlOrDefaultImage(
                Modifier
                    .clip(RoundedCornerShape(10.dp))
                    .fillMaxSize(),
                response.thumbnailSmUrl,
                response.activityType ?: 2
            )
        }
        // A uniform 40% black scrim darkens the whole image before the gradients add more shade at
        // the top and bottom edges.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(Color.Black.copy(alpha = 0.40f), RectangleShape)
        )
        // Shading bands along the top and bottom edges
        val shadeHeight = height * 0.3f
        // The top band fades from CardShadeColor to transparent over 30% of the card height, for
        // example 90dp on a 300dp card.
        Box(
            modifier = Modifier
                .height(shadeHeight)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(CardShadeColor, Color.Transparent))
                )
                .align(Alignment.TopCenter)
        )
        // Mirrors the top band, fading into CardShadeColor at the bottom edge behind the subtitle
        // and description.
        Box(
            modifier = Modifier
                .height(shadeHeight)
                .fillMaxWidth()
                .background(
                    Brush.verticalGradient(listOf(Color.Transparent, CardShadeColor))
                )
                .align(Alignment.BottomCenter)
        )
        // The 20dp padding insets all text from the card edge. The weighted Spacer below splits
        // this column into a top group (category, title) and a bottom group (subtitle,
        // description).
        Column(
            modifier = Modifier.fillMaxSize().padding(20.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Category label — show journey activity type tag if available, else standard category
            val showJourneyTag = response.isJourney && !response.activityTypeTag.isNullOrEmpty()
            // The elvis only satisfies the nullable type, because showJourneyTag already
            // guarantees a non-empty tag.
            val categoryText = if (showJourneyTag) {
                response.activityTypeTag ?: ""
            } else {
                // The hardcoded names are used only when the shared formatter returns an empty
                // string. Any type not listed, including null, reads "Meditation".
                getFormattedCategoryStringForThisActivity(response).ifEmpty {
                    when (response.activityType) {
                        1 -> "Workout"
                        5 -> "Sleep"
                        4 -> "Breathwork"
                        3 -> "Music"
                        24 -> "Mantra"
                        26 -> "Self Guided"
                        else -> "Meditation"
                    }
                }
            }
            // Journey tags and normal categories use different brand colors, chosen by the same
            // flag that picked the text.
            Text(
                text = categoryText,
                color = if (showJourneyTag) LevelBrand.journeyTag else LevelBrand.categoryTag,
                fontSize = 13.sp,
                style = CaptionStyle
            )

            Spacer(Modifier.height(10.dp))

            // Title — journey cards use their bannerSubtitle when present, otherwise the activity name
            val titleText = if (response.isJourney && !response.bannerSubtitle.isNullOrEmpty()) {
                // The elvis only satisfies the type, since the condition already rules out null. A
                // journey with no bannerSubtitle falls back to name like any other activity, and a
                // null name gives an empty title.
                response.bannerSubtitle ?: ""
            } else {
                response.name ?: ""
            }
            Text(
                text = titleText,
                color = Color.White,
                fontSize = 16.sp,
                letterSpacing = 0.15.sp,
                style = TitleStyle
            )

            // Takes all leftover height, pushing the subtitle and description to the bottom of the
            // card.
            Spacer(Modifier.weight(1f))

            // Subtitle — coach name followed by series progress or duration
            val isSeries = (response.seriesId ?: 0) > 0 && (response.totalActivities ?: 0) > 0
            val itemCount = response.totalActivities ?: 0
            // A series needs both seriesId and totalActivities above zero. For example,
            // totalActivities 10 with userDone 3 gives "3/10", and userDone 0 or null gives "10
            // Sessions". A non-series card shows the minutes, using the singular "min" only at
            // exactly 1.
            val progressText = when {
                isSeries && (response.userDone ?: 0) > 0 -> "${response.userDone}/${itemCount}"
                isSeries -> "$itemCount Sessions"
                else -> {
                    val durationLabel = if (displayMinutes == 1) "min" else "mins"
                    "$displayMinutes $durationLabel"
                }
            }
            // With a coach name the text reads like "<coach> • 10 Sessions". An empty or null name
            // drops the separator and leaves only the progress text.
            val subtitle = if (!response.coachName.isNullOrEmpty()) {
                "${response.coachName} • $progressText"
            } else {
                progressText
            }

            Text(
                text = subtitle,
                color = SecondaryTextColor,
                fontSize = 15.sp,
                style = SubtitleStyle
            )

            // Description — short description, falling back to the full description
            val cardDescription = response.shortDescription?.takeIf { it.isNotEmpty() }
                ?: response.description
            // An empty shortDescription counts as missing, so the full description is used
            // instead. The spacer sits inside this check, so no 12dp gap is left when neither
            // description exists.
            if (!cardDescription.isNullOrEmpty()) {
                Spacer(Modifier.height(12.dp))
                // Long text is cut after two lines with an ellipsis, and the 70% alpha makes it
                // dimmer than the subtitle.
                Text(
                    text = cardDescription,
                    color = SecondaryTextColor.copy(alpha = 0.7f),
                    fontSize = 13.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = CaptionStyle
                )
            }
        }
        // Fixed-size play icon — always 48dp regardless of card size
        Box(modifier = Modifier
            .align(Alignment.Center).size(48.dp)
            , contentAlignment = Alignment.Center
        ) {
            // The icon is a fixed drawable resource, centered on the card above every other layer.
            Image(
                painter = painterResource(id = 2131231333),
                modifier = Modifier.size(48.dp),
                contentDescription = "Play"
            )
        }
    }
}

// ============================================================
// Recommendations Carousel
// ============================================================

@Composable
fun RecommendationsCarousel(
    recommendations: List<ActivityResponse>,
    onStartActivity: (ActivityResponse) -> Unit
) {
    val levelContext = LocalLevelContext.current
    val colors = LevelTheme.colors
    // Card size follows the screen: 85% of its width and 39% of its height, for example 340dp by
    // 312dp on a 400 by 800dp screen.
    val cardWidth = levelContext.screenWidth * 0.85f
    val cardHeight = levelContext.screenHeight * 0.39f
    // pageCount reads the list each time it is called, so the pager follows the list's current
    // size, and an empty list gives zero pages.
    val pagerState = rememberPagerState(
        initialPage = 0,
        pageCount = { recommendations.size }
    )
    // On every page but the last, the end padding is screenWidth minus cardWidth (60dp in the
    // example above). It animates to 0 once the last page is current. With a single item the first
    // page is also the last, so the padding starts at 0.
    val horizontalPadding = animateDpAsState(
        if (pagerState.currentPage == recommendations.size - 1) 0.dp else levelContext.screenWidth - cardWidth,
        label = "endPad"
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Pages have the fixed width cardWidth with 8dp gaps between them, and
        // beyondViewportPageCount keeps one extra page composed beyond those visible.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(start = 0.dp, end = horizontalPadding.value),
            pageSize = PageSize.Fixed(cardWidth),
            beyondViewportPageCount = 1,
            pageSpacing = 8.dp
        ) { page ->
            val response = recommendations[page]
            // Every page shares the same callback, and each card passes its own response back
            // through it.
            ActivityCard(
                response = response,
                height = cardHeight,
                width = cardWidth,
                onClick = onStartActivity
            )
        }

        // Page indicators
        if (pagerState.pageCount > 1) {
            // The dots row is centered in a full-width Box placed 8dp below the pager.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
            ) {
                // A 15dp row height with bottom alignment keeps dots of 6dp and 8dp on one
                // baseline, so the current dot grows upward.
                Row(
                    modifier = Modifier
                        .height(15.dp)
                        .align(Alignment.Center),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.Bottom
                ) {
                    // Draws one dot per page, and the dot for currentPage is larger and more
                    // opaque.
                    for (i in 0 until pagerState.pageCount) {
                        val isSelected = pagerState.currentPage == i
                        val inactiveColor = colors.indicator.copy(alpha = 0.4f)
                        val activeColor = colors.indicator.copy(alpha = 0.8f)
                        // Each dot animates on its own when currentPage changes: its color moves
                        // between 0.4 and 0.8 alpha of the indicator color, and its size between
                        // 6dp and 8dp.
                        val indicatorColor = animateColorAsState(
                            if (isSelected) activeColor else inactiveColor,
                            label = ""
                        )
                        val indicatorSize = animateDpAsState(
                            if (isSelected) 8.dp else 6.dp,
                            label = ""
                        )
                        // RoundedCornerShape(50) means 50 percent corners, so the clip turns the
                        // square dot into a circle. The 2dp padding on each dot spaces neighbours
                        // 4dp apart.
                        Box(
                            modifier = Modifier
                                .padding(2.dp)
                                .clip(RoundedCornerShape(50))
                                .background(
                                    color = indicatorColor.value,
                                    shape = RectangleShape
                                )
                                .size(indicatorSize.value)
                        )
                    }
                }
            }
        }
    }
}
