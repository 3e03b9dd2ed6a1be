/*
 * Shows a rounded reward card with a close button, an image, two texts and a Continue button, or
 * the streak dialog, or sends an appraisal event, depending on an integer type fixed at
 * construction. The class keeps its two callbacks as untyped fields and casts them back at call
 * time. The composable invoke therefore expects both fields to hold no-argument functions, which
 * is what the three-argument constructor supplies. The two-argument invoke instead needs an object
 * whose action takes one argument and whose target is a Context.
 */
package level.game.feature_profile.presentation

import android.content.Context

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import level.game.feature_profile.R
import level.game.feature_profile.events.ProfileEvents
import level.game.level_core.components.BorderedButton
import level.game.level_core.components.SmallSpacer2
import level.game.level_core.ui.LevelBrand
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.bodyLarge
import level.game.level_resources.theme.bodyMedium
import level.game.level_resources.theme.titleLarge
import level.game.level_resources.theme.titleMedium

// Content selected by type: 0 shows the bonus XP content, 1 the streak dialog,
// any other type reports an appraisal click through the event callback.
@Suppress("UNCHECKED_CAST")
class BonusXpDialog(
    private val type: Int,
    private val target: Any?,
    private val action: Function<*>,
) {
    /**
     * Builds the given type. onContinue is stored as target and onDismiss
     * as action, so StreakDialog gets dismiss first, then continue.
     */
    constructor(type: Int, onDismiss: () -> Unit, onContinue: () -> Unit) : this(type, onContinue as Any?, onDismiss as Function<*>)

    /**
     * Types other than 0 and 1 emit nothing here. For type 0, the stored action becomes the close
     * button's handler and target becomes the Continue handler, matching the swapped order in
     * which the secondary constructor stores them.
     */
    @Composable
    operator fun invoke() {
        when (type) {
            0 -> BonusXpContent(action as () -> Unit, target as () -> Unit)
            1 -> StreakDialog(action as () -> Unit, target as () -> Unit)
        }
    }

    // The name is not used; only the user id is reported.
    operator fun invoke(userId: String, name: String) {
        // This invoke is not composable, and it casts action to a one-argument callback and target
        // to a Context, so the object must be built from the primary constructor with those kinds
        // of values or the casts throw.
        val onEvent = action as (Any) -> Unit
        val context = target as Context
        // The event carries a new ContextCallback built from the context and the constant 7.
        onEvent(ProfileEvents.AppraiseClicked(userId, ContextCallback(context, 7)))
    }
}

/**
 * Card body for type 0. The clip comes before the RectangleShape background, so the surface colour
 * is cut to 24dp rounded corners; the padding comes last, so it insets the content inside the
 * coloured area.
 */
@Composable
private fun BonusXpContent(
    onDismiss: () -> Unit,
    onContinue: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(24.dp))
            .background(LevelTheme.colors.surface, shape = RectangleShape)
            .padding(24.dp)
    ) {
        // Close Icon
        Box(
            modifier = Modifier
                .align(Alignment.TopEnd)
                .size(36.dp)
                .background(Color.Black.copy(alpha = 0.9f), shape = CircleShape)
                .clickable { onDismiss() },
            contentAlignment = Alignment.Center
        ) {
            Text(text = "\u2715", color = Color.White, style = bodyLarge.copy(fontSize = 16.sp))
        }

        // Box places this column in the same area as the close button rather than below it, so the
        // leading spacer and image start at the top alongside the button.
        Column(
            modifier = Modifier.fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            SmallSpacer2()
            // The image is 140dp tall with its width following its aspect ratio under
            // ContentScale.Fit, and it is shifted 20dp to the left of its centred position.
            Image(
                painter = painterResource(R.drawable.sir),
                contentDescription = "Bonus XP",
                modifier = Modifier
                    .height(140.dp)
                    .offset(x = (-20).dp),
                contentScale = ContentScale.Fit
            )

            SmallSpacer2()
            Text(
                text = "You\u2019ve got extra!",
                style = titleLarge.copy(fontSize = 20.sp),
                color = LevelTheme.colors.primary,
                textAlign = TextAlign.Center,
            )
            SmallSpacer2()

            Text(
                text = "Congratulations! Keep up the momentum and unlock even more rewards as you rise",
                style = titleMedium,
                color = LevelTheme.colors.primary,
                textAlign = TextAlign.Center,
                lineHeight = 18.sp,
                modifier = Modifier
                    .padding(horizontal = 8.dp)
            )

            SmallSpacer2()
            // A zero-width transparent border leaves only the filled LevelBrand.primary background
            // visible; tapping calls onContinue, which comes from the stored target.
            BorderedButton(
                text = "Continue",
                textStyle = bodyMedium,
                textColor = Color.White,
                modifier = Modifier.fillMaxWidth(),
                shape = RoundedCornerShape(20.dp),
                backgroundColor = LevelBrand.primary,
                onClick = onContinue,
                border = BorderStroke(0.dp, Color.Transparent)
            )

        }
    }
}
