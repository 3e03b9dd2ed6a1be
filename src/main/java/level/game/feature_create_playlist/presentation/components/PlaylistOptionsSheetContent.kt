/*
 * Draws a bottom sheet of options for one playlist, built as a class whose constructor holds the
 * data and callbacks and whose BoxScope invoke extension emits the layout. The sheet pins itself
 * to the bottom of the caller's Box and has a header row with cover image, title, optional
 * duration and XP line, and a round header button. Below a divider come three tappable rows for
 * add, delete and edit. Each tap only calls the matching constructor callback, so any state change
 * happens in the caller. The one interaction source is shared by the outer Box and all three rows.
 */
package level.game.feature_create_playlist.presentation.components

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.Divider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.LineSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.extensions.LoadImageForUrlOrDefaultImage
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.InfoTextStyle
import level.game.level_resources.theme.LabelTextStyle
import level.game.level_resources.theme.TitleTextStyle

/**
 * Every value is an immutable constructor property read during composition, so new content needs a
 * new instance. The only state kept by the composable is its remembered scroll position.
 */
class PlaylistOptionsSheetContent(
    private val interactionSource: MutableInteractionSource,
    private val onAddClick: () -> Unit,
    private val onDeleteClick: () -> Unit,
    private val onEditClick: () -> Unit,
    private val imageUrl: String,
    private val title: String?,
    private val durationMins: Int,
    private val xp: Int,
    private val onHeaderClick: () -> Unit
) {
    // Content of an AnimatedVisibility placed inside the caller's Box.
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    operator fun BoxScope.invoke(scope: AnimatedVisibilityScope) {
        // The empty clickable with no indication takes taps that land on the sheet and does
        // nothing with them, without a ripple. This Box wraps its content, so taps outside the
        // sheet's area are not taken here.
        Box(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .clickable(interactionSource = interactionSource, indication = null) { },
        ) {
            // clip comes before background, so the sheet colour is painted inside the shape with
            // 30 dp rounded top corners and square bottom corners.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .clip(RoundedCornerShape(topStart = 30.dp, topEnd = 30.dp))
                    .background(LevelTheme.colors.sheetBackground)
            ) {
                // verticalScroll is applied before the padding, so the 20 dp side and bottom
                // padding scroll with the content. navigationBarsPadding then adds the system
                // navigation bar inset, keeping the last row above that bar.
                Column(
                    modifier = Modifier
                        .verticalScroll(rememberScrollState())
                        .padding(start = 20.dp, end = 20.dp, bottom = 20.dp)
                        .navigationBarsPadding()
                        .fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    SectionSpacer()
                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The cover is a 65 by 65 dp tile with 10 dp rounded corners, loaded from
                        // imageUrl by the shared helper.
                        LoadImageForUrlOrDefaultImage(
                            imageUrl,
                            65.dp,
                            65.dp,
                            Modifier.clip(RoundedCornerShape(10.dp)),
                            { },
                            2
                        )

                        HorizontalSpacer()
                        Column(
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            // A null title is shown as an empty string. The text takes 75 percent
                            // of the width this Column is given in the Row, and with maxLines of
                            // 1, basicMarquee scrolls a title that does not fit instead of
                            // wrapping it.
                            Text(
                                text = title ?: "",
                                modifier = Modifier
                                    .fillMaxWidth(0.75f)
                                    .basicMarquee(),
                                color = LevelTheme.colors.primaryContent,
                                maxLines = 1,
                                style = TitleTextStyle.copy(
                                    fontSize = 16.sp
                                )
                            )
                            LineSpacer()
                            LineSpacer()
                            // The stats line appears only when both numbers are positive. For
                            // example, 12 and 40 give "12 mins • 40 XP", while 12 and 0 hide the
                            // line and leave the title alone under the two spacers.
                            if (durationMins > 0 && xp > 0) {
                                Text(
                                    text = "$durationMins mins • $xp XP",
                                    color = LevelTheme.colors.secondaryContent,
                                    style = InfoTextStyle
                                )
                            }
                        }
                        // This Box fills whatever Row width the image, spacer and text column
                        // leave. Aligning the button to CenterEnd pushes it to the sheet's right
                        // edge.
                        Box(modifier = Modifier.fillMaxWidth()) {
                            // The padding comes before the background, so the 10 dp is outside the
                            // circle and insets it from the edge. The clip before clickable keeps
                            // the click ripple inside the circle. Unlike the option rows, this
                            // button uses the default indication.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .padding(horizontal = 10.dp)
                                    .background(LevelTheme.colors.iconBackground.copy(alpha = 0.6f), CircleShape)
                                    .clip(CircleShape)
                                    .clickable { onHeaderClick.invoke() }
                            ) {
                                // The 32 dp icon with 5 dp padding leaves a 22 dp glyph inside the
                                // circle. There is no content description, so accessibility
                                // services read nothing for this button.
                                Icon(
                                    painter = painterResource(id = 2131231320),
                                    contentDescription = null,
                                    modifier = Modifier
                                        .size(32.dp)
                                        .padding(5.dp),
                                    tint = LevelTheme.colors.primaryContent
                                )
                            }
                        }
                    }

                    SectionSpacer()

                    // A 1 dp full-width line in the primary content colour separates the header
                    // from the action rows.
                    Divider(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 0.dp),
                        thickness = 1.dp,
                        color = LevelTheme.colors.primaryContent
                    )

                    SectionSpacer()

                    // The Row wraps its content, so only the icon and label area is tappable, not
                    // the full sheet width. indication set to null removes the ripple, and presses
                    // are sent to the shared interaction source.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource, indication = null,
                            onClick = { onAddClick.invoke() }
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // The circle backdrop uses 0.5 alpha, a little lighter than the 0.6 of the
                        // header button. The 35 dp icon with 8 dp padding leaves a 19 dp glyph.
                        Box(
                            modifier = Modifier
                                .background(LevelTheme.colors.iconBackground.copy(alpha = 0.5f), CircleShape)
                                .clip(CircleShape)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Add,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                                    .padding(8.dp),
                                tint = LevelTheme.colors.primaryContent
                            )
                        }
                        // The 10 dp start padding is the only gap between the icon and the label.
                        Text(
                            "Add to this playlist",
                            modifier = Modifier.padding(start = 10.dp),
                            color = LevelTheme.colors.primaryContent,
                            style = LabelTextStyle.copy(fontSize = 16.sp),
                        )
                    }

                    SectionSpacer()

                    // Same layout and tap rules as the add row, but a tap calls onDeleteClick.
                    // Nothing here asks for confirmation before the callback runs.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource, indication = null,
                            onClick = { onDeleteClick.invoke() }
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .background(LevelTheme.colors.iconBackground.copy(alpha = 0.5f), CircleShape)
                                .clip(CircleShape)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Delete,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                                    .padding(8.dp),
                                tint = LevelTheme.colors.primaryContent
                            )
                        }
                        Text(
                            "Delete playlist",
                            modifier = Modifier.padding(start = 10.dp),
                            color = LevelTheme.colors.primaryContent,
                            style = LabelTextStyle.copy(fontSize = 16.sp),
                        )
                    }

                    SectionSpacer()

                    // Third row in the same layout as the others, calling onEditClick.
                    Row(
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource, indication = null,
                            onClick = { onEditClick.invoke() }
                        ),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        Box(
                            modifier = Modifier
                                .background(LevelTheme.colors.iconBackground.copy(alpha = 0.5f), CircleShape)
                                .clip(CircleShape)
                        ) {
                            Icon(
                                imageVector = Icons.Filled.Edit,
                                contentDescription = null,
                                modifier = Modifier
                                    .size(35.dp)
                                    .padding(8.dp),
                                tint = LevelTheme.colors.primaryContent
                            )
                        }
                        Text(
                            "Edit playlist",
                            modifier = Modifier.padding(start = 10.dp),
                            color = LevelTheme.colors.primaryContent,
                            style = LabelTextStyle.copy(fontSize = 16.sp),
                        )
                    }

                    // The closing spacer adds space below the last row, before the bottom padding
                    // and navigation bar inset.
                    SectionSpacer()
                }
            }
        }
    }
}
