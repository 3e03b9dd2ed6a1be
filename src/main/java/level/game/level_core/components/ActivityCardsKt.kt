/*
 * Builds the Compose cards that show activities, coaches, playlists and goals, and the option
 * menus some of them open. Most public entry points are thin overloads that convert Dp values or
 * renamed parameters and forward to a few full cards: ActivityListCard,
 * JournalPostActivitySuggestionCard, SubGoalCard and CoachCard. RectangleActivityCard and the
 * mantra ActivityCard open menus from a local flag. ActivityListCard's menu button instead reports
 * to the ActivitySheetController read from LocalActivitySheetController, which the options-enabled
 * ActivityCard replaces with its own. Premium state comes from currentLevelContext on each
 * composition and decides whether paid items show a lock.
 */
@file:JvmName("ActivityCardsKt")

package level.game.level_core.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.constants.DownloadProgress
import level.game.level_core.data.EventHelper
import level.game.level_core.data.responses.PlaylistObject
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.extensions.coloredShadow
import level.game.level_core.extensions.getFormattedCategoryStringForThisActivity
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.BackgroundColor
import level.game.level_core.ui.CardBorderColor
import level.game.level_core.ui.CardDividerColor
import level.game.level_core.ui.DarkSurfaceColor
import level.game.level_core.ui.HighlightColor
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_core.ui.LockBadgeColor
import level.game.level_core.ui.NewBadgeColor
import level.game.level_core.ui.NewTagTextColor
import level.game.level_core.ui.OverlayColor
import level.game.level_core.ui.TagBackgroundColor
import level.game.level_core.ui.TagTextColor
import level.game.level_core.ui.TextPrimaryColor
import level.game.level_core.ui.ToolTintColor
import level.game.level_resources.R
import level.game.level_resources.theme.BodyStyle
import level.game.level_resources.theme.CaptionStyle
import level.game.level_resources.theme.LabelSmallStyle
import level.game.level_resources.theme.LabelStyle
import level.game.level_resources.theme.MicroStyle
import level.game.level_resources.theme.OverlineStyle
import level.game.level_resources.theme.SubtitleStyle
import level.game.level_resources.theme.TitleBoldStyle
import level.game.level_resources.theme.TitleStyle
import unnamed.currentLevelContext

/**
 * A static local: when a provider changes its value, everything under that provider recomposes,
 * not only the readers. Readers with no provider above them get the controller built by this
 * factory, which is created lazily and shared by all such readers.
 */
val LocalActivitySheetController = staticCompositionLocalOf { ActivitySheetController() }

/**
 * Card of a fixed width by height. It has a square image slot as tall as the card is wide, a 2 dp
 * divider, and the subtitle in the remaining height. Example: width 150 and height 220 leave 220 −
 * 150 − 2 = 68 dp for the text column. An empty thumbnailUrl shows the placeholderIcon drawable,
 * cropped to fill.
 */
@Composable
@JvmName("ThumbnailTitleCard") // Java restart blocks call it by this name
fun ThumbnailTitleCard(onCardClicked: () -> Unit, width: Float, height: Float, thumbnailUrl: String, subtitle: String?, typography: Typography, backgroundColor: Color, placeholderIcon: Int, textColor: Color) {
    // Border and background use the same 20 dp rounded shape as the clip, so the outline and the
    // fill follow the clipped corners.
    Box(
        modifier = Modifier
            .clickable { onCardClicked.invoke() }
            .clip(RoundedCornerShape(20.dp))
            .height(height.dp)
            .width(width.dp)
            .border(width = 1.5.dp, color = CardBorderColor, shape = RoundedCornerShape(20.dp))
            .background(backgroundColor, RoundedCornerShape(20.dp))
    ) {
        Column(horizontalAlignment = Alignment.CenterHorizontally) {
            // The height is set to the card's width, so the image slot stays square whatever
            // height the card is given.
            Box(modifier = Modifier
                .fillMaxWidth(1f)
                .height(width.dp)) {
                if (thumbnailUrl.isNotEmpty()) {
                    // The loaded image gets width by width so it fills the square slot. Its own
                    // tap handler also calls onCardClicked, so taps on the image and on the rest
                    // of the card do the same thing.
                    loadImageForThisUrl(thumbnailUrl, Modifier
                        .fillMaxSize(1f)
                        .align(Alignment.Center), width = width.dp, height = width.dp, onImageClicked = { onCardClicked.invoke() })
                } else {
                    Image(painter = painterResource(placeholderIcon), contentDescription = "", modifier = Modifier.fillMaxSize(1f), contentScale = ContentScale.Crop)
                }
            }
            HorizontalDivider(thickness = 2.dp, color = CardDividerColor)
            // weight(1f) gives this column whatever height is left after the square and the
            // divider, and the text is centred in that space.
            Column(
                modifier = Modifier
                    .weight(1f)
                    .padding(start = 5.dp),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // A null subtitle renders as an empty line. Long text is cut after two lines with
                // an ellipsis, within 85% of the width.
                Text(
                    text = subtitle ?: "",
                    modifier = Modifier.fillMaxWidth(fraction = 0.85f),
                    color = textColor,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = BodyStyle
                )
                // The 5 dp spacer under the text shifts the centred text slightly upward.
                Spacer(modifier = Modifier.height(5.dp))
            }
        }
    }
}

/**
 * Coach tile: a square image of width dp with a corner badge, then an optional subtitle and the
 * name on up to two lines. showBadge is checked before isNew, so at most one badge is drawn. A
 * null imageUrl leaves out the image entirely, and the tile then starts with the badge row.
 */
@Composable
fun CoachCard(modifier: Modifier = Modifier, subtitleMaxLines: Int = 2, width: Float, imageUrl: String?, coachName: String, onClick: () -> Unit, isNew: Boolean, showBadge: Boolean, subtitle: String = "") {
    // Puts everything after the first word of the name on a second line
    val displayName = remember(coachName) {
        var name = coachName
        val split = coachName.split(" ")
        if (split.size > 1) {
            name = "${split[0]}\n${split.drop(1).joinToString(" ")}"
        }
        mutableStateOf(name)
    }
    Column(modifier = modifier, horizontalAlignment = Alignment.CenterHorizontally) {
        Box {
            // Only a non-null URL is loaded. Only the image's top corners are rounded, because the
            // text sits below it.
            if (imageUrl != null) {
                loadImageForThisUrl(imageUrl, Modifier.clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)), width = width.dp, height = width.dp, onImageClicked = { onClick.invoke() })
            }
            // This overlay box is as wide as the image and shifted 5 dp left, so TopEnd puts the
            // badge just inside the image's right edge.
            Box(modifier = Modifier
                .width(width.dp)
                .offset(x = (-5).dp), contentAlignment = Alignment.TopEnd) {
                if (showBadge) {
                    IconBadge()
                } else if (isNew) {
                    NewBadge()
                }
            }
        }
        SmallSpacer()
        // When a subtitle is present, the text block moves up 18 dp so it overlaps the spacer and
        // sits close to the image. Without a subtitle it stays in normal flow.
        Column(
            modifier = if (subtitle.isNotEmpty()) Modifier.offset(y = (-18).dp) else Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            if (subtitle.isNotEmpty()) {
                Text(
                    text = subtitle,
                    color = LevelTheme.colors.textColor,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = subtitleMaxLines,
                    style = BodyStyle.copy(fontWeight = FontWeight.SemiBold)
                )
                TinySpacer()
            }
            // The width cap is width + 5 dp, so a line slightly wider than the image still fits
            // before the ellipsis. With the inserted line break, the two lines hold the first word
            // and the rest of the name.
            Text(
                text = displayName.value,
                modifier = Modifier.widthIn(max = (width + 5).dp),
                color = LevelTheme.colors.textColor,
                fontSize = 16.sp,
                textAlign = TextAlign.Center,
                lineHeight = 17.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = LabelStyle
            )
        }
    }
}

/**
 * Suggestion card: a rounded square thumbnail with lock, NEW and series-progress overlays, then a
 * type and duration row, the name and the coach. The card and its image both call onSelect before
 * onActivityClicked.
 */
@Composable
fun JournalPostActivitySuggestionCard(onActivityClicked: (ActivityResponse) -> Unit, height: Float, width: Float, activity: ActivityResponse, onSelect: () -> Unit = {}, onDelete: () -> Unit = {}) {
    animateFloatAsState(targetValue = 0f, label = "delete selected icon")
    // This formatted category is shown for ordinary types. Types 24 and 26 show a fixed label with
    // an icon instead.
    val title = getFormattedCategoryStringForThisActivity(activity)
    // Any user type other than FREE counts as premium, which hides the lock on paid activities.
    val isPremium = currentLevelContext().userType.value != LevelUserType.FREE
    // Types 24 and 26 get the tool tint and every other type gets the brand primary. The colour is
    // used for the category text, the separator dot and the duration.
    val typeColor by remember {
        derivedStateOf {
            if (activity.activityType == 24 || activity.activityType == 26) ToolTintColor else LevelBrand.primary
        }
    }
    // Series completion fraction, rebuilt when userDone or totalActivities changes. Example: 3 of
    // 10 gives 0.3. A null total divides by 1, and a total of 0 is raised to 1 so the division
    // never divides by zero. A null userDone gives 0.
    val value = remember(activity.userDone, activity.totalActivities) {
        mutableFloatStateOf(activity.userDone?.let {
            it.toFloat() / (activity.totalActivities ?: 1).coerceAtLeast(1)
        } ?: 0f)
    }

    // The whole card responds to taps the same way the image does: onSelect runs first, then
    // onActivityClicked with the activity.
    Box(modifier = Modifier
        .clickable {
            onSelect.invoke()
            onActivityClicked(activity)
        }
        .height(height.dp)
        .width(width.dp)
    ) {
        Column {
            // Clipping this box to 10 dp makes the lock, the NEW tag and the progress bar follow
            // the thumbnail's rounded corners.
            Box(modifier = Modifier
                .clip(RoundedCornerShape(10.dp))) {
                // A null activityType is passed as 2 to the loader.
                LoadImageForUrlOrDefaultImage(
                    thumbPath = activity.thumbnailSmUrl,
                    width = width.dp,
                    height = width.dp,
                    imageModifier = Modifier.clip(RoundedCornerShape(10.dp)),
                    onItemClick = {
                        onSelect.invoke()
                        onActivityClicked(activity)
                    },
                    activityType = activity.activityType ?: 2
                )
                // The lock badge appears only for a non-premium user on an activity whose isPaid
                // is exactly 1.
                if (!isPremium && activity.isPaid == 1) {
                    Box(modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(OverlayColor.copy(alpha = 0.7f))) {
                        Icon(painter = painterResource(id = R.drawable.premium_membership_icon_3), contentDescription = "", modifier = Modifier
                            .padding(8.dp)
                            .size(15.dp), tint = BackgroundColor)
                    }
                }
                Column(modifier = Modifier.align(Alignment.TopStart)) {
                    TinySpacer()
                    // isNew must be true; a null value counts as not new.
                    if (activity.isNew == true) {
                        Box(modifier = Modifier
                            .padding(top = 15.dp)
                            .fillMaxWidth(0.33f)
                            .clip(RoundedCornerShape(topEnd = 3.dp, bottomEnd = 3.dp))
                            .background(HighlightColor, RoundedCornerShape(topEnd = 3.dp, bottomEnd = 3.dp))) {
                            Text(
                                text = "NEW",
                                modifier = Modifier
                                    .align(Alignment.Center)
                                    .padding(4.dp),
                                color = NewTagTextColor,
                                lineHeight = 9.sp,
                                style = SubtitleStyle.copy(fontSize = 9.sp)
                            )
                        }
                    }
                }
                // The series overlays need a positive seriesId and a positive total. Null counts
                // as 0 and hides both the bar and the count pill.
                if ((activity.seriesId ?: 0) > 0 && (activity.totalActivities ?: 0) > 0) {
                    // A bar along the thumbnail's bottom edge, filled to the fraction computed
                    // above, over a transparent track.
                    CustomLinearProgressIndicator(
                        { value.floatValue },
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(5.dp),
                        HighlightColor,
                        Color.Transparent,
                        StrokeCap.Round
                    )
                    Box(modifier = Modifier
                        .padding(10.dp)
                        .align(Alignment.BottomEnd)) {
                        Row(
                            modifier = Modifier
                                .background(DarkSurfaceColor.copy(alpha = 0.7f), RoundedCornerShape(20.dp))
                                .padding(horizontal = 10.dp, vertical = 5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Icon(painter = painterResource(2131232086), contentDescription = "", modifier = Modifier
                                .size(13.dp)
                                .padding(1.5.dp), tint = BackgroundColor)
                            HorizontalSpacer()
                            // Shows "done/total" once at least one session is done, for example
                            // "3/10". Before that it shows only the total, for example "10".
                            Text(
                                text = if ((activity.userDone ?: 0) > 0) {
                                    "${activity.userDone}/${activity.totalActivities}"
                                } else {
                                    activity.totalActivities.toString()
                                },
                                color = BackgroundColor,
                                lineHeight = 10.sp,
                                style = LabelStyle
                            )
                        }
                    }
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Types 24 and 26 replace the category with an icon and a fixed label in the tool
                // tint. Every other type shows the formatted category in typeColor.
                when (activity.activityType) {
                    24 -> {
                        Icon(painter = painterResource(2131231668), contentDescription = "", modifier = Modifier.size(13.dp), tint = ToolTintColor)
                        Text(text = "Digi Mala", color = ToolTintColor, textAlign = TextAlign.Start, style = CaptionStyle)
                    }
                    26 -> {
                        Icon(painter = painterResource(2131232082), contentDescription = "", modifier = Modifier.size(13.dp), tint = ToolTintColor)
                        Text(text = "Self Timer", color = ToolTintColor, textAlign = TextAlign.Start, style = CaptionStyle)
                    }
                    else -> {
                        Text(text = title, color = typeColor, textAlign = TextAlign.Start, style = CaptionStyle)
                    }
                }
                // For types 24 and 26 the count is parsed from the extras string, and a null or
                // non-numeric value gives 0. Other types use whole minutes, so 150 s gives 2. A
                // null timeInSeconds defaults to 1, so such an activity shows "1 min".
                val duration = if (activity.activityType == 26 || activity.activityType == 24) {
                    activity.extras?.toIntOrNull() ?: 0
                } else {
                    activity.timeInSeconds?.let { it / 60 } ?: 1
                }
                // The duration is shown only when seriesId is exactly 0 (a null seriesId hides
                // it), never for type 6, and only when the count is positive. For example, 59 s
                // gives 0 minutes and nothing is drawn.
                if (activity.seriesId == 0 && activity.activityType != 6 && duration > 0) {
                    Box(modifier = Modifier
                        .size(4.dp)
                        .background(typeColor, CircleShape))
                    // Type 24 counts beads and every other type counts minutes; the singular form
                    // is used only at exactly 1. The marquee scrolls the text when it is wider
                    // than the space left in the row.
                    Text(
                        text = if (activity.activityType != 24) {
                            "$duration ${if (duration == 1) "min" else "mins"}"
                        } else {
                            "$duration ${if (duration == 1) "bead" else "beads"}"
                        },
                        modifier = Modifier.basicMarquee(),
                        color = typeColor,
                        maxLines = 1,
                        style = CaptionStyle
                    )
                }
            }
            Box(modifier = Modifier.padding(top = 2.dp), contentAlignment = Alignment.CenterStart) {
                // The name runs to at most two lines, and the 20 dp end padding keeps it away from
                // the card's right edge.
                Text(
                    text = activity.name ?: "",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .fillMaxWidth()
                        .align(Alignment.TopStart),
                    color = BackgroundColor,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = BodyStyle.copy(fontSize = 14.sp)
                )
            }
            // The coach line is hidden when the name is null, empty or the literal "0".
            if (!activity.coachName.isNullOrEmpty() && activity.coachName != "0") {
                Column(modifier = Modifier.padding(top = 2.dp)) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = activity.coachName ?: "",
                            color = BackgroundColor.copy(alpha = 0.75f),
                            overflow = TextOverflow.Ellipsis,
                            style = CaptionStyle
                        )
                    }
                }
            }
        }
    }
}

/**
 * Recommended tile: a bordered square image with a gradient over its lower half that holds a fixed
 * tag and a title of up to two lines. An optional description follows below the image. Taps on the
 * image call onCardClicked.
 */
@Composable
fun RecommendedActivityCard(imageUrl: String, width: Float, title: String, description: String, onCardClicked: () -> Unit, shadowColor: Color = AccentColor, borderColor: Color = AccentColor, descriptionAlign: TextAlign = TextAlign.Center) {
    Column {
        Box(modifier = Modifier.clickable { }) {
            Box(modifier = Modifier
                .border(BorderStroke(1.5.dp, Color.White.copy(alpha = 0.2f)), RoundedCornerShape(20.dp))) {
                loadImageForThisUrl(imageUrl, Modifier.clip(RoundedCornerShape(20.dp)), width = width.dp, height = width.dp, onImageClicked = { onCardClicked.invoke() })
                // The gradient covers the bottom half of the image; width 160 gives an 80 dp band.
                // It fades from transparent to the background colour so the tag and title sit on a
                // solid colour rather than on the image. Its bottom corners match the 20 dp frame.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .width(width.dp)
                        .height((0.5f * width).dp)
                        .background(
                            Brush.verticalGradient(listOf(Color.Transparent, BackgroundColor, BackgroundColor)),
                            RoundedCornerShape(0.dp, 0.dp, 20.dp, 20.dp)
                        )
                        .padding(20.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Column(verticalArrangement = Arrangement.Center, horizontalAlignment = Alignment.CenterHorizontally) {
                        Box(
                            modifier = Modifier
                                .clip(RoundedCornerShape(6.dp))
                                .background(TagBackgroundColor.copy(alpha = 0.13f), RectangleShape)
                                .padding(horizontal = 10.dp, vertical = 8.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            Text(text = "RECOMMENDED FOR YOU", color = TagTextColor, style = LabelSmallStyle.copy(fontSize = 12.sp))
                        }
                        VerticalSpacer()
                        Text(
                            text = title,
                            color = TextPrimaryColor,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 2,
                            style = TitleStyle.copy(fontSize = 16.sp)
                        )
                    }
                }
            }
        }
        // The spacer and description appear only for non-empty text, and the description is held
        // to the image's width.
        if (description.isNotEmpty()) {
            SmallSpacer()
            Text(
                text = description,
                modifier = Modifier.width(width.dp),
                color = TextPrimaryColor.copy(alpha = 0.8f),
                textAlign = descriptionAlign,
                lineHeight = 18.sp,
                style = LabelSmallStyle.copy(fontSize = 14.sp)
            )
        }
    }
}

/**
 * Square thumbnail with a title underneath. An empty URL shows the default placeholder drawable
 * instead. The box and the loaded image both call onCardClicked.
 */
@Composable
fun ActivityThumbnailCard(onCardClicked: () -> Unit, width: Float, thumbnailUrl: String, title: String) {
    Column {
        Box(modifier = Modifier
            .clickable { onCardClicked.invoke() }
            .clip(RoundedCornerShape(20.dp))
            .size(width.dp),
            contentAlignment = Alignment.BottomCenter
        ) {
            if (thumbnailUrl.isNotEmpty()) {
                loadImageForThisUrl(thumbnailUrl, Modifier
                    .fillMaxSize(1f)
                    .align(Alignment.Center), width = width.dp, height = width.dp, onImageClicked = { onCardClicked.invoke() })
            } else {
                Image(painter = painterResource(R.drawable.place_holder_default), contentDescription = "", modifier = Modifier.fillMaxSize(1f), contentScale = ContentScale.Crop)
            }
        }
        TinySpacer()
        // No maxLines is set, so the title wraps freely and the ellipsis only takes effect when a
        // parent limits its height.
        Text(
            text = title,
            color = TextPrimaryColor,
            textAlign = TextAlign.Start,
            overflow = TextOverflow.Ellipsis,
            style = SubtitleStyle.copy(fontSize = 14.sp)
        )
    }
}

/**
 * Full-width message for a list with no results: a heading, a 300 dp illustration and an
 * explanatory text, stacked 20 dp apart on the background colour.
 */
@Composable
fun EmptyStateView(typography: Typography, modifier: Modifier) {
    Column(modifier = modifier
        .background(BackgroundColor, RectangleShape)
        .fillMaxWidth(1f),
        verticalArrangement = Arrangement.spacedBy(20.dp),
        horizontalAlignment = Alignment.CenterHorizontally) {
        Text(text = stringResource(2132018230), color = TextPrimaryColor, style = BodyStyle)
        Image(painter = painterResource(id = R.drawable.activity), contentDescription = "", modifier = Modifier.size(300.dp))
        Text(text = stringResource(id = R.string.no_activities_have_been_found_with_this_filter_please_try_again_in_a_few_minutes_mf), color = TextPrimaryColor, style = BodyStyle)
    }
}

/**
 * Goal tile. A count of −1 marks a plain tile with a faint white border. Any other count adds a
 * coloured shadow and a 2 dp borderColor frame. A non-empty subGoalTitle draws a pill over the top
 * edge. Otherwise a positive count draws a numbered circle at the corner. Example: count 0 is
 * highlighted but shows no number, while count 2 shows "2".
 */
@Composable
fun SubGoalCard(count: Int, imageUrl: String, width: Float, title: String, description: String, subGoalTitle: String, onCardClicked: () -> Unit, shadowColor: Color = AccentColor, borderColor: Color = AccentColor, descriptionAlign: TextAlign = TextAlign.Center) {
    Column {
        Box(modifier = Modifier.clickable { }) {
            Box(
                modifier = if (count != -1) {
                    Modifier
                        .coloredShadow(color = shadowColor, borderRadius = 10.dp, alpha = 1f, spread = 0.8f)
                        .border(BorderStroke(2.dp, borderColor), RoundedCornerShape(15.dp))
                } else {
                    Modifier.border(BorderStroke(1.5.dp, Color.White.copy(alpha = 0.2f)), RoundedCornerShape(15.dp))
                }
            ) {
                loadImageForThisUrl(imageUrl, Modifier.clip(RoundedCornerShape(15.dp)), width = width.dp, height = width.dp, onImageClicked = { onCardClicked.invoke() })
                // The title band covers the lower half of the image. In the light theme its
                // background stops are 60% opaque; in the dark theme they are fully opaque.
                Box(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .width(width.dp)
                        .height((0.5f * width).dp)
                        .background(
                            Brush.verticalGradient(
                                listOf(
                                    Color.Transparent,
                                    if (LevelTheme.colors.isLightTheme) BackgroundColor.copy(alpha = 0.6f) else BackgroundColor,
                                    if (LevelTheme.colors.isLightTheme) BackgroundColor.copy(alpha = 0.6f) else BackgroundColor
                                )
                            ),
                            RoundedCornerShape(0.dp, 0.dp, 15.dp, 15.dp)
                        )
                        .padding(10.dp),
                    contentAlignment = Alignment.BottomCenter
                ) {
                    Text(
                        text = title,
                        color = TextPrimaryColor,
                        textAlign = TextAlign.Center,
                        lineHeight = 18.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = CaptionStyle.copy(fontSize = 14.sp)
                    )
                }
            }
            // The pill is aligned to the top centre and lifted 8 dp, so it sits across the frame's
            // top edge.
            if (subGoalTitle.isNotEmpty()) {
                Box(
                    modifier = Modifier
                        .offset(y = (-8).dp)
                        .align(Alignment.TopCenter)
                        .clip(RoundedCornerShape(6.dp))
                        .background(AccentColor, RectangleShape)
                        .padding(horizontal = 6.dp, vertical = 5.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = subGoalTitle, color = Color.White, style = MicroStyle.copy(fontSize = 8.sp))
                }
            } else if (count > 0) {
                // Default TopStart placement, moved 10 dp right and 10 dp up, so the 20 dp circle
                // overlaps the top-left corner.
                Box(
                    modifier = Modifier
                        .offset(10.dp, (-10).dp)
                        .size(20.dp)
                        .clip(CircleShape)
                        .background(AccentColor, CircleShape),
                    contentAlignment = Alignment.Center
                ) {
                    Text(text = count.toString(), color = Color.White, style = CaptionStyle.copy(fontSize = 14.sp))
                }
            }
        }
        // The description appears only when non-empty, with at most two lines within the image
        // width.
        if (description.isNotEmpty()) {
            SmallSpacer()
            Text(
                text = description,
                modifier = Modifier.width(width.dp),
                color = TextPrimaryColor.copy(alpha = 0.8f),
                textAlign = descriptionAlign,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = BodyStyle
            )
        }
    }
}

/**
 * Playlist tile: a square thumbnail with its default image chosen as for type 3, a "Playlist" row
 * with the time, and the name. The card and the image both pass playlistObject to
 * onPlaylistClicked.
 */
@Composable
fun PlaylistVerticalActivityCard(index: Int, playlistObject: PlaylistObject, height: Float, width: Float, onPlaylistClicked: (PlaylistObject) -> Unit, selectedIndex: Int) {
    val typeColor = remember(index) {
        derivedStateOf { if (index == selectedIndex) LevelBrand.primary else LevelBrand.accent }
    }
    Box(modifier = Modifier
        .clickable { onPlaylistClicked(playlistObject) }
        .height(height.dp)
        .width(width.dp)) {
        Column {
            Box(modifier = Modifier.clip(RoundedCornerShape(10.dp))) {
                LoadImageForUrlOrDefaultImage(
                    thumbPath = playlistObject.thumbnail,
                    width = width.dp,
                    height = width.dp,
                    imageModifier = Modifier.clip(RoundedCornerShape(10.dp)),
                    onItemClick = { onPlaylistClicked(playlistObject) },
                    activityType = 3
                )
                Column(modifier = Modifier.align(Alignment.TopStart)) {
                    Spacer(modifier = Modifier.height(60.dp))
                }
            }
            Row(
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(top = 5.dp),
                horizontalArrangement = Arrangement.spacedBy(5.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(painter = painterResource(R.drawable.workout_icon), contentDescription = "", modifier = Modifier
                    .size(13.dp)
                    .offset(y = (-2).dp), tint = LevelBrand.accent)
                Text(text = "Playlist", color = LevelBrand.accent, textAlign = TextAlign.Start, style = LabelSmallStyle)
                Box(modifier = Modifier
                    .size(4.dp)
                    .background(LevelBrand.accent, CircleShape))
                val time = playlistObject.time
                // The singular "min" is used only when time is exactly 1, so 0 shows "0 mins".
                Text(text = "$time ${if (time == 1) "min" else "mins"}", color = LevelBrand.accent, style = LabelSmallStyle)
            }
            Box(modifier = Modifier.padding(top = 2.dp), contentAlignment = Alignment.CenterStart) {
                // A null playlistName renders as empty text, wrapped to at most two lines.
                Text(
                    text = playlistObject.playlistName ?: "",
                    modifier = Modifier
                        .padding(end = 20.dp)
                        .fillMaxWidth(1f)
                        .align(Alignment.TopStart),
                    color = LevelTheme.colors.textColor,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = SubtitleStyle.copy(fontSize = 14.sp)
                )
            }
        }
    }
}

/**
 * Horizontal card: a height-by-height thumbnail with badges on the left, then the category, name,
 * coach and a duration and XP row, then a trailing slot. The trailing slot is chosen in this
 * order: the options menu when showBack, a delete icon when isChecked, otherwise the caller's
 * content. A tap calls onLongClick when showDivider is set, and onActivityClicked otherwise.
 */
@Composable
fun RectangleActivityCard(
    isSelected: Boolean? = null,
    modifier: Modifier = Modifier,
    onActivityClicked: (ActivityResponse) -> Unit,
    height: Float,
    width: Float,
    activity: ActivityResponse,
    typography: Typography,
    index: Int,
    isEnabled: Boolean = false,
    showDivider: Boolean = false,
    onLongClick: () -> Unit = {},
    onShare: () -> Unit = {},
    isChecked: Boolean = false,
    onDelete: () -> Unit = {},
    helper: EventHelper?,
    title: String,
    subtitle: String = "",
    onStart: (ActivityResponse) -> Unit = {},
    onEnd: (ActivityResponse) -> Unit = {},
    onPlay: (ActivityResponse) -> Unit = {},
    onStop: (ActivityResponse) -> Unit = {},
    progress: DownloadProgress? = null,
    showBack: Boolean = true,
    showClose: Boolean = true,
    isLoading: Boolean = true,
    onOpen: () -> Unit,
    content: (@Composable RowScope.() -> Unit)? = null,
    isSelectable: Boolean = false
) {
    val levelContext = currentLevelContext()
    val category = getFormattedCategoryStringForThisActivity(activity)
    val isPremium = levelContext.userType.value != LevelUserType.FREE
    // Remembered per activity: types 24 and 26 get the tool tint, all others the brand primary.
    val typeColor = remember(activity) {
        derivedStateOf {
            if (activity.activityType == 24 || activity.activityType == 26) ToolTintColor else LevelBrand.primary
        }
    }

    // The padding comes before the size, so the 15 dp on each side sits outside the given width
    // and the card takes width + 30 dp overall.
    Box(modifier = modifier
        .padding(horizontal = 15.dp)
        .height(height.dp)
        .width(width.dp)
        .clickable {
            if (showDivider) onLongClick.invoke() else onActivityClicked(activity)
        }) {
        Row {
            Box {
                // A non-empty thumbnailSmUrl is used as it is. An empty or null one falls back to
                // a fixed image for the "My Mantras" category, and to null for every other
                // category, leaving the choice to the loader.
                val thumbnailUrl = activity.thumbnailSmUrl?.takeIf { it.isNotEmpty() }
                    ?: if (activity.category == "My Mantras") {
                        "https://cdn.example/content/1745923732336_Mantra Default.png"
                    } else {
                        null
                    }
                // The thumbnail is a square sized by the card's height, not its width. A null
                // activityType is passed as 2.
                LoadImageForUrlOrDefaultImage(
                    thumbPath = thumbnailUrl,
                    width = height.dp,
                    height = height.dp,
                    imageModifier = Modifier.clip(RoundedCornerShape(10.dp)),
                    onItemClick = {
                        if (showDivider) onLongClick.invoke() else onActivityClicked(activity)
                    },
                    activityType = activity.activityType ?: 2
                )
                // A non-premium user on a paid item gets the lock icon centred on the thumbnail.
                // Every other case gets another icon of the same size on the same dimmed circle,
                // so a centred icon is always drawn.
                if (!isPremium && activity.isPaid == 1) {
                    Box(modifier = Modifier
                        .align(Alignment.Center)
                        .background(LockBadgeColor.copy(alpha = 0.6f), CircleShape)
                        .padding(10.dp)) {
                        Icon(painter = painterResource(id = R.drawable.premium_membership_icon_3), contentDescription = "", modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center), tint = BackgroundColor)
                    }
                } else {
                    Box(modifier = Modifier
                        .align(Alignment.Center)
                        .background(LockBadgeColor.copy(alpha = 0.6f), CircleShape)
                        .padding(10.dp)) {
                        Icon(painter = painterResource(id = 2131231966), contentDescription = "", modifier = Modifier
                            .size(20.dp)
                            .align(Alignment.Center), tint = BackgroundColor)
                    }
                }
                // isNew must be exactly true. The tag is rounded only at its top-left and
                // bottom-right corners, which fits it into the thumbnail's corner.
                if (activity.isNew == true) {
                    Box(modifier = Modifier
                        .clip(RoundedCornerShape(10.dp, 0.dp, 10.dp, 0.dp))
                        .background(NewBadgeColor, RoundedCornerShape(10.dp, 0.dp, 10.dp, 0.dp))
                        .padding(12.dp, 6.dp, 12.dp, 6.dp)) {
                        Text(
                            text = "NEW",
                            color = BackgroundColor,
                            letterSpacing = 1.sp,
                            lineHeight = 8.sp,
                            style = BodyStyle.copy(fontSize = 8.sp)
                        )
                    }
                }
            }
            Box(modifier = Modifier.fillMaxSize()) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // The text column takes 85% of the row's remaining width, leaving the rest for
                    // the trailing slot.
                    Column(
                        modifier = Modifier
                            .fillMaxHeight()
                            .fillMaxWidth(0.85f)
                            .padding(start = 10.dp, top = 5.dp, end = 10.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp)
                    ) {
                        Text(text = category, color = LevelBrand.primary, lineHeight = 12.sp, maxLines = 1, style = CaptionStyle)
                        // Names longer than 25 characters scroll as a marquee instead of being
                        // cut, because the line is limited to one.
                        val nameModifier = if ((activity.name?.length ?: 0) > 25) Modifier.basicMarquee() else Modifier
                        Text(
                            text = activity.name ?: "",
                            modifier = if (isEnabled) nameModifier.then(Modifier.padding(end = 10.dp)) else nameModifier,
                            color = if (isSelectable) Color.White else LevelTheme.colors.contentColor,
                            maxLines = 1,
                            style = TitleStyle
                        )
                        // isSelectable switches the name, coach and detail texts to white, while
                        // the category keeps the brand colour. The coach line is hidden for a
                        // null, empty or "0" name.
                        if (!activity.coachName.isNullOrEmpty() && activity.coachName != "0") {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                Text(
                                    text = activity.coachName.orEmpty(),
                                    color = if (isSelectable) Color.White else LevelTheme.colors.contentColor,
                                    style = CaptionStyle
                                )
                            }
                        }
                        Row(horizontalArrangement = Arrangement.spacedBy(5.dp), verticalAlignment = Alignment.CenterVertically) {
                            var hasDuration = false
                            // The duration is shown only for non-series items (seriesId null or
                            // 0). Types 24 and 26 parse their count from extras; other types use
                            // whole minutes, defaulting to 0 here so a missing time shows nothing.
                            // hasDuration records whether any duration text was drawn.
                            if (activity.seriesId == null || activity.seriesId == 0) {
                                when (activity.activityType) {
                                    24 -> {
                                        val beads = activity.extras?.toIntOrNull() ?: 0
                                        if (beads > 0) {
                                            Text(
                                                text = "$beads ${if (beads == 1) "bead" else "beads"}",
                                                color = if (isSelectable) Color.White else LevelTheme.colors.contentColor.copy(alpha = 0.6f),
                                                lineHeight = 12.sp,
                                                style = CaptionStyle
                                            )
                                            hasDuration = true
                                        }
                                    }
                                    26 -> {
                                        val minutes = activity.extras?.toIntOrNull() ?: 0
                                        if (minutes > 0) {
                                            Text(
                                                text = "$minutes ${if (minutes == 1) "min" else "mins"}",
                                                color = if (isSelectable) Color.White else LevelTheme.colors.contentColor.copy(alpha = 0.6f),
                                                lineHeight = 12.sp,
                                                style = CaptionStyle
                                            )
                                            hasDuration = true
                                        }
                                    }
                                    else -> {
                                        val minutes = activity.timeInSeconds?.let { it / 60 } ?: 0
                                        if (minutes > 0) {
                                            Text(
                                                text = "$minutes ${if (minutes == 1) "min" else "mins"}",
                                                color = if (isSelectable) Color.White else LevelTheme.colors.contentColor.copy(alpha = 0.6f),
                                                lineHeight = 12.sp,
                                                style = CaptionStyle
                                            )
                                            hasDuration = true
                                        }
                                    }
                                }
                            }
                            // XP is shown only when positive, and the separator dot comes before
                            // it only if a duration was drawn. Example: 59 s with 20 XP gives just
                            // "20 XP", while 300 s with 20 XP gives "5 mins", a dot, then "20 XP".
                            if ((activity.xp ?: 0) > 0) {
                                if (hasDuration) {
                                    Box(modifier = Modifier
                                        .size(4.dp)
                                        .background(
                                            if (isSelectable) Color.White else LevelTheme.colors.contentColor.copy(alpha = 0.6f),
                                            CircleShape
                                        ))
                                }
                                Text(
                                    text = "${activity.xp} XP",
                                    color = if (isSelectable) Color.White else LevelTheme.colors.contentColor.copy(alpha = 0.6f),
                                    lineHeight = 12.sp,
                                    style = CaptionStyle
                                )
                            }
                        }
                    }
                    if (showBack) {
                        Box(modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()) {
                            Row(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(7.dp)
                            ) {
                                // Both flags are remembered without keys, so they keep their
                                // values if this position is recomposed with a different activity.
                                // isFavorite starts from the activity's value at first
                                // composition.
                                val showMenu = remember { mutableStateOf(false) }
                                val isFavorite = remember { mutableStateOf(activity.isFavorite) }
                                // Tapping the trailing area calls onOpen first, then opens the
                                // menu.
                                Box(
                                    modifier = Modifier
                                        .weight(1f)
                                        .fillMaxSize()
                                        .padding(end = 10.dp)
                                        .clickable {
                                            onOpen.invoke()
                                            showMenu.value = true
                                        },
                                    contentAlignment = Alignment.CenterEnd
                                ) {
                                    if (showMenu.value) {
                                        // A series entry has id 0 and seriesId not equal to 0; a
                                        // null seriesId also passes this test.
                                        val isSeriesItem = activity.id == 0 && activity.seriesId != 0
                                        // The menu slots are filled from this card's differently
                                        // named parameters. showClose controls the download row
                                        // and isLoading the favourite row. onEnd handles download,
                                        // onStart share, onPlay favourite and onStop
                                        // add-to-playlist. No delete callback is passed, so a
                                        // finished download reads "Downloaded" and tapping it
                                        // still calls onEnd.
                                        ActivityOptionsMenu(
                                            showDownload = showClose,
                                            showFavorite = isLoading,
                                            isSeries = isSeriesItem,
                                            downloadProgress = progress ?: DownloadProgress.NotDownloaded,
                                            onDismiss = { showMenu.value = false },
                                            onDownloadClick = { onEnd(activity) },
                                            onShareClick = { onStart(activity) },
                                            onFavoriteClick = {
                                                if (isSelected == null) {
                                                    // When the caller supplies isSelected, the local
                                                    // toggle is skipped and isSelected is what the menu
                                                    // shows. Otherwise the card flips its own copy
                                                    // before calling onPlay.
                                                    isFavorite.value = !isFavorite.value
                                                }
                                                onPlay(activity)
                                                showMenu.value = false
                                            },
                                            onAddToPlaylistClick = {
                                                showMenu.value = false
                                                onStop(activity)
                                            },
                                            isFavorite = isSelected ?: isFavorite.value
                                        )
                                    }
                                    // The icon turns white for one particular title string and
                                    // otherwise uses the theme content colour.
                                    Icon(
                                        imageVector = Icons.Filled.MoreVert,
                                        contentDescription = "",
                                        tint = if (title == "Astro Story") Color.White else LevelTheme.colors.contentColor
                                    )
                                }
                            }
                        }
                    } else if (isChecked) {
                        // Used only when showBack is false: isChecked shows an icon whose tap
                        // calls onDelete.
                        Box(modifier = Modifier
                            .weight(1f)
                            .fillMaxWidth()) {
                            Row(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(end = 10.dp),
                                horizontalArrangement = Arrangement.spacedBy(7.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.MoreVert,
                                    contentDescription = "",
                                    modifier = Modifier.clickable { onDelete.invoke() },
                                    tint = LevelTheme.colors.contentColor
                                )
                            }
                        }
                    } else if (content != null) {
                        // content runs with this Row as its RowScope receiver, so the caller can
                        // use weight and other row-only modifiers.
                        content(this)
                    }
                }
            }
        }
    }
}

/**
 * Vertical card built on a height-by-height thumbnail. Category, name and a details line sit at
 * its bottom over a dark gradient, with a corner control and a progress bar for started series.
 * The corner control is, in this order: the selection toggle when isSelected, the lock for a
 * non-premium user on a paid item, otherwise the menu button. A non-blank summary can follow under
 * the thumbnail.
 */
@Composable
fun ActivityListCard(
    onActivityClicked: (ActivityResponse) -> Unit,
    width: Float,
    height: Float,
    activity: ActivityResponse,
    onSelect: () -> Unit = {},
    isSelected: Boolean = false,
    onEdit: () -> Unit = {},
    isEnabled: Boolean = false,
    onDelete: () -> Unit = {},
    modifier: Modifier = Modifier,
    title: String,
    subtitle: String = ""
) {
    animateFloatAsState(targetValue = 0f, label = "delete selected icon")
    // Declared with var because types 24 and 26 overwrite it with fixed labels a few lines below.
    var category = getFormattedCategoryStringForThisActivity(activity)
    val levelContext = currentLevelContext()
    val isPremium = levelContext.userType.value != LevelUserType.FREE
    val activityController = LocalActivitySheetController.current
    // A series needs a positive seriesId and a positive totalActivities. Progress also needs at
    // least one completed session.
    val isSeries = (activity.seriesId ?: 0) > 0 && (activity.totalActivities ?: 0) > 0
    val hasProgress = isSeries && (activity.userDone ?: 0) > 0
    // Same fraction as on the suggestion card: 4 of 8 gives 0.5, and a total of 0 is treated as 1.
    val value = remember(activity.userDone, activity.totalActivities) {
        mutableFloatStateOf(activity.userDone?.let {
            it.toFloat() / (activity.totalActivities ?: 1).coerceAtLeast(1)
        } ?: 0f)
    }
    when (activity.activityType) {
        24 -> category = "Digi Mala"
        26 -> category = "Self Timer"
    }
    // Details line, rebuilt when activity, isSeries or hasProgress changes. Parts are added in the
    // order duration, coach, calories, each only when non-empty, and joined with a spaced bullet.
    // Example: 1800 s, a coach, MET "8" and weight 70 give "30 Mins", the coach's name, then "294
    // kcal".
    val details = remember(activity, isSeries, hasProgress) {
        val parts = ArrayList<String>()
        // An unstarted series lists its size, for example "5 Sessions" (singular at 1). A started
        // series falls through to the per-type duration, because its done/total count is shown
        // separately.
        val duration = if (isSeries && !hasProgress) {
            val sessions = activity.totalActivities ?: 0
            "$sessions ${if (sessions == 1) "Session" else "Sessions"}"
        } else {
            when (activity.activityType) {
                24 -> {
                    val beads = activity.extras?.toIntOrNull() ?: 0
                    if (beads > 0) "$beads ${if (beads == 1) "bead" else "beads"}" else ""
                }
                26 -> {
                    val minutes = activity.extras?.toIntOrNull() ?: 0
                    if (minutes > 0) "$minutes ${if (minutes == 1) "Min" else "Mins"}" else ""
                }
                else -> {
                    val minutes = activity.timeInSeconds?.let { it / 60 } ?: 0
                    if (minutes > 0) "$minutes ${if (minutes == 1) "Min" else "Mins"}" else ""
                }
            }
        }
        if (duration.isNotEmpty()) {
            parts.add(duration)
        }
        if (!activity.coachName.isNullOrEmpty() && activity.coachName != "0") {
            parts.add(activity.coachName.orEmpty())
        }
        if (!activity.metCalValue.isNullOrEmpty()) {
            // userWeight is read inside remember, so a changed weight appears only after one of
            // the remember keys changes.
            val userWeight = levelContext.preferences().userWeight
            val met = activity.metCalValue?.toFloatOrNull() ?: 0f
            // A missing or non-numeric MET value, or a weight that is not positive, skips the
            // calories part.
            if (userWeight > 0 && met > 0f) {
                // Estimated calories: MET x weight x 3.5 x minutes / 200
                val kcal = (met * userWeight * 3.5f * ((activity.timeInSeconds ?: 0) / 60f) / 200f).toInt()
                // toInt truncates, so an estimate of 0.9 kcal becomes 0 and the part is dropped.
                if (kcal > 0) {
                    parts.add("$kcal kcal")
                }
            }
        }
        parts.joinToString("  \u2022  ")
    }

    // The outer width is height dp, so the card is exactly as wide as its square thumbnail.
    Box(modifier = modifier
        .clickable {
            onSelect.invoke()
            onActivityClicked(activity)
        }
        .width(height.dp)) {
        Column {
            Box(modifier = Modifier
                .width(height.dp)
                .height(height.dp)
                .clip(RoundedCornerShape(16.dp))) {
                LoadImageForUrlOrDefaultImage(
                    thumbPath = activity.thumbnailSmUrl,
                    width = height.dp,
                    height = height.dp,
                    imageModifier = Modifier.clip(RoundedCornerShape(16.dp)),
                    onItemClick = {
                        onSelect.invoke()
                        onActivityClicked(activity)
                    },
                    activityType = activity.activityType ?: 2
                )
                // The gradient stays transparent over the top half and darkens to 92% at the
                // bottom, so the white title and details have a dark backdrop on any image.
                Box(modifier = Modifier
                    .fillMaxSize()
                    .background(
                        Brush.verticalGradient(
                            listOf(
                                Color.Transparent,
                                Color.Transparent,
                                DarkSurfaceColor.copy(alpha = 0.55f),
                                DarkSurfaceColor.copy(alpha = 0.92f)
                            )
                        )
                    ))
                // The NEW tag sits at the top-left with 16 dp rounding on its outer and inner
                // corners, matching the thumbnail's clip.
                if (activity.isNew == true) {
                    Box(modifier = Modifier
                        .align(Alignment.TopStart)
                        .clip(RoundedCornerShape(16.dp, 0.dp, 16.dp, 0.dp))
                        .background(NewBadgeColor, RoundedCornerShape(16.dp, 0.dp, 16.dp, 0.dp))
                        .padding(12.dp, 7.dp, 12.dp, 7.dp)) {
                        Text(text = "NEW", color = Color.White, style = LabelStyle)
                    }
                }
                // isSelected takes priority over the lock and the menu button. The toggle responds
                // to taps with no ripple and calls onEdit; isEnabled chooses between two
                // drawables.
                if (isSelected) {
                    Box(modifier = Modifier
                        .clickable(interactionSource = null, indication = null) { onEdit.invoke() }
                        .padding(10.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(OverlayColor.copy(alpha = 0.7f))) {
                        if (isEnabled) {
                            Icon(painter = painterResource(2131231195), contentDescription = "", modifier = Modifier
                                .padding(5.dp)
                                .size(20.dp), tint = BackgroundColor)
                        } else {
                            Image(painter = painterResource(2131231885), contentDescription = "", modifier = Modifier
                                .padding(5.dp)
                                .size(20.dp))
                        }
                    }
                } else if (!isPremium && activity.isPaid == 1) {
                    // The lock appears only when the card is not in selection mode, the user is
                    // not premium and isPaid is exactly 1.
                    Box(modifier = Modifier
                        .padding(top = 10.dp, end = 10.dp)
                        .align(Alignment.TopEnd)
                        .clip(CircleShape)
                        .background(OverlayColor.copy(alpha = 0.7f))) {
                        Icon(painter = painterResource(id = R.drawable.premium_membership_icon_3), contentDescription = "", modifier = Modifier
                            .padding(8.dp)
                            .size(15.dp), tint = BackgroundColor)
                    }
                } else {
                    // Menu button on a 28 dp dimmed circle, with no ripple. Its tap calls onDelete
                    // first, then show on the controller from LocalActivitySheetController with
                    // the activity, title and subtitle.
                    Box(
                        modifier = Modifier
                            .padding(top = 10.dp, end = 10.dp)
                            .align(Alignment.TopEnd)
                            .size(28.dp)
                            .clip(CircleShape)
                            .background(Color.Black.copy(alpha = 0.4f))
                            .border(1.dp, Color.White.copy(alpha = 0.4f), CircleShape)
                            .clickable(interactionSource = null, indication = null) {
                                onDelete.invoke()
                                activityController.show(activity, title, subtitle)
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(imageVector = Icons.Filled.MoreVert, contentDescription = "menu", modifier = Modifier.size(20.dp), tint = BackgroundColor)
                    }
                }
                Column(
                    modifier = Modifier
                        .align(Alignment.BottomCenter)
                        .fillMaxWidth()
                        .padding(start = 14.dp, end = 14.dp, bottom = 14.dp),
                    verticalArrangement = Arrangement.spacedBy(4.dp)
                ) {
                    // The category line is dropped when empty. For types 24 and 26 it shows the
                    // fixed labels set above.
                    if (category.isNotEmpty()) {
                        Text(
                            text = category,
                            color = LevelBrand.primary,
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = OverlineStyle
                        )
                    }
                    Text(
                        text = activity.name ?: "",
                        color = Color.White,
                        fontSize = 16.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 2,
                        style = TitleBoldStyle
                    )
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 2.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The details text takes the row's spare width and scrolls as a marquee
                        // when it is longer than that width.
                        Text(
                            text = details,
                            modifier = Modifier
                                .weight(1f)
                                .basicMarquee(),
                            color = Color.White.copy(alpha = 0.7f),
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = LabelStyle
                        )
                        // A started series also shows done/total after a small spacer, for example
                        // "3/8".
                        if (hasProgress) {
                            SmallHorizontalSpacer()
                            Text(
                                text = "${activity.userDone}/${activity.totalActivities}",
                                color = Color.White.copy(alpha = 0.7f),
                                maxLines = 1,
                                style = LabelStyle
                            )
                        }
                    }
                }
                // Drawn last in the box, so the bar lies on top of the gradient along the
                // thumbnail's bottom edge.
                if (hasProgress) {
                    CustomLinearProgressIndicator(
                        { value.floatValue },
                        Modifier
                            .fillMaxWidth()
                            .align(Alignment.BottomCenter)
                            .height(5.dp),
                        LevelBrand.primary,
                        DarkSurfaceColor.copy(alpha = 0.4f),
                        StrokeCap.Round
                    )
                }
            }
            val newDescriptionString = activity.newDescription?.summary
            // The summary is shown only when it is neither null nor blank, in up to two lines
            // under the thumbnail.
            if (!newDescriptionString.isNullOrBlank()) {
                Text(
                    text = activity.newDescription?.summary ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp),
                    color = LevelTheme.colors.descriptionColor,
                    fontSize = 14.sp,
                    textAlign = TextAlign.Start,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = TitleStyle
                )
            }
        }
    }
}

/** Premium badge of a coach card: the membership icon in a dimmed circle, as on the locked cards above. */
@Composable
private fun IconBadge() {
    // 6 dp of padding around a 14 dp icon gives a 26 dp circle.
    Box(modifier = Modifier
        .background(LockBadgeColor.copy(alpha = 0.6f), CircleShape)
        .padding(6.dp)) {
        Icon(painter = painterResource(id = R.drawable.premium_membership_icon_3), contentDescription = "", modifier = Modifier
            .size(14.dp)
            .align(Alignment.Center), tint = BackgroundColor)
    }
}

/** "NEW" tag of a coach card, drawn like the activity cards' tag. */
@Composable
private fun NewBadge() {
    // Only the top-left and bottom-right corners are rounded, so the tag fits into a corner of the
    // image.
    Box(modifier = Modifier
        .clip(RoundedCornerShape(10.dp, 0.dp, 10.dp, 0.dp))
        .background(NewBadgeColor, RoundedCornerShape(10.dp, 0.dp, 10.dp, 0.dp))
        .padding(12.dp, 6.dp, 12.dp, 6.dp)) {
        Text(
            text = "NEW",
            color = BackgroundColor,
            letterSpacing = 1.sp,
            lineHeight = 8.sp,
            style = BodyStyle.copy(fontSize = 8.sp)
        )
    }
}

/** The options of an activity card's menu; download and playlist rows are not offered for a series entry. */
@Composable
private fun ActivityOptionsMenu(
    showDownload: Boolean,
    showFavorite: Boolean,
    isSeries: Boolean,
    downloadProgress: DownloadProgress,
    onDismiss: () -> Unit,
    onDownloadClick: () -> Unit,
    onShareClick: () -> Unit,
    onFavoriteClick: () -> Unit,
    onAddToPlaylistClick: () -> Unit,
    isFavorite: Boolean,
    onDeleteClick: (() -> Unit)? = null
) {
    // Always expanded: callers control visibility by composing this menu only while it should be
    // open, and they close it from onDismiss.
    DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
        // The download row needs showDownload and a non-series item. Its label follows the
        // progress: "Downloading", "Downloaded" or "Download".
        if (showDownload && !isSeries) {
            val label = when (downloadProgress) {
                DownloadProgress.IsDownloading -> "Downloading"
                DownloadProgress.DownloadFinished -> "Downloaded"
                else -> "Download"
            }
            // A finished download offers its removal where the caller handles deletes.
            val delete = onDeleteClick.takeIf { downloadProgress == DownloadProgress.DownloadFinished }
            // Each tap on this row first calls onDismiss, then runs delete if it is set and
            // otherwise onDownloadClick. The latter is also called while a download is in
            // progress.
            DropdownMenuItem(text = { Text(text = if (delete != null) "Remove Download" else label, style = BodyStyle) }, onClick = {
                onDismiss()
                if (delete != null) delete() else onDownloadClick()
            })
        }
        // Share always appears, and it dismisses the menu before calling back.
        DropdownMenuItem(text = { Text(text = "Share", style = BodyStyle) }, onClick = {
            onDismiss()
            onShareClick()
        })
        // Unlike the download and share rows, the favourite and playlist rows do not call
        // onDismiss; the callbacks passed in are what close the menu.
        if (showFavorite) {
            DropdownMenuItem(text = { Text(text = if (isFavorite) "Remove from Favourites" else "Add to Favourites", style = BodyStyle) }, onClick = onFavoriteClick)
        }
        // Add to Playlist is hidden for a series entry.
        if (!isSeries) {
            DropdownMenuItem(text = { Text(text = "Add to Playlist", style = BodyStyle) }, onClick = onAddToPlaylistClick)
        }
    }
}

/**
 * The activity card of the lists and See All grids: the vertical card (ActivityListCard), with its
 * title/subtitle also given as screenName/sectionName. With showOptions the card's menu button opens
 * the card's own options menu, wired to the given download/delete/favourite/share callbacks.
 */
@Composable
fun ActivityCard(
    onClick: (ActivityResponse) -> Unit,
    cardWidth: Dp,
    cardHeight: Dp,
    activity: ActivityResponse,
    onSelect: (() -> Unit)? = null,
    isSelected: Boolean = false,
    onEdit: (() -> Unit)? = null,
    isEnabled: Boolean = false,
    onDelete: (() -> Unit)? = null,
    modifier: Modifier? = null,
    title: String = "",
    subtitle: String = "",
    screenName: String = title,
    sectionName: String = subtitle,
    isFavourite: Boolean = false,
    typography: Typography? = null,
    categoryId: Int = 0,
    showOptions: Boolean = false,
    eventHelper: EventHelper? = null,
    categoryName: String = sectionName,
    onDownloadClicked: (ActivityResponse) -> Unit = {},
    onDeleteClicked: (ActivityResponse) -> Unit = {},
    onFavouriteClicked: (ActivityResponse) -> Unit = {},
    onShareClicked: (ActivityResponse) -> Unit = {},
    downloadProgress: DownloadProgress = DownloadProgress.NotDownloaded,
    onCheckFavourite: (() -> Boolean)? = null
) {
    // The card is kept in a lambda so it can be composed either directly or inside the provider
    // below. Null optional callbacks become no-ops and a null modifier becomes Modifier.
    // screenName is passed as the title and categoryName as the subtitle; by default these equal
    // title and subtitle.
    val card: @Composable () -> Unit = {
        ActivityListCard(
            onActivityClicked = onClick,
            width = cardWidth.value,
            height = cardHeight.value,
            activity = activity,
            onSelect = onSelect ?: {},
            isSelected = isSelected,
            onEdit = onEdit ?: {},
            isEnabled = isEnabled,
            onDelete = onDelete ?: {},
            modifier = modifier ?: Modifier,
            title = screenName,
            subtitle = categoryName
        )
    }
    // Without showOptions the card reads whatever controller the caller's tree provides, and no
    // menu is composed here.
    if (!showOptions) {
        card()
        return
    }
    // The card's menu button calls show() on the nearest controller: this local one, so the
    // options open on this card with the callbacks given here.
    val controller = remember { ActivitySheetController() }
    // The Box holds the card and the dropdown together, so the dropdown is positioned against this
    // card.
    Box {
        CompositionLocalProvider(LocalActivitySheetController provides controller) {
            card()
        }
        // The menu is composed only while the controller's pendingAction is non-null, and every
        // dismissal path sets it back to null.
        if (controller.pendingAction.value != null) {
            val isSeriesItem = activity.id == 0 && activity.seriesId != 0
            // Download and favourite rows are always offered here. Download and share log a button
            // event with screenName and categoryName before calling back; the menu's onDismiss has
            // already cleared pendingAction. When onCheckFavourite is given, it is asked on each
            // composition and overrides isFavourite. A finished download offers removal through
            // onDeleteClicked.
            ActivityOptionsMenu(
                showDownload = true,
                showFavorite = true,
                isSeries = isSeriesItem,
                downloadProgress = downloadProgress,
                onDismiss = { controller.pendingAction.value = null },
                onDownloadClick = {
                    eventHelper?.buttonClickedEvent("Download", screenName, categoryName)
                    onDownloadClicked(activity)
                },
                onShareClick = {
                    eventHelper?.buttonClickedEvent("Share", screenName, categoryName)
                    onShareClicked(activity)
                },
                onFavoriteClick = {
                    controller.pendingAction.value = null
                    onFavouriteClicked(activity)
                },
                onAddToPlaylistClick = { controller.pendingAction.value = null },
                isFavorite = onCheckFavourite?.invoke() ?: isFavourite,
                onDeleteClick = { onDeleteClicked(activity) }
            )
        }
    }
}

/** The music rows' card: the vertical card opened with the row's screen name. */
@Composable
fun ActivityCard(
    onCardClick: () -> Unit,
    width: Float,
    height: Float,
    activityResponse: ActivityResponse,
    activityScreenName: String
) {
    // Forwards to the vertical card. The clicked activity is dropped and onCardClick is called
    // without it.
    ActivityListCard(
        onActivityClicked = { onCardClick() },
        width = width,
        height = height,
        activity = activityResponse,
        title = activityScreenName
    )
}

/** A single suggested activity (post-activity suggestion, coach recommendations): the suggestion card. */
@Composable
fun ActivityCard(
    response: ActivityResponse,
    height: Dp,
    width: Dp,
    onClick: (ActivityResponse) -> Unit
) {
    // The Dp sizes are turned into plain floats with value, and the suggestion card converts them
    // back to dp.
    JournalPostActivitySuggestionCard(
        onActivityClicked = onClick,
        height = height.value,
        width = width.value,
        activity = response
    )
}

/** The goal card of onboarding (count, image, texts): SubGoalCard at a Dp width. */
@Composable
@JvmName("ActivityCard") // Java restart blocks call it by this name
fun ActivityCard(
    count: Int,
    imageUrl: String,
    width: Dp,
    title: String,
    description: String,
    subGoalTitle: String,
    onCardClicked: () -> Unit,
    shadowColor: Color = AccentColor,
    borderColor: Color = AccentColor,
    descriptionAlign: TextAlign = TextAlign.Center
) {
    // Positional forward. width.value is the dp number that SubGoalCard turns back into dp.
    SubGoalCard(count, imageUrl, width.value, title, description, subGoalTitle, onCardClicked, shadowColor, borderColor, descriptionAlign)
}

/* The vertical activity card (ActivityListCard) under the parameter names its other callers use:
 * the two sizes, the activity, and the screen/section names the card hands to its menu sheet. */

@Composable
fun ActivityListCard(
    onClick: (ActivityResponse) -> Any?,
    horizontalPadding: Float,
    verticalPadding: Float,
    activity: ActivityResponse,
    modifier: Modifier = Modifier,
    screenName: String,
    categoryTitle: String = "",
) {
    // horizontalPadding becomes the card's width and verticalPadding its height, and the height is
    // what sizes the card. Whatever onClick returns is ignored.
    ActivityListCard(
        onActivityClicked = { onClick(it) },
        width = horizontalPadding,
        height = verticalPadding,
        activity = activity,
        modifier = modifier,
        title = screenName,
        subtitle = categoryTitle
    )
}

/**
 * padding becomes the card's height, which sets the size of both the thumbnail and the card. The
 * return value of onClick is ignored.
 */
@Composable
fun ActivityListCard(
    onClick: (ActivityResponse) -> Any?,
    width: Float,
    padding: Float,
    data: ActivityResponse,
    screen: String,
    category: String = "",
) {
    ActivityListCard(
        onActivityClicked = { onClick(it) },
        width = width,
        height = padding,
        activity = data,
        title = screen,
        subtitle = category
    )
}

/**
 * Without this JvmName the overload would clash on the JVM, because its parameters erase to the
 * same types as the overload above.
 */
@Composable
@JvmName("ActivityListCardOnSelect")
fun ActivityListCard(
    onSelect: (ActivityResponse) -> Unit,
    edgeSpacing: Float,
    innerSpacing: Float,
    data: ActivityResponse,
    topText: String,
    bottomText: String = "",
) {
    ActivityListCard(
        onActivityClicked = { onSelect(it) },
        width = edgeSpacing,
        height = innerSpacing,
        activity = data,
        title = topText,
        subtitle = bottomText
    )
}

/** A coach's card under the coach rows' names: trending shows as new, followed as the badge. */
@Composable
fun CoachCard(
    cardWidth: Dp,
    imageUrl: String?,
    name: String,
    onClick: () -> Unit,
    isTrending: Boolean,
    isFollowed: Boolean,
) {
    // Trending maps to the NEW tag and followed maps to the premium badge. CoachCard prefers the
    // badge, so a coach who is both trending and followed shows only the badge.
    CoachCard(width = cardWidth.value, imageUrl = imageUrl, coachName = name, onClick = onClick, isNew = isTrending, showBadge = isFollowed)
}

/**
 * An activity card of the mantra lists: the vertical card whose menu button opens the card's own
 * menu (while showDropDown): download or remove the download, share, favourite (while
 * isFavoriteVisible), then the caller's extra rows (dropDownContent). Opening the menu also runs
 * onDropDownClick and favoriteClicked (the caller refreshes the favourite state).
 */
@Composable
fun ActivityCard(
    isFavorite: Boolean,
    onActivityClick: (ActivityResponse) -> Unit,
    horizontalPadding: Float,
    verticalPadding: Float,
    activityResponse: ActivityResponse,
    typography: Typography,
    subHeading: Int,
    showDropDown: Boolean,
    onDropDownClick: () -> Unit,
    eventHelper: EventHelper,
    screenName: String,
    downloadClicked: (ActivityResponse) -> Unit,
    deleteClicked: (ActivityResponse) -> Unit,
    favClicked: (ActivityResponse) -> Unit,
    shareClicked: (ActivityResponse) -> Unit,
    downloadProgress: DownloadProgress,
    isFavoriteVisible: Boolean,
    showDescription: Boolean,
    favoriteClicked: (ActivityResponse) -> Unit,
    dropDownContent: @Composable ColumnScope.() -> Unit,
) {
    // Open flag of this card's own dropdown, remembered once per call site.
    val menuOpen = remember { mutableStateOf(false) }
    // The card's menu button also reports to a controller; this local one keeps it from opening
    // a shared sheet, since this card opens its own menu.
    val controller = remember { ActivitySheetController() }
    Box {
        CompositionLocalProvider(LocalActivitySheetController provides controller) {
            // The inner card's menu button calls onDelete before reporting to the local
            // controller. Here onDelete opens the dropdown, but only while showDropDown is set,
            // after running onDropDownClick and then favoriteClicked.
            ActivityListCard(
                onActivityClicked = onActivityClick,
                width = horizontalPadding,
                height = verticalPadding,
                activity = activityResponse,
                onDelete = {
                    if (showDropDown) {
                        onDropDownClick()
                        favoriteClicked(activityResponse)
                        menuOpen.value = true
                    }
                },
                title = screenName
            )
        }
        // expanded needs both the flag and showDropDown, so turning showDropDown off hides an open
        // menu even though the flag stays set.
        DropdownMenu(expanded = menuOpen.value && showDropDown, onDismissRequest = { menuOpen.value = false }) {
            // A finished download turns the first row into removal: the label, the logged event
            // name and the callback all switch, with deleteClicked replacing downloadClicked.
            val downloaded = downloadProgress == DownloadProgress.DownloadFinished
            DropdownMenuItem(text = { Text(text = if (downloaded) "Remove Download" else "Download", style = BodyStyle) }, onClick = {
                menuOpen.value = false
                eventHelper.buttonClickedEvent(if (downloaded) "Remove Download" else "Download", screenName)
                if (downloaded) deleteClicked(activityResponse) else downloadClicked(activityResponse)
            })
            DropdownMenuItem(text = { Text(text = "Share", style = BodyStyle) }, onClick = {
                menuOpen.value = false
                shareClicked(activityResponse)
            })
            // The favourite row appears only while isFavoriteVisible, and its label follows
            // isFavorite as the caller passes it.
            if (isFavoriteVisible) {
                DropdownMenuItem(text = { Text(text = if (isFavorite) "Remove from Favourites" else "Add to Favourites", style = BodyStyle) }, onClick = {
                    menuOpen.value = false
                    favClicked(activityResponse)
                })
            }
            // The caller's extra rows are added last, inside the menu's ColumnScope.
            dropDownContent()
        }
    }
}
