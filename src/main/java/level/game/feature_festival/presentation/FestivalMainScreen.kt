/*
 * Draws a festival screen in Compose: one scrolling column holds a banner, a horizontal strip of
 * festival tabs, the chosen festival's heading, its puja card and its recommendation sections.
 * FestivalMainScreen works out the festival to show from response.data and
 * festivalState.selectedFestivalId. A tab tap goes up as a FestivalEvents.UpdateSelectedFestival
 * event through onEvent, so the new selection arrives with the next state. Colours arrive as hex
 * strings without the '#'; each is parsed with android.graphics.Color.parseColor, and a fallback
 * is used on any exception. The banner shows only while the list's first visible item is index 0,
 * and the back button's tint follows the same flag.
 */
package level.game.feature_festival.presentation

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.dp
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import level.game.R
import level.game.feature_festival.data.FestivalData
import level.game.feature_festival.data.FestivalDataResponse
import level.game.feature_festival.data.PujaData
import level.game.feature_festival.data.RecommendationSection
import level.game.feature_festival.events.FestivalState
import level.game.feature_festival.events.FestivalEvents
import level.game.level_core.components.GlowingCard
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.components.TodayBadgeShape
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.accentColor
import level.game.level_resources.theme.bodySmall
import level.game.level_resources.theme.labelMedium
import level.game.level_resources.theme.labelSmall
import level.game.level_resources.theme.titleMedium

/**
 * Shows one activity as a row: a 70dp thumbnail, the banner title tinted by type colour, the name,
 * a duration and XP line and a check or play icon, with an optional description below. A completed
 * activity gets a 40% white veil on its thumbnail and faded text. Both the whole column and the
 * thumbnail call onClick.
 */
@Composable
fun ActivityItem(
    activity: ActivityResponse, onClick: () -> Unit
) {
    // The provider object is the derivedStateOf calculation; keying remember on activity builds a
    // new one when a different activity arrives.
    val typeColor by remember(activity) {
        derivedStateOf(ActivityTypeColorProvider(activity))
    }
    getFormattedCategoryStringForThisActivity(activity)
    Column(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Box {
                // The last argument falls back to type 2 when activityType is null, the same
                // default that ActivityTypeColorProvider uses.
                LoadImageForUrlOrDefaultImage(
                    activity.thumbnailSmUrl,
                    70.dp,
                    70.dp,
                    Modifier.clip(RoundedCornerShape(8.dp)),
                    { onClick() },
                    activity.activityType ?: 2
                )
                // The overlay uses the thumbnail's size and corner clip, so it covers exactly the
                // image.
                if (activity.completed == true) {
                    Box(
                        modifier = Modifier
                            .size(70.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(
                                Color.White.copy(
                                    alpha = 0.4f
                                )
                            )
                    )
                }
            }

            SmallSpacer4()
            // weight(1f, true) gives the text column the width left between the thumbnail and the
            // icon, which lets the name ellipsize at two lines.
            Column(modifier = Modifier.weight(1f, true)) {
                Text(
                    text = activity.bannerTitle ?: "",
                    style = labelMedium,
                    color = typeColor
                )
                Spacer(modifier = Modifier.height(10.dp))
                Text(
                    text = activity.name ?: "",
                    style = titleMedium.copy(
                        fontSize = 16.sp,
                        lineHeight = 18.sp
                    ),
                    color = if (activity.completed == true) LevelTheme.colors.textPrimary.copy(alpha = 0.5f) else LevelTheme.colors.textPrimary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
                Spacer(modifier = Modifier.height(10.dp))
                val timeInSeconds = activity.timeInSeconds ?: 0
                // Whole minutes are kept and the rest is dropped, so 90 s gives 1 and 59 s gives
                // 0.
                val timeInMinutes = TimeUnit.SECONDS.toMinutes(timeInSeconds.toLong())
                val xp = activity.xp ?: 0
                // Example: 600 s with 50 XP reads "10 mins • 50 XP", and 0 s with 50 XP reads "50
                // XP". 30 s with 0 XP matches no branch, so the line is blank.
                val text = when {
                    timeInMinutes > 0 && xp > 0 -> "$timeInMinutes mins • $xp XP"
                    timeInMinutes > 0 && xp == 0 -> "$timeInMinutes mins"
                    timeInMinutes == 0L && xp > 0 -> "$xp XP"
                    else -> ""
                }
                Text(
                    text = text,
                    style = labelMedium,
                    color = if (activity.completed == true) LevelTheme.colors.textSecondary.copy(alpha = 0.4f) else LevelTheme.colors.textSecondary
                )
            }

            SmallSpacer4()
            // A completed activity shows a 30dp green check; any other shows a 40dp play icon on a
            // faint circle, with 6dp padding inside it.
            if (activity.completed == true) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_check_circle_solid),
                    contentDescription = "Completed",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(30.dp),
                    tint = Color(0xFF2D9F7E)
                )
            } else {
                Icon(
                    imageVector = Icons.Filled.PlayArrow,
                    contentDescription = "Play",
                    modifier = Modifier
                        .align(Alignment.CenterVertically)
                        .size(40.dp)
                        .clip(CircleShape)
                        .background(LevelTheme.colors.textPrimary.copy(alpha = 0.08f))
                        .padding(6.dp),
                    tint = LevelTheme.colors.textPrimary
                )
            }
        }

        // Description below thumbnail
        val description = activity.description
        // isNullOrEmpty skips both the text and its two 10dp spacers, so an item without a
        // description stays compact.
        if (!description.isNullOrEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = description,
                style = bodySmall.copy(
                    fontSize = 13.sp,
                    lineHeight = 18.sp
                ),
                color = if (activity.completed == true) LevelTheme.colors.textSecondary.copy(alpha = 0.3f) else LevelTheme.colors.textSecondary,
                modifier = Modifier.padding(start = 0.dp),
                overflow = TextOverflow.Ellipsis,
                maxLines = 2
            )
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Heading block for the chosen festival: a small coloured label, the title and, when it is
 * non-empty, the description. The label reads a fixed "TODAY'S SIGNIFICANCE" for today's festival
 * and the upper-cased subtitle for any other. Its colour is the brand primary in dark theme and
 * accentColor otherwise.
 */
@Composable
fun FestivalHeader(festival: FestivalData) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        Spacer(modifier = Modifier.height(10.dp))
        Text(
            text = if (festival.isToday) "TODAY'S SIGNIFICANCE" else festival.subtitle.uppercase(),
            style = labelSmall.copy(
                fontSize = 11.sp,
                fontWeight = FontWeight.SemiBold,
                letterSpacing = 0.5.sp
            ),
            color = if (LevelTheme.colors.isDark) LevelBrand.primary else accentColor
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = festival.title,
            style = titleMedium.copy(
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp
            ),
            color = LevelTheme.colors.textPrimary
        )
        if (festival.description.isNotEmpty()) {
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = festival.description,
                style = bodySmall.copy(
                    fontSize = 13.sp,
                    lineHeight = 17.sp
                ),
                color = LevelTheme.colors.textSecondary
            )
        }
    }
}

/**
 * Shows the festival's banner image at full width only while showBanner is true;
 * FestivalMainScreen passes whether the list is scrolled to the top. A tap calls onGiftClick only
 * when bannerLink is non-empty.
 */
@Composable
fun FestivalBanner(
    selectedFestival: FestivalData,
    showBanner: Boolean,
    bannerLink: String,
    onGiftClick: (FestivalData) -> Unit,
    onBack: () -> Unit
) {
    if (showBanner) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // FillBounds stretches the image to fill the box, so the image's aspect ratio is not
            // kept.
            selectedFestival.bannerImg.loadImageForThisUrl(
                Modifier.fillMaxWidth(),
                600.dp,
                300.dp,
                onImageClicked = {
                    if (bannerLink.isNotEmpty()) onGiftClick(selectedFestival)
                },
                contentScale = ContentScale.FillBounds
            )

        }
    }
}

/**
 * Root of the screen. It resolves the festival to show, lays out the banner, tabs, header and
 * details as four LazyColumn items, and floats a back button over the top-left corner. Activity
 * taps go out through onNavigationClick with the fixed source label "Festive Event" and the
 * festival's name.
 */
@Composable
fun FestivalMainScreen(
    eventHelper: EventHelper,
    festivalState: FestivalState,
    onEvent: (FestivalEvents) -> Unit,
    onBack: () -> Unit,
    response: FestivalDataResponse,
    onNavigationClick: (ActivityResponse, String, String) -> Unit,
    onGiftClick: (FestivalData) -> Unit
) {
    // Falls back to the first festival when no id matches, and is null only when response.data is
    // empty. The remember keys are the selected id and festivalState.festivalDataResponse while
    // the lambda reads response, so the value is rebuilt when either key changes.
    val selectedFestival by remember(
        festivalState.selectedFestivalId,
        festivalState.festivalDataResponse
    ) {
        derivedStateOf {
            val festivals = response.data
            festivals.firstOrNull { it.id == festivalState.selectedFestivalId } ?: festivals.firstOrNull()
        }
    }
    val listState = rememberLazyListState()
    // This reads listState during composition, so the screen recomposes as the first visible item
    // changes. The flag drives both the banner's visibility and the back icon's tint.
    val isAtTop = listState.firstVisibleItemIndex == 0


    Box(
        modifier = Modifier.fillMaxSize().background(LevelTheme.colors.background)
    ) {
        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // With no festival to show, the list gets no items and only the back button is drawn.
            val festival = selectedFestival ?: return@LazyColumn
            item {
                // Once the user scrolls past item 0, isAtTop turns false and this item collapses
                // to nothing.
                FestivalBanner(festival, isAtTop, response.bannerLink, onGiftClick, onBack)
            }
            item {
                // The callback sends only the festival id; selectedFestival changes only once
                // festivalState carries the new id.
                FestivalTabs(
                    response.data,
                    festival,
                    { onEvent(FestivalEvents.UpdateSelectedFestival(it.id)) },
                    eventHelper
                )
            }
            item {
                FestivalHeader(festival)
            }
            item {
                // Every activity tap from the details is reported with "Festive Event" as the
                // source and festival.name as the label.
                FestivalDetails(festival) { activity ->
                    onNavigationClick(activity, "Festive Event", festival.name)
                }
            }
        }
        IconButton(
            onClick = onBack,
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(start = 4.dp, top = 50.dp)
        ) {
            // White over the banner image while at the top, and the theme text colour once the
            // banner is scrolled away.
            Icon(
                imageVector = Icons.Filled.ArrowBack,
                contentDescription = "Back",
                tint = if (isAtTop) Color.White else LevelTheme.colors.textPrimary
            )
        }
    }
}

/**
 * Horizontal strip of 130 by 140dp festival cards. The selected card pulses its glow and gets a
 * coloured border. A tap logs a button click through eventHelper, reports the festival upward and
 * scrolls the strip when the tapped card is not fully in view.
 */
@Composable
fun FestivalTabs(
    festivals: List<FestivalData>,
    selectedFestival: FestivalData,
    onFestivalSelected: (FestivalData) -> Unit,
    eventHelper: EventHelper
) {
    // One list state is shared by the first-time jump, the row and the tap handler's visibility
    // check.
    val listState = rememberLazyListState()
    val scope = rememberCoroutineScope()

    // Keyed on Unit, this runs once when the strip enters composition: it jumps to the first
    // festival marked isToday and does nothing if none is. A later change to festivals does not
    // run it again.
    LaunchedEffect(Unit) {
        val todayIndex = festivals.indexOfFirst { it.isToday }
        if (todayIndex != -1) {
            listState.scrollToItem(todayIndex)
        }
    }

    LazyRow(
        state = listState,
        contentPadding = PaddingValues(horizontal = 20.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // index is the position in festivals, which equals the LazyRow item index used by the
        // scroll check below.
        itemsIndexed(festivals) { index, festival ->
            val selected = festival.id == selectedFestival.id

            // Infinite pulse glow for selected
            val infiniteTransition = rememberInfiniteTransition(label = "glowTransition")
            // For the selected tab the alpha runs from 1 to 0.5 and back, 1.5 s each way.
            // Unselected tabs animate from 0 to 0, and their glowAlpha is set to 0 below anyway.
            val glowAlpha by infiniteTransition.animateFloat(
                initialValue = if (selected) 1f else 0f,
                targetValue = if (selected) 0.5f else 0f,
                animationSpec = infiniteRepeatable(
                    animation = tween(1500, easing = LinearEasing),
                    repeatMode = RepeatMode.Reverse
                ),
                label = "glowAlphaAnimation"
            )

            // tagColor is stored without '#'. A value parseColor cannot read makes it throw, and
            // the accent colour at half alpha is used instead.
            val glowColor = try {
                Color(android.graphics.Color.parseColor("#${festival.tagColor}"))
            } catch (_: Exception) {
                accentColor.copy(alpha = 0.5f)
            }

            GlowingCard(
                shadowColor = glowColor,
                modifier = Modifier
                    .width(130.dp)
                    .height(140.dp)
                    .clickable {
                        // Logged before the selection callback, with the festival name as the
                        // label.
                        eventHelper.buttonClickedEvent("Festive Event", "Festive Event Screen", festival.name)
                        onFestivalSelected(festival)
                        scope.launch {
                            // Scroll only when the tapped tab is not fully visible
                            val layoutInfo = listState.layoutInfo
                            val itemInfo = layoutInfo.visibleItemsInfo.firstOrNull { it.index == index }
                            // A card counts as off screen when it is missing from the visible
                            // items or either of its edges crosses the viewport. Example: with a
                            // viewport of 0..1000 px, a card at offset 900 and size 390 ends at
                            // 1290, so the strip scrolls.
                            if (itemInfo == null ||
                                itemInfo.offset < layoutInfo.viewportStartOffset ||
                                itemInfo.offset + itemInfo.size > layoutInfo.viewportEndOffset
                            ) {
                                // scrollToItem jumps without animation, bringing the tapped card
                                // to the start of the strip.
                                listState.scrollToItem(index)
                            }
                        }
                    },
                cornerRadius = 16.dp,
                borderWidth = 20.dp,
                glowAlpha = if (selected) glowAlpha else 0f
            ) {
                FestivalTabGlowContent(selected, festival)

            }
        }
    }
}

/**
 * Inside of one tab card: the festival icon cropped to fill the card, its name in textColor at the
 * bottom, and a "Today" badge at the top for today's festival.
 */
@Composable
private fun FestivalTabGlowContent(
    selected: Boolean,
    festival: FestivalData
) {
    // For the selected tab, a borderColor fill with 2dp padding acts as a 2dp border. The inner
    // clip is 14dp, which is 16 minus 2, so the inner and outer corners line up. borderColor falls
    // back to the accent colour when it does not parse.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .clip(RoundedCornerShape(16.dp))
            .then(
                if (selected) Modifier
                    .background(
                        parseColorOrDefault("#${festival.borderColor}", accentColor), RectangleShape
                    )
                    .padding(2.dp)
                else Modifier
            )
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .clip(RoundedCornerShape(14.dp))
        ) {
            // The image size hints match the 130 by 140dp card.
            festival.iconUrl.loadImageForThisUrl(
                Modifier.fillMaxSize(),
                130.dp,
                140.dp,
                contentScale = ContentScale.Crop
            )
            // The selected card loses 2dp to its border, so 12dp of padding plus the 2dp border
            // keeps the name where the unselected card's 14dp puts it.
            Text(
                text = festival.name,
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(horizontal = if (selected) 12.dp else 14.dp, vertical = 8.dp),
                style = bodySmall.copy(
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 16.sp
                ),
                color = parseColorOrDefault("#${festival.textColor}", Color.White),
                textAlign = TextAlign.Center,
                maxLines = 2
            )

            // The badge sits at the top centre, over the image. Its fill and text colours fall
            // back to fixed colours when they do not parse.
            if (festival.isToday) {
                Box(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .clip(
                            TodayBadgeShape()
                        )
                        .background(
                            parseColorOrDefault("#${festival.tagColor}", accentColor), RectangleShape
                        ),
                    contentAlignment = Alignment.Center
                ) {
                    // The 20 by 7dp padding around the text sets the badge's size inside
                    // TodayBadgeShape.
                    Text(
                        text = "Today",
                        modifier = Modifier.padding(horizontal = 20.dp, vertical = 7.dp),
                        style = labelSmall.copy(fontSize = 10.sp, fontWeight = FontWeight.Bold),
                        color = parseColorOrDefault("#${festival.tagTextColor}", Color.White)
                    )
                }
            }
        }
    }
}

/**
 * Turns a hex string, which each caller builds by prefixing '#', into a Color. Any exception from
 * parseColor yields fallback instead: "#FF0000" gives red, while "#ZZZ" gives fallback.
 */
private fun parseColorOrDefault(hex: String, fallback: Color): Color = try {
    Color(android.graphics.Color.parseColor(hex))
} catch (_: Exception) {
    fallback
}

/**
 * Stacks the puja card, when pujaData exists and its list is non-empty, followed by 60dp of space.
 * Then comes one RecommendationSection per recommendation, in list order, with 30dp after each.
 */
@Composable
fun FestivalDetails(
    festival: FestivalData,
    onActivityClick: (ActivityResponse) -> Unit
) {
    Column(modifier = Modifier.fillMaxWidth()) {
        festival.pujaData?.let { puja ->
            if (puja.data.isNotEmpty()) {
                PujaCard(puja) { onActivityClick(it) }
                Spacer(modifier = Modifier.height(60.dp))
            }
        }

        for (rec in festival.recommendations) {
            RecommendationSection(rec, onActivityClick)
            Spacer(modifier = Modifier.height(30.dp))
        }

    }
}

/**
 * Glowing card for the festival's puja. Its colours come from hex fields with fixed fallbacks, its
 * glow pulses from alpha 1 to 0.5 and back at 1.5 s each way, and a tap opens the first activity
 * in puja.data.
 */
@Composable
fun PujaCard(puja: PujaData, onClick: (ActivityResponse) -> Unit) {
    val infiniteTransition = rememberInfiniteTransition(label = "poojaGlowTransition")
    val glowAlpha by infiniteTransition.animateFloat(
        initialValue = 1f,
        targetValue = 0.5f,
        animationSpec = infiniteRepeatable(
            animation = tween(1500, easing = LinearEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "poojaGlowAlphaAnimation"
    )

    // Tints the puja title; a fixed brown is used when titleColor does not parse.
    val shadowColor = try {
        Color(android.graphics.Color.parseColor("#${puja.titleColor}"))
    } catch (_: Exception) {
        Color(0xFF8B4513)
    }

    // An empty bgImage gives the theme card background; otherwise Color.Unspecified, which
    // Modifier.background leaves unpainted.
    val backgroundColor =
        if (puja.bgImage.isEmpty()) LevelTheme.colors.cardBackground else Color.Unspecified

    val btnColor = try {
        Color(android.graphics.Color.parseColor("#${puja.btnColor}"))
    } catch (_: Exception) {
        Color(0xFFB8860B)
    }

    val btnTextColor = try {
        Color(android.graphics.Color.parseColor("#${puja.btnTextColor}"))
    } catch (_: Exception) {
        Color.White
    }

    // The glow uses this fixed colour and none of the puja's hex fields.
    val glowColor = Color(0xFFB792FF)

    // This return comes after the animation is set up, so with an empty puja.data the composable
    // emits nothing. FestivalDetails also checks for a non-empty list before calling.
    val activityResponse = puja.data.firstOrNull() ?: return

    GlowingCard(
        shadowColor = glowColor,
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 20.dp)
            .clickable { onClick(activityResponse) },
        cornerRadius = 16.dp,
        borderWidth = 20.dp,
        glowAlpha = glowAlpha
    ) {
        PujaCardContent(
            puja = puja,
            shadowColor,
            backgroundColor = backgroundColor,
            buttonColor = btnColor,
            buttonTextColor = btnTextColor,
            activityResponse = activityResponse
        )
    }
}

/**
 * Body of the puja card: the puja title in the title colour, then the first activity's name as a
 * pill in the button colours. The background colour and 16dp padding cover the whole column.
 */
@Composable
private fun PujaCardContent(
    puja: PujaData,
    shadowColor: Color,
    backgroundColor: Color,
    buttonColor: Color,
    buttonTextColor: Color,
    activityResponse: ActivityResponse
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(backgroundColor)
            .padding(16.dp)
    ) {

        Text(
            text = puja.title,
            style = titleMedium,
            color = shadowColor
        )
        Spacer(modifier = Modifier.height(10.dp))
        // Clip, then background, then padding: the pill is filled to its rounded edges and the
        // text sits 16 by 8 dp inside it.
        Text(
            text = activityResponse.name ?: "",
            modifier = Modifier
                .clip(CircleShape)
                .background(buttonColor)
                .padding(horizontal = 16.dp, vertical = 8.dp),
            style = labelMedium,
            color = buttonTextColor
        )

    }
}

/**
 * One recommendation as a rounded card on the theme card background, outlined at 1dp in the
 * section's colour at half alpha. A fixed colour is used when section.color does not parse.
 */
@Composable
fun RecommendationSection(
    section: RecommendationSection,
    onActivityClick: (ActivityResponse) -> Unit
) {
    val shadowColor = try {
        Color(android.graphics.Color.parseColor("#${section.color}"))
    } catch (_: Exception) {
        Color(0xFF00D9A5)
    }

    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 20.dp)) {
        // The 20dp horizontal padding on the outer column insets the card the same amount as the
        // header and the puja card.
        Card(
            modifier = Modifier.fillMaxWidth(),
            shape = RoundedCornerShape(20.dp),
            colors = CardDefaults.cardColors(containerColor = LevelTheme.colors.cardBackground),
            border = BorderStroke(1.dp, shadowColor.copy(alpha = 0.5f))
        ) {
            RecommendationCardContent(section, shadowColor, onActivityClick)
        }
    }
}

/**
 * Shows the section title, tinted with the colour RecommendationSection resolved.
 */
@Composable
private fun RecommendationCardContent(
    section: RecommendationSection,
    shadowColor: Color,
    onActivityClick: (ActivityResponse) -> Unit
) {
    Column {

        Text(
            text = section.title,
            style = titleMedium,
            color = shadowColor,
        )

    }
}
