/*
 * Builds a journey detail bottom sheet through three nested levels of one class: the scaffold
 * level renders the sheet level, whose ModalBottomSheet renders the content level with its
 * ColumnScope. Every level is built from the same state holders, so writes made by the content
 * reach the caller's showSheet, heightDp and alpha. After layout the content measures its card and
 * stores the height, which then sizes a gradient box drawn behind the card. A tap outside the
 * card, the close icon and a sheet dismiss request each set showSheet to false.
 */
package level.game.feature_journey.presentation

import androidx.compose.foundation.background
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import level.game.level_core.components.BackgroundGradient
import level.game.level_core.components.SpacerLarge
import level.game.level_core.components.SpacerMedium
import level.game.level_core.components.SpacerSmall
import level.game.level_core.data.EventHelper
import level.game.level_core.domain.JourneyResponse
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.overlayColor
import level.game.level_core.ui.sheetBackgroundColor
import level.game.level_resources.theme.bodyStyle
import level.game.level_resources.theme.headingStyle
import level.game.level_resources.theme.subheadingStyle

// index 0: bottom sheet inside the scaffold, 1: bottom sheet content, otherwise: the scaffold itself.
@OptIn(ExperimentalMaterial3Api::class)
class JourneyScreenLambda(private val showSheet: MutableState<Boolean>, private val heightDp: MutableState<Dp>, private val forgotPasswordViewModel: JourneyState, private val context: Density, private val isThreadVisible: EventHelper, private val threadButtonBounds: JourneyResponse, private val alpha: MutableFloatState, private val index: Int) :
    @Composable (Any) -> Unit {
    @Composable
    override fun invoke(scope: Any) {
        when (index) {
            0 -> {
                // skipPartiallyExpanded opens the sheet straight to full height, the empty
                // dragHandle removes the default handle, and the transparent container leaves the
                // gradient and card as the visible surface.
                ModalBottomSheet(
                    onDismissRequest = { showSheet.value = false },
                    sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true),
                    containerColor = Color.Transparent,
                    scrimColor = overlayColor.copy(alpha = 0.6f),
                    dragHandle = {}
                ) {
                    // Re-enters this class at level 1 with the sheet's ColumnScope as scope, which
                    // is what makes the cast at level 1 hold.
                    JourneyScreenLambda(showSheet, heightDp, forgotPasswordViewModel, context, isThreadVisible, threadButtonBounds, alpha, 1)(this)
                }
            }
            // A scope that is not a ColumnScope fails this cast with a ClassCastException; weight
            // below also needs the column scope.
            1 -> with(scope as ColumnScope) {
                // Takes all remaining sheet height, so a tap anywhere above the card reaches this
                // clickable and closes the sheet.
                Box(
                    modifier = Modifier.weight(1f).clickable { showSheet.value = false },
                    contentAlignment = Alignment.BottomCenter
                ) {
                    // Its height comes from heightDp, which the column below writes after layout,
                    // so until the first measurement it uses whatever height the caller stored.
                    Box(modifier = Modifier.height(heightDp.value).clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
                        BackgroundGradient(Modifier.fillMaxWidth())
                    }
                    // The 50 dp top padding adds empty space above the card inside the sheet.
                    Box(
                        modifier = Modifier
                            .padding(top = 50.dp)
                            .navigationBarsPadding()
                            .align(Alignment.BottomCenter),
                        contentAlignment = Alignment.TopCenter
                    ) {
                        Box(modifier = Modifier
                            .fillMaxWidth()
                            .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))) {
                            // The empty clickable consumes taps on the card so they do not reach
                            // the outer box's dismiss click.
                            Column(
                                modifier = Modifier
                                    .background(sheetBackgroundColor.copy(alpha = 0.3f), RectangleShape)
                                    .padding(horizontal = 20.dp)
                                    .onGloballyPositioned { coordinates ->
                                        with(context) {
                                            // Runs after each layout; the size is taken at this
                                            // point in the modifier chain, so it excludes the
                                            // horizontal padding but includes the later
                                            // navigation-bar inset, and Density converts it, e.g.
                                            // 600 px at density 2.5 becomes 240 dp.
                                            val heightPx = coordinates.size.height.toFloat()
                                            // alpha receives the raw pixel height, not the dp
                                            // value.
                                            alpha.value = heightPx
                                            heightDp.value = heightPx.toDp()
                                        }
                                    }
                                    .clickable { }
                                    .navigationBarsPadding(),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {

                                SpacerLarge()
                                SpacerMedium()
                                // Title and journey name are kept to one line and scroll with
                                // basicMarquee when wider than the card.
                                val journeyItem = forgotPasswordViewModel.journeyItem
                                Text(
                                    text = journeyItem.subGoalTitle,
                                    modifier = Modifier.basicMarquee(),
                                    color = Color.White,
                                    maxLines = 1,
                                    style = headingStyle.copy(fontSize = 22.sp)
                                )
                                SpacerSmall()
                                Text(
                                    text = journeyItem.journeyName,
                                    modifier = Modifier.basicMarquee(),
                                    color = Color.White.copy(alpha = 0.6f),
                                    maxLines = 1,
                                    style = subheadingStyle
                                )
                                SpacerSmall()
                                Box(modifier = Modifier.padding(horizontal = 30.dp)) {
                                    // A null description is shown as empty text.
                                    Text(
                                        text = journeyItem.subGoalDesc ?: "",
                                        modifier = Modifier.fillMaxWidth(),
                                        textAlign = TextAlign.Center,
                                        color = Color.White,
                                        style = bodyStyle
                                    )
                                }
                                SpacerMedium()
                            }
                            // Aligned to the top end of the clipped card; bounceClick closes the
                            // sheet just like the outer tap.
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .bounceClick { showSheet.value = false }
                                    .padding(15.dp)
                            ) {
                                Icon(
                                    imageVector = Icons.Filled.Clear,
                                    contentDescription = "close",
                                    modifier = Modifier
                                        .background(color = overlayColor, shape = CircleShape)
                                        .padding(10.dp)
                                        .size(20.dp),
                                    tint = Color.White
                                )
                            }
                        }
                        // A null thumbnail URL is passed as an empty string; composed last, the
                        // badge is drawn over the card at the top center of this box.
                        JourneyImageBadge(imageUrl = forgotPasswordViewModel.journeyItem.thumbnailUrl ?: "")
                    }
                }
            }
            else -> Scaffold(containerColor = Color.Transparent) {
                // The Scaffold passes its PaddingValues as scope, and level 0 never reads its
                // scope, so those values are not applied.
                JourneyScreenLambda(showSheet, heightDp, forgotPasswordViewModel, context, isThreadVisible, threadButtonBounds, alpha, 0)(it)
            }
        }

    }
}
