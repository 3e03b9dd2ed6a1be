/*
 * Draws one page of a horizontal activity pager as a fixed-height box. The box layers a header
 * image, a translucent black overlay, and a column holding the title, an optional action header,
 * optional menu tabs and, if the page index maps to an activity, a clickable activity card. All
 * data and callbacks are constructor properties, and the composable invoke operator reads them for
 * the page index it is given. Item clicks from the action header and the menu tabs both go to
 * onItemClick, while a tap on the card goes to onCardClick with that page's activity.
 */
package level.game.level_core.components

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawingPadding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.PagerScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.domain.ActivityResponse
import level.game.level_core.extensions.loadImageForThisUrl
import level.game.level_core.ui.AccentColor
import level.game.level_core.ui.CategoryLabelColor
import level.game.level_core.ui.SubtitleColor
import level.game.level_resources.theme.CaptionTextStyle
import level.game.level_resources.theme.HeadlineTextStyle
import level.game.level_resources.theme.TitleTextStyle

/**
 * Content of one page of the activity pager: header image with a dimming overlay,
 * the title row, the optional action header and menu, and the activity card.
 */
class ActivityPagerPage(
    val activities: List<ActivityResponse>,
    val imageHeight: Dp,
    val backgroundColor: Color,
    val context: LevelContext,
    val headerImageRes: Int,
    val showAction: Boolean,
    val onItemClick: (Int) -> Unit,
    val typography: Typography,
    val onSecondaryClick: (String) -> Unit,
    val actionLabel: String,
    val actionOptions: List<String>,
    val showMenu: Boolean,
    val menuItems: List<String>,
    val onMenuSelect: (String) -> Unit,
    val title: String,
    val onCardClick: (ActivityResponse) -> Unit,
    val showCategory: Boolean
) {
    /**
     * Composable entry point for one page; the page index picks the activity shown, and every
     * other value comes from the constructor properties.
     */
    @Composable
    operator fun invoke(scope: PagerScope, page: Int) {
        val tabs = howItWorksItems
        // getOrNull returns null when the page is outside the list (for example page 4 with three
        // activities), so such a page still draws the header image and title but no card.
        val activity = activities.getOrNull(page)

        // Box children paint in declaration order, so the image goes down first, the overlay
        // covers it, and the text column sits on top without being dimmed; the clip keeps an
        // oversized image within imageHeight.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(imageHeight)
                .graphicsLayer { clip = true }
                .background(backgroundColor, RectangleShape)
        ) {
            // Header image: inside image first, then the small thumbnail, else the bundled image
            if (!activity?.insideImage.isNullOrEmpty()) {
                // The URL image fills the box over an AccentColor background, which shows behind
                // the image wherever it does not paint.
                activity?.insideImage?.loadImageForThisUrl(
                    Modifier.background(AccentColor, RectangleShape).fillMaxSize(),
                    context.imageLoader(),
                    imageHeight
                )
            } else if (!activity?.thumbnailSmUrl.isNullOrEmpty()) {
                // Reached only when insideImage is null or empty, so the small thumbnail is the
                // second choice.
                activity?.thumbnailSmUrl?.loadImageForThisUrl(
                    Modifier.background(AccentColor, RectangleShape).fillMaxSize(),
                    context.imageLoader(),
                    imageHeight
                )
            } else {
                // Bundled fallback used when there is no activity or both URLs are null or empty;
                // Crop fills the full width at imageHeight and trims the overflow instead of
                // letterboxing.
                Image(
                    painter = painterResource(headerImageRes),
                    contentDescription = "header_image",
                    modifier = Modifier
                        .background(backgroundColor, RectangleShape)
                        .height(imageHeight)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }

            // Dimming overlay over the image
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.Black.copy(alpha = 0.6f), RectangleShape)
            )

            // The vertical padding is applied first and the system-bar insets are then added
            // inside it, so content clears both the fixed margin and any status bar.
            Column(
                modifier = Modifier
                    .padding(top = 20.dp, bottom = 10.dp)
                    .safeDrawingPadding()
            ) {
                // fillMaxHeight gives the inner column a bounded height to fill, which lets the
                // weighted card further down take up whatever space the header rows leave.
                Box(modifier = Modifier.fillMaxHeight()) {
                    Column {
                        Row(
                            modifier = Modifier
                                .safeDrawingPadding()
                                .fillMaxWidth()
                                .padding(horizontal = 20.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // White text stays readable on the 60% black overlay whichever image
                            // is behind it.
                            Text(
                                text = title,
                                color = Color.White,
                                style = TitleTextStyle
                            )
                        }
                        // Keeps a fixed gap between the title row and whatever follows, even when
                        // the action header and the menu are both hidden.
                        HeaderSpacer()

                        // The primary click of the action header always reports index 0 to
                        // onItemClick, so the caller cannot tell it apart from choosing the first
                        // menu item.
                        if (showAction) {
                            ActionHeader(
                                Modifier.fillMaxWidth(),
                                { onItemClick(0) },
                                typography,
                                true,
                                "",
                                onSecondaryClick,
                                actionLabel,
                                actionOptions
                            )
                        }

                        // The spacer sits inside the condition, so no extra gap is added when the
                        // menu is hidden.
                        if (showMenu) {
                            SectionSpacer()
                            // The selected index is passed to onItemClick unchanged, and
                            // dismissing the menu calls onMenuSelect instead of onItemClick.
                            MenuTabs(
                                items = menuItems,
                                onItemSelected = { onItemClick(it) },
                                onDismiss = { onMenuSelect("") },
                                typography = typography
                            )
                        }

                        // Inside this block activity is smart-cast to non-null, so its fields are
                        // read without null checks.
                        if (activity != null) {
                            // weight(1f) stretches the card over the remaining height and centres
                            // its content there, so the whole area below the header is one tap
                            // target.
                            Column(
                                modifier = Modifier
                                    .weight(1f, fill = true)
                                    .fillMaxSize()
                                    .clickable(interactionSource = null, indication = null) {
                                        // Passing null for interactionSource and indication means
                                        // the tap shows no ripple; it only hands this page's
                                        // activity to the caller.
                                        onCardClick(activity)
                                    },
                                verticalArrangement = Arrangement.Center,
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                // With showCategory on, a missing category gives an empty label
                                // instead of a fallback word; with it off, every card shows the
                                // same fixed label.
                                val category = if (showCategory) {
                                    activity.category ?: ""
                                } else {
                                    "FEATURED"
                                }
                                // The label is dimmed to 80% and widely spaced at 12sp, so it
                                // reads as secondary to the name below.
                                Text(
                                    text = category,
                                    modifier = Modifier
                                        .shadow(10.dp)
                                        .alpha(0.8f),
                                    color = CategoryLabelColor,
                                    letterSpacing = 2.5.sp,
                                    style = HeadlineTextStyle.copy(fontSize = 12.sp)
                                )
                                // The same spacer separates each line of the card so the rows stay
                                // evenly spaced.
                                ItemSpacer()

                                // Long names are cut to a single line with an ellipsis, so the
                                // card height does not change with name length; a null name shows
                                // as empty.
                                Text(
                                    text = activity.name ?: "",
                                    modifier = Modifier
                                        .shadow(10.dp)
                                        .padding(horizontal = 10.dp),
                                    color = Color.White,
                                    overflow = TextOverflow.Ellipsis,
                                    maxLines = 1,
                                    style = HeadlineTextStyle
                                )
                                // Keeps the gap between the name and the duration row the same as
                                // the gap above the name.
                                ItemSpacer()

                                // spacedBy puts 5dp between the duration, the dot and the XP text.
                                Row(
                                    horizontalArrangement = Arrangement.spacedBy(5.dp),
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    // Integer division drops the seconds: 150 s gives 2, 90 s
                                    // gives 1, 59 s gives 0, and a null time counts as 0.
                                    val minutes = (activity.timeInSeconds ?: 0) / 60
                                    // Only values above 1 take the plural, so 0 minutes reads as
                                    // "0 min" and 2 minutes as "2 mins".
                                    val unit = if (minutes > 1) "mins" else "min"
                                    // The property is copied into a local so that the null check
                                    // and the comparison below both read the same value.
                                    val activityType = activity.activityType
                                    // Activity type 24 always shows a one-minute duration
                                    val duration = if (activityType == null || activityType != 24) {
                                        "$minutes $unit"
                                    } else {
                                        "1 min"
                                    }
                                    // The duration is dimmed to 80% to match the category label's
                                    // weight.
                                    Text(
                                        text = duration,
                                        modifier = Modifier.alpha(0.8f),
                                        color = SubtitleColor,
                                        style = CaptionTextStyle
                                    )
                                    // A 5dp filled circle acts as a dot between the duration and
                                    // the XP text.
                                    Box(
                                        modifier = Modifier
                                            .size(5.dp)
                                            .background(SubtitleColor.copy(alpha = 0.8f), CircleShape)
                                    )
                                    // The xp value is put into the string as it is, followed by "
                                    // XP".
                                    Text(
                                        text = "${activity.xp} XP",
                                        modifier = Modifier.alpha(0.8f),
                                        color = SubtitleColor,
                                        style = CaptionTextStyle
                                    )
                                }
                                // Keeps the gap before the play button the same as the gaps
                                // between the text rows.
                                ItemSpacer()

                                // The 10dp padding around the 25dp icon makes a white disc 45dp
                                // across.
                                Box(
                                    modifier = Modifier
                                        .background(Color.White, CircleShape)
                                        .padding(10.dp)
                                ) {
                                    // The accent tint on the white disc makes the icon match the
                                    // AccentColor background used behind URL images.
                                    Icon(
                                        painter = painterResource(2131231539),
                                        contentDescription = "play_button",
                                        modifier = Modifier.size(25.dp),
                                        tint = AccentColor
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
