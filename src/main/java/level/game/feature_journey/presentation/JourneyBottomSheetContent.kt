/*
 * Builds the journey bottom sheet's content as a composable lambda with a ColumnScope receiver, so
 * the returned block fills the remaining weight of the caller's column. A transparent tap area
 * surrounds a rounded sheet card, and a pin is drawn over the card's top edge. When the journey
 * response is marked new, the card shows JourneyPathScreen with callbacks built here; otherwise it
 * shows the selected activity's title, description, play or completed button, the day's other
 * activities and a close button. Each callback is wrapped in remember with keys, so it is rebuilt
 * only when one of those keys changes.
 */
package level.game.feature_journey.presentation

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
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.feature_create_playlist.presentation.CreatePlaylistActions
import level.game.feature_journey.R
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.LevelContext
import level.game.level_core.components.LevelDivider
import level.game.level_core.components.SheetHeaderSpacer
import level.game.level_core.components.TitleSpacer
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.ActivityResponse
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.ButtonBackground
import level.game.level_core.ui.CloseButtonBackground
import level.game.level_core.ui.SecondaryText
import level.game.level_core.ui.SheetBackground
import level.game.level_core.ui.SheetBorder
import level.game.level_resources.theme.ButtonLabel
import level.game.level_resources.theme.Callout
import level.game.level_resources.theme.SectionHeader
import level.game.level_resources.theme.footnote

/**
 * Nothing is composed when this function is called; the returned lambda runs later inside a Column
 * and reads journeyState.descDay, alphaState and arrowAlphaState then, so changes to those states
 * recompose the sheet. activityResponse may be null: the title then falls back to an empty string,
 * the description, button and list are hidden, and the pin gets an empty thumbnail URL.
 */
fun JourneyBottomSheetContent(
    onDismiss: (Boolean) -> Unit,
    snackbarHostState: SnackbarHostState,
    journeyResponse: JourneyResponse,
    journeyState: JourneyState,
    activityResponse: ActivityResponse?,
    eventHelper: EventHelper,
    bottomSheetContent: (ActivityResponse, Int, () -> Unit) -> Unit,
    stateFlags: Int,
    density: Density,
    scrollOffset: MutableFloatState,
    sizeState: MutableState<Size>,
    alphaState: State<Float>,
    levelContext: LevelContext,
    arrowAlphaState: State<Float>,
): @Composable ColumnScope.() -> Unit = {
    val dayData = journeyState.descDay

    Box(
        modifier = Modifier
            .weight(1f)
            .clickable(
                interactionSource = null,
                indication = null,
                onClick = remember(onDismiss) {
                    // Taps in this weighted area that the card below does not consume reach the
                    // handler built by JourneySheetDismiss; with no interaction source or
                    // indication, the empty space shows no ripple. The remember is keyed only on
                    // onDismiss, so the handler built with the first snackbarHostState is kept
                    // until onDismiss changes.
                    JourneySheetDismiss(snackbarHostState, onDismiss, 1)
                }
            ),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The 50dp top padding leaves a band of the outer tap area above this box; the card and
        // the pin composed after it both start from this box's top centre, and the pin, being
        // later, draws over the card.
        Box(
            modifier = Modifier
                .padding(top = 50.dp)
                .align(Alignment.BottomCenter),
            contentAlignment = Alignment.TopCenter,
        ) {
            // Clipping to 25dp top corners trims both the path screen and the activity card, so
            // neither paints past the rounded top edge.
            Box(
                modifier = Modifier.fillMaxWidth(1f)
                    .clip(shape = RoundedCornerShape(topStart = 25.dp, topEnd = 25.dp))
            ) {
                // isNewJourney alone picks the layout; the pin at the end of this box checks the
                // same flag, so the path screen always pairs with JourneyPathIndicatorPin and the
                // activity card with IndicatorPin.
                if (journeyResponse.isNewJourney) {
                    // Keyed on everything the handler captures except snackbarHostState, so a
                    // change in journeyState or stateFlags builds a new handler for
                    // JourneyPathScreen.
                    val rememberedValue = remember(
                        journeyState,
                        eventHelper,
                        journeyResponse,
                        onDismiss,
                        bottomSheetContent,
                        stateFlags
                    ) {
                        // Receives the journey state, event helper, response, snackbar host,
                        // dismiss callback, bottom sheet content callback and state flags;
                        // JourneyPathScreen gets the result as its fifth argument.
                        JourneyOnDismiss(
                            journeyState,
                            eventHelper,
                            journeyResponse,
                            snackbarHostState,
                            onDismiss,
                            bottomSheetContent,
                            stateFlags
                        )
                    }
                    // The trailing 0 separates this use from the close button's call below, which
                    // builds the same kind of handler with 1.
                    val rememberedValue1 = remember(eventHelper, journeyState, journeyResponse, onDismiss) {
                        JourneyInternalOnDismiss(
                            eventHelper,
                            journeyState,
                            journeyResponse,
                            snackbarHostState,
                            onDismiss,
                            0
                        )
                    }
                    // Keyed on density alone, so the scrollOffset and sizeState captured at first
                    // build stay in use until density changes; the activity card builds its own
                    // instance with 2 instead of 1.
                    val rememberedValue2 = remember(density) {
                        JourneyOnCenterPointChange(
                            density,
                            scrollOffset,
                            sizeState,
                            1
                        )
                    }
                    // When descDay is null, the path screen receives a null day and a day number
                    // of 0.
                    JourneyPathScreen(
                        dayData,
                        dayData?.day ?: 0,
                        journeyResponse,
                        eventHelper,
                        rememberedValue,
                        rememberedValue1,
                        rememberedValue2
                    )
                } else {
                    // Background and border come before the 20dp horizontal padding and the system
                    // bar padding, so the fill and the 1.5dp border span the full card while the
                    // content is inset. The card's own clickable, whose handler is remembered once
                    // with no keys, takes taps on the card so they do not fall through to the
                    // outer tap area.
                    Column(
                        modifier = Modifier
                            .background(shape = RectangleShape, color = SheetBackground)
                            .border(
                                width = 1.5.dp,
                                color = SheetBorder,
                                shape = RoundedCornerShape(
                                    topStart = 25.dp, topEnd = 25.dp,
                                )
                            )
                            .padding(horizontal = 20.dp)
                            .onGloballyPositioned(remember(density) {
                                // onGloballyPositioned calls this with the card's layout
                                // coordinates whenever its global position may have changed, so
                                // what it writes to scrollOffset and sizeState follows the card's
                                // current layout; it is built with 2 where the path screen's
                                // instance uses 1.
                                JourneyOnCenterPointChange(
                                    density,
                                    scrollOffset,
                                    sizeState,
                                    2
                                )
                            })
                            .clickable(
                                interactionSource = null,
                                indication = null,
                                onClick = remember { CreatePlaylistActions(26) }
                            )
                            .systemBarsPadding(),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        SheetHeaderSpacer()
                        ItemSpacer()
                        // A null activity or name gives an empty title. With maxLines 1 and
                        // basicMarquee, a long name scrolls sideways instead of wrapping;
                        // alphaState.value is read during composition, so each alpha change
                        // recomposes this text.
                        Text(
                            text = activityResponse?.name ?: "",
                            modifier = Modifier
                                .basicMarquee()
                                .alpha(alphaState.value),
                            color = Color.White,
                            maxLines = 1,
                            style = Callout.copy(fontSize = 22.sp)
                        )
                        TitleSpacer()
                        // The description and its trailing spacer appear only for a non-null,
                        // non-empty description; a null activity, null description or empty text
                        // skips both.
                        if (
                            activityResponse?.shortDescription?.isNotEmpty() == true
                        ) {
                            // The 30dp inset adds to the card's 20dp padding, so the centred
                            // description sits at least 50dp from each card edge.
                            Box(
                                modifier = Modifier
                                    .padding(horizontal = 30.dp)
                                    .alpha(alphaState.value)
                            ) {
                                Text(
                                    text = activityResponse?.shortDescription ?: "",
                                    modifier = Modifier.fillMaxWidth(1f),
                                    color = Color.White,
                                    textAlign = TextAlign.Center,
                                    style = footnote
                                )
                            }
                            ItemSpacer()
                        }
                        // Bottom arrangement keeps the button and list at the bottom when this
                        // column has spare height, and the 15dp bottom padding holds them off the
                        // card's lower edge.
                        Column(
                            modifier = Modifier
                                .padding(bottom = 15.dp)
                                .fillMaxWidth(1f),
                            verticalArrangement = Arrangement.Bottom
                        ) {
                            // The button and the whole "More For Today" section sit inside this
                            // check, so an activity that is neither current nor completed, or a
                            // null activity, shows neither. For example, isCurrent false with
                            // completed true still shows a dimmed Completed button.
                            if (
                                activityResponse?.isCurrent == true ||
                                activityResponse?.completed == true
                            ) {
                                // A null completed counts as false, so isCurrent true with
                                // completed null renders Play Now at full opacity.
                                val completed = activityResponse?.completed == true
                                // The same remembered handler is attached in both states; being
                                // completed only changes the opacity to 0.3, the icon and the
                                // label.
                                Box(
                                    modifier = Modifier
                                        .fillMaxWidth(1f)
                                        .alpha(if (completed) 0.3f else 1f)
                                        .background(
                                            shape = CircleShape,
                                            color = ButtonBackground
                                        )
                                        .clickable(
                                            onClick = remember(
                                                journeyState,
                                                journeyResponse,
                                                onDismiss,
                                                levelContext,
                                                eventHelper,
                                                bottomSheetContent,
                                                activityResponse,
                                                stateFlags
                                            ) {
                                                // Built for the selected activityResponse with a
                                                // trailing 0, while the list rows below use 1 and
                                                // their own activity; because activityResponse is a
                                                // key, selecting another activity builds a new
                                                // handler.
                                                JourneyOnClick(
                                                    journeyState,
                                                    journeyResponse,
                                                    snackbarHostState,
                                                    onDismiss,
                                                    levelContext,
                                                    eventHelper,
                                                    bottomSheetContent,
                                                    activityResponse,
                                                    stateFlags,
                                                    0
                                                )
                                            }
                                        ),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Row(
                                        modifier = Modifier.padding(
                                            horizontal = 15.dp,
                                            vertical = 10.dp
                                        ),
                                        horizontalArrangement = Arrangement.spacedBy(5.dp),
                                        verticalAlignment = Alignment.CenterVertically
                                    ) {
                                        // The 15dp icon and the label both switch on the same
                                        // completed flag, so they always agree.
                                        Image(
                                            modifier = Modifier.size(15.dp),
                                            painter = painterResource(
                                                id = if (completed) {
                                                    R.drawable.baseline_done_outline_24
                                                } else {
                                                    R.drawable.baseline_play_circle_outline_24
                                                }
                                            ),
                                            contentDescription = ""
                                        )
                                        // Ellipsis truncates the label if the row is too narrow
                                        // for it.
                                        Text(
                                            text = if (completed) {"Completed"} else "Play Now",
                                            color = Color.White,
                                            overflow = TextOverflow.Ellipsis,
                                            style = ButtonLabel,
                                        )
                                    }
                                }
                                ItemSpacer()
                                // Other activities of the day are listed only when there is more than one
                                if ((dayData?.activities?.size ?: 0) > 1) {
                                    // The header and rows fade with arrowAlphaState, which is
                                    // separate from the alphaState used by the title, description
                                    // and pin.
                                    Column(
                                        modifier = Modifier.alpha(arrowAlphaState.value)
                                    ) {
                                        // Both children are centred in one box, so the label lies
                                        // over the 3dp divider; its SheetBackground fill and 20dp
                                        // horizontal padding hide the line behind the text and
                                        // leave it visible on either side.
                                        Box(
                                            modifier = Modifier.fillMaxWidth(1f),
                                            contentAlignment = Alignment.Center
                                        ) {
                                            LevelDivider(
                                                Modifier.fillMaxWidth(1f).height(3.dp),
                                                ButtonBackground
                                            )
                                            Text(
                                                text = "More For Today",
                                                modifier = Modifier
                                                    .background(shape = RectangleShape, color = SheetBackground)
                                                    .padding(horizontal = 20.dp),
                                                color = SecondaryText.copy(alpha = 0.6f),
                                                style = SectionHeader.copy(fontSize = 14.sp)
                                            )
                                        }
                                        ItemSpacer()
                                        // For a day with three activities, the header appears and
                                        // rows are built for indices 1 and 2, each followed by a
                                        // spacer.
                                        dayData?.activities?.forEachIndexed { index, activity ->
                                            // The first activity is the one shown above
                                            if (index > 0) {
                                                // Completed rows drop to 0.5 opacity; a null
                                                // completed counts as not completed.
                                                Box(
                                                    modifier = Modifier.alpha(
                                                        if (activity.completed == true) 0.5f else 1f
                                                    )
                                                ) {
                                                    // The row's activity is a remember key, so each
                                                    // row's handler matches the activity it renders even
                                                    // if the list order changes between compositions.
                                                    MoreActivityItem(
                                                        activity,
                                                        remember(
                                                            journeyState,
                                                            journeyResponse,
                                                            onDismiss,
                                                            levelContext,
                                                            eventHelper,
                                                            bottomSheetContent,
                                                            activity,
                                                            stateFlags
                                                        ) {
                                                            // Same kind of handler as the main button, but built
                                                            // with the row's activity and a trailing 1.
                                                            JourneyOnClick(
                                                                journeyState,
                                                                journeyResponse,
                                                                snackbarHostState,
                                                                onDismiss,
                                                                levelContext,
                                                                eventHelper,
                                                                bottomSheetContent,
                                                                activity,
                                                                stateFlags,
                                                                1
                                                            )
                                                        }
                                                    )
                                                }
                                                // The spacer follows every shown row, the last one
                                                // included.
                                                ItemSpacer()
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The close button exists only in the activity-card branch and aligns to the
                    // top-right of the clipped box. Because padding(15.dp) follows bounceClick,
                    // the margin is part of the touch area: a 40dp circle (20dp icon plus 10dp
                    // padding per side) inside a 70dp square target.
                    Box(
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .bounceClick(
                                onClick = remember(eventHelper, journeyState, journeyResponse, onDismiss) {
                                    // Built with 1, where the path screen's handler of the same
                                    // kind uses 0; the keys match that one.
                                    JourneyInternalOnDismiss(
                                        eventHelper,
                                        journeyState,
                                        journeyResponse,
                                        snackbarHostState,
                                        onDismiss,
                                        1
                                    )
                                }
                            )
                            .padding(15.dp)
                    ) {
                        // The "close" content description is what accessibility services announce
                        // for this icon.
                        Icon(
                            imageVector = Icons.Filled.Clear,
                            contentDescription = "close",
                            modifier = Modifier
                                .background(color = CloseButtonBackground, shape = CircleShape)
                                .padding(10.dp)
                                .size(20.dp),
                            tint = Color.White
                        )
                    }
                }
            }
            // Composed after the card in the same TopCenter box, so the pin draws over the card's
            // top edge.
            if (journeyResponse.isNewJourney) {
                // A null descDay gives day 0.
                JourneyPathIndicatorPin(dayData?.day ?: 0)
            } else {
                // The pin fades with the same alphaState as the title and description; a missing
                // activity or thumbnail URL passes an empty string.
                IndicatorPin(
                    alphaState.value,
                    activityResponse?.thumbnailSmUrl ?: ""
                )
            }
        }
    }
}
