/*
 * Draws one small, fixed piece of UI chosen by an integer: spacers of several heights, three
 * check-mark status rows, a section title, icon and image rows, or a snackbar shown in a popup. A
 * single `when` on `kind` inside `Content` picks the branch on every composition, so an instance
 * always draws the same block. Only kind 17 reads `receiver`; every other branch ignores it. No
 * state is kept between calls, and any `kind` outside 0 to 28 falls through to a 50 dp spacer.
 */
package level.game.feature_body.presentation.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import level.game.level_core.components.ContentSpacer
import level.game.level_core.components.HorizontalSpacer
import level.game.level_core.components.ItemSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.VerticalSpacer
import level.game.level_core.ui.CheckMarkColor
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodyTextStyle
import level.game.level_resources.theme.SectionTitleStyle

/**
 * Small composable blocks used as lazy list items, animated rows and scaffold actions;
 * [kind] selects which block [Content] draws for the given [receiver].
 */
class StreakDayRecompose(val kind: Int) {

    /**
     * Several kinds draw the same thing (for example 1, 5, 14, 16, 18 and 21 all draw a section
     * spacer), but each has its own branch, so changing one kind leaves the others untouched.
     */
    @Composable
    fun Content(receiver: Any?) {
        when (kind) {
            // Kind 0 adds 20 dp below the status-bar inset, whereas kind 9 draws the inset alone.
            0 -> Spacer(Modifier.statusBarsPadding().padding(bottom = 20.dp))
            1 -> SectionSpacer()
            // Kinds 2, 3 and 4 build the same row and differ only in their label, so a change to
            // the layout must be made in all three branches to keep the rows aligned.
            2 -> {
                // SpaceEvenly shares the width left over after the 60 dp start padding around the
                // circle, the spacer and the text, so the text's horizontal position depends on
                // the row's width.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 60.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    // The gray circle is 20 dp with 5 dp inner padding, so its content gets a 10
                    // dp box.
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color.Gray, CircleShape)
                            .padding(5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = CheckMarkColor
                        )
                    }
                    HorizontalSpacer()
                    // The explicit color and lineHeight arguments take precedence over the copied
                    // style, and the copy only changes the font size to 16 sp.
                    Text(
                        text = "Analyzing Your Goals",
                        color = Color.White,
                        lineHeight = 18.sp,
                        style = BodyTextStyle.copy(fontSize = 16.sp)
                    )
                }
            }
            // Same row as kind 2, with a different status label.
            3 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 60.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color.Gray, CircleShape)
                            .padding(5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = CheckMarkColor
                        )
                    }
                    HorizontalSpacer()
                    Text(
                        text = "Calculating Calories & Exercise Time",
                        color = Color.White,
                        lineHeight = 18.sp,
                        style = BodyTextStyle.copy(fontSize = 16.sp)
                    )
                }
            }
            // Same row as kinds 2 and 3, with the third status label.
            4 -> {
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 60.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.SpaceEvenly
                ) {
                    Box(
                        modifier = Modifier
                            .size(20.dp)
                            .background(Color.Gray, CircleShape)
                            .padding(5.dp),
                        contentAlignment = Alignment.Center
                    ) {
                        Icon(
                            imageVector = Icons.Default.Check,
                            contentDescription = null,
                            modifier = Modifier.size(15.dp),
                            tint = CheckMarkColor
                        )
                    }
                    HorizontalSpacer()
                    Text(
                        text = "Customizing Your Plan",
                        color = Color.White,
                        lineHeight = 18.sp,
                        style = BodyTextStyle.copy(fontSize = 16.sp)
                    )
                }
            }
            5 -> SectionSpacer()
            // Two vertical spacers are emitted one after the other, so the total gap depends on
            // the parent layout that calls Content; in a column, their heights add up.
            6 -> {
                VerticalSpacer()
                VerticalSpacer()
            }
            7 -> VerticalSpacer()
            // The trailing spaces are part of the displayed string.
            8 -> Text(
                "In this series  ",
                modifier = Modifier.padding(start = 20.dp),
                color = LevelTheme.colors.accent,
                style = SectionTitleStyle
            )
            9 -> Spacer(Modifier.statusBarsPadding())
            // The two 30 dp images sit 10 dp apart, with 20 dp of padding after the second.
            // painterResource looks them up by raw integer id, so the ids must exist in the app's
            // resources at runtime.
            10 -> {
                Row(
                    modifier = Modifier.padding(end = 20.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(10.dp)
                ) {
                    Image(
                        painter = painterResource(id = 2131231194),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp)
                    )
                    Image(
                        painter = painterResource(id = 2131231078),
                        contentDescription = "",
                        modifier = Modifier.size(30.dp)
                    )
                }
            }
            11 -> ItemSpacer()
            12 -> ItemSpacer()
            // A fixed 120 dp gap, larger than any named spacer used here.
            13 -> Spacer(Modifier.height(120.dp))
            14 -> SectionSpacer()
            15 -> ItemSpacer()
            16 -> SectionSpacer()
            // receiver must be a SnackbarData for this kind; any other value, including null,
            // makes the cast throw during composition.
            17 -> {
                val data = receiver as SnackbarData
                // Popup draws the snackbar in its own window above the rest of the screen, so the
                // parent layout does not limit its position or size.
                Popup {
                    Snackbar(data)
                }
            }
            18 -> SectionSpacer()
            19 -> ContentSpacer()
            20 -> {
                // Padding comes before border and background, so the 10 dp gap lies outside the
                // accent ring and the surface fill.
                Box(
                    modifier = Modifier
                        .padding(end = 10.dp)
                        .border(1.5.dp, LevelTheme.colors.accent, CircleShape)
                        .background(LevelTheme.colors.surface, CircleShape)
                ) {
                    // The icon is 30 dp with 6 dp padding, which leaves 18 dp for the painter.
                    // Because clickable follows the padding, it covers that inner 18 dp area.
                    Icon(
                        painter = painterResource(id = 2131231966),
                        contentDescription = "",
                        modifier = Modifier
                            .size(30.dp)
                            .padding(6.dp)
                            .clickable { },
                        tint = LevelTheme.colors.accent
                    )
                }
            }
            21 -> SectionSpacer()
            22 -> VerticalSpacer()
            // Kind 23 adds a fixed 40 dp gap.
            23 -> Spacer(Modifier.height(40.dp))
            // List callback that draws nothing
            24 -> {}
            // Kind 25 draws the same 50 dp spacer as the else branch, so an unknown kind looks
            // exactly like kind 25.
            25 -> Spacer(Modifier.height(50.dp))
            26 -> VerticalSpacer()
            // Unlike the icons in kinds 10 and 20, this one sets a non-empty content description.
            27 -> Icon(
                painter = painterResource(id = 2131231076),
                contentDescription = "download icon",
                modifier = Modifier.size(15.dp),
                tint = LevelTheme.colors.accent
            )
            // Scaffold actions without content
            28 -> {}
            else -> Spacer(Modifier.height(50.dp))
        }
    }
}
