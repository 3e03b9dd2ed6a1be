/*
 * Renders a prompt card as a composable: a header, a padded title and message block on the theme
 * background, then a column of actions. Every value it shows comes from the constructor fields,
 * which invoke reads on each composition. Button clicks go straight to onConfirm or onCancel. The
 * actions column holds the optional extra content, then the confirm button, then a cancel button
 * when showCancel is set.
 */
package app.prompt

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.level_core.components.CardHeader
import level.game.level_core.components.LevelButton
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.BodySmall
import level.game.level_resources.theme.TitleLarge

/**
 * All inputs are immutable fields. A null cancelLabel falls back to "Cancel", and cancelLabel,
 * borderColor and onCancel are used only when showCancel is true.
 */
class PromptCard(
    val modifier: Modifier,
    val extraContent: (@Composable () -> Unit)?,
    val title: String,
    val message: String,
    val accentColor: Color,
    val onConfirm: () -> Unit,
    val confirmLabel: String,
    val showCancel: Boolean,
    val cancelLabel: String?,
    val borderColor: Color,
    val onCancel: () -> Unit,
) {

    // Card content; the card's column scope is not used by it.
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The outer column centers its children both ways and takes the caller's modifier, so the
        // caller decides the card's size and placement.
        Column(
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = modifier
        ) {
            CardHeader()
            // Bottom padding is 20dp only when extraContent is null; with extra content it drops
            // to 0dp, leaving only the 10dp spacer above the actions column.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
                    .padding(
                        start = 20.dp,
                        end = 20.dp,
                        top = 50.dp,
                        bottom = if (extraContent != null) 0.dp else 20.dp
                    )
                    .background(LevelTheme.colors.background, RectangleShape)
            ) {
                // The title keeps the TitleLarge style but forces 20sp text with a 24sp line
                // height.
                Text(
                    text = title,
                    color = LevelTheme.colors.textPrimary,
                    lineHeight = 24.sp,
                    style = TitleLarge.copy(fontSize = 20.sp),
                    textAlign = TextAlign.Center
                )
                Spacer(modifier = Modifier.height(18.dp))
                Text(
                    text = message,
                    color = LevelTheme.colors.textPrimary,
                    lineHeight = 22.sp,
                    style = BodySmall,
                    textAlign = TextAlign.Center
                )
            }
            // This is a fixed 10dp gap between the text block and the actions, whatever those
            // actions contain.
            Spacer(modifier = Modifier.height(10.dp))
            // spacedBy puts 10dp between each pair of children, so extra content, confirm and
            // cancel together get two 10dp gaps.
            Column(
                verticalArrangement = Arrangement.spacedBy(10.dp),
                modifier = Modifier
                    .fillMaxWidth(1f)
                    .padding(start = 15.dp, end = 15.dp, bottom = 25.dp)
            ) {
                // When given, the extra content sits above the confirm button.
                extraContent?.invoke()
                // Text is onAccent only when accentColor equals LevelBrand.accent exactly; any
                // other accent, even a close one, gets white text. The border is zero-width and
                // transparent.
                LevelButton(
                    text = confirmLabel,
                    onClick = { onConfirm() },
                    shape = RoundedCornerShape(20.dp),
                    modifier = Modifier.fillMaxWidth(1f),
                    backgroundColor = accentColor,
                    textColor = if (accentColor == LevelBrand.accent) LevelTheme.colors.onAccent else
                        Color.White,
                    textStyle = BodySmall,
                    border = BorderStroke(0.dp, Color.Transparent)
                )
                // The cancel button is an outline button: transparent fill with a 1dp border in
                // borderColor.
                if (showCancel) {
                    LevelButton(
                        text = cancelLabel ?: "Cancel",
                        onClick = { onCancel() },
                        modifier = Modifier.fillMaxWidth(1f),
                        backgroundColor = Color.Transparent,
                        textColor = LevelTheme.colors.textPrimary,
                        textStyle = BodySmall,
                        border = BorderStroke(1.dp, borderColor),
                        shape = RoundedCornerShape(20.dp)
                    )
                }
            }
        }
    }
}
