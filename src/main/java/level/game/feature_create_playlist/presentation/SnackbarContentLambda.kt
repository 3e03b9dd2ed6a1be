/*
 * Draws the body of a snackbar as a rounded, bordered card holding a tick image, the snackbar's
 * message text and a close icon that dismisses the host's current snackbar. The card sits in a
 * full-width Box padded above the navigation bar. The variant given at construction picks one of
 * three branches: 0 and 1 produce the same full-width card with the close icon pushed to the end
 * edge, while any other value produces a card that only wraps its content and is centred, with the
 * icon placed straight after the message.
 */
package level.game.feature_create_playlist.presentation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import level.game.feature_create_playlist.R
import level.game.level_core.components.SmallSpacer4
import level.game.level_core.extensions.bounceClick
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.SubText2

/** Snackbar content with a tick, the message and a close button; variants differ in the close button's layout. */
class SnackbarContentLambda(
    private val data: SnackbarData,
    private val hostState: SnackbarHostState,
    private val variant: Int,
) {
    @Composable
    operator fun invoke() {
        // Branches 0 and 1 give the same layout; only the else branch, taken for every value other
        // than 0 and 1, lays out differently.
        when (variant) {
            0 -> {
                // Window inset padding comes first, so the 30dp bottom gap is measured from the
                // top of the navigation bar, and the 10dp side gaps keep the card off the screen
                // edges.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(bottom = 30.dp, start = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Background and border use the same 15dp rounded shape; clip follows them so
                    // the row's children are clipped to that shape, and the last padding insets
                    // children 10dp sideways and 15dp vertically inside the 1.5dp border.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = LevelTheme.colors.cardBackground,
                                shape = RoundedCornerShape(15.dp)
                            )
                            .border(
                                width = 1.5.dp,
                                color = LevelTheme.colors.cardBorder,
                                shape = RoundedCornerShape(15.dp),
                            )
                            .clip(RoundedCornerShape(15.dp))
                            .padding(horizontal = 10.dp, vertical = 15.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        // The tick is drawn from a feature drawable at 20dp, the same size as the
                        // close icon.
                        Image(
                            painter = painterResource(id = R.drawable.tick),
                            contentDescription = "tick for snackbar",
                            modifier = Modifier.size(20.dp)
                        )
                        SmallSpacer4()
                        // The message comes from the SnackbarData visuals passed in, so each shown
                        // snackbar supplies its own text.
                        Text(
                            text = data.visuals.message,
                            style = SubText2,
                            color = LevelTheme.colors.textColor
                        )

                        // A Row measures unweighted children in order, so this full-width Box
                        // takes whatever width is left after the tick, spacer and message, which
                        // lets the icon sit at the card's end edge.
                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // Box children overlap, so this spacer adds no gap before the icon;
                            // the icon's position comes only from its CenterEnd alignment.
                            SmallSpacer4()
                            // Clicking dismisses whatever snackbar the host is currently showing,
                            // not necessarily the data passed in; when none is shown, the null
                            // check makes the click do nothing.
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = "close",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .bounceClick { hostState.currentSnackbarData?.dismiss() }
                                    .size(20.dp),
                                tint = LevelTheme.colors.textColor,
                            )
                        }
                    }
                }
            }

            // Renders exactly as variant 0: every modifier, size, colour and child matches.
            1 -> {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(bottom = 30.dp, start = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(
                                color = LevelTheme.colors.cardBackground,
                                shape = RoundedCornerShape(15.dp)
                            )
                            .border(
                                width = 1.5.dp,
                                color = LevelTheme.colors.cardBorder,
                                shape = RoundedCornerShape(15.dp),
                            )
                            .clip(RoundedCornerShape(15.dp))
                            .padding(
                                horizontal = 10.dp,
                                vertical = 15.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.tick),
                            contentDescription = "tick for snackbar",
                            modifier = Modifier.size(20.dp)
                        )
                        SmallSpacer4()
                        Text(
                            text = data.visuals.message,
                            style = SubText2,
                            color = LevelTheme.colors.textColor
                        )

                        Box(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            SmallSpacer4()
                            Icon(
                                imageVector = Icons.Default.Clear,
                                contentDescription = "close",
                                modifier = Modifier
                                    .align(Alignment.CenterEnd)
                                    .bounceClick { hostState.currentSnackbarData?.dismiss() }
                                    .size(20.dp),
                                tint = LevelTheme.colors.textColor,
                            )
                        }
                    }
                }
            }

            else -> {
                // The outer Box matches the other branches, and its Center alignment matters here
                // because the card below does not fill the width.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .windowInsetsPadding(WindowInsets.navigationBars)
                        .padding(bottom = 30.dp, start = 10.dp, end = 10.dp),
                    contentAlignment = Alignment.Center
                ) {
                    // Without fillMaxWidth the card is only as wide as its children, so
                    // SpaceBetween has no spare width to spread and the items sit side by side.
                    Row(
                        modifier = Modifier
                            .background(
                                color = LevelTheme.colors.cardBackground,
                                shape = RoundedCornerShape(15.dp)
                            )
                            .border(
                                width = 1.5.dp,
                                color = LevelTheme.colors.cardBorder,
                                shape = RoundedCornerShape(15.dp),
                            )
                            .clip(RoundedCornerShape(15.dp))
                            .padding(
                                horizontal = 10.dp,
                                vertical = 15.dp
                            ),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.SpaceBetween
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.tick),
                            contentDescription = "tick for snackbar",
                            modifier = Modifier.size(20.dp)
                        )
                        SmallSpacer4()
                        Text(
                            text = data.visuals.message,
                            style = SubText2,
                            color = LevelTheme.colors.textColor
                        )
                        // Here the spacer is a real Row child, giving a gap between the message
                        // and the icon.
                        SmallSpacer4()
                        // The icon is a direct Row child with no alignment, so it follows the
                        // message; its click dismisses the host's current snackbar, if any.
                        Icon(
                            imageVector = Icons.Default.Clear,
                            contentDescription = "close",
                            modifier = Modifier
                                .bounceClick { hostState.currentSnackbarData?.dismiss() }
                                .size(20.dp),
                            tint = LevelTheme.colors.textColor,
                        )
                    }
                }
            }
        }
    }
}
