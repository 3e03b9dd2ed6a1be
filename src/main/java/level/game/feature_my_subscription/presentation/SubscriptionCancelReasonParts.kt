package level.game.feature_my_subscription.presentation

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import level.game.level_core.components.LevelButton
import level.game.level_core.domain.User
import level.game.level_core.ui.LevelTheme
import level.game.level_resources.theme.labelLarge

/**
 * The reasons offered on the cancel-reason screen. The chosen one is saved as selectedReason with
 * the cancellation (MySubscriptionViewModel.saveUserCancelledReason). levelUser is taken as the
 * screen passes it; the list is the same for every user.
 */
fun subscriptionCancelReasonOptions(levelUser: User?): List<String> = listOf(
    "It's too expensive",
    "I don't use it enough",
    "I found another app",
    "I faced technical issues",
    "Other"
)

/**
 * Free-text feedback under the reasons; each change goes to onFeedbackChanged (saved as
 * otherReason with the cancellation).
 */
@Composable
fun feedBackWritting(
    onFeedbackChanged: (String) -> Unit,
    writtenFeedback: String,
    modifier: Modifier = Modifier
) {
    val colors = LevelTheme.colors
    OutlinedTextField(
        value = writtenFeedback,
        onValueChange = onFeedbackChanged,
        modifier = modifier
            .padding(horizontal = 15.dp)
            .fillMaxWidth()
            .heightIn(min = 120.dp),
        placeholder = { Text(text = "Tell us more (optional)", color = colors.onSurfaceMuted, style = labelLarge) },
        textStyle = labelLarge.copy(color = colors.textPrimary),
        shape = RoundedCornerShape(20.dp),
        colors = OutlinedTextFieldDefaults.colors(
            focusedBorderColor = colors.border,
            unfocusedBorderColor = colors.border,
            focusedContainerColor = colors.surface,
            unfocusedContainerColor = colors.surface,
            cursorColor = colors.textPrimary
        )
    )
}

/**
 * The "Continue cancellation" button: a full-width kit button, enabled only while a reason is
 * chosen; containerColor2 is its fill while disabled.
 */
@Composable
fun SubscriptionCancelScreenButton(
    enabled: Boolean,
    onClick: () -> Unit,
    text: String,
    textColor: androidx.compose.ui.graphics.Color,
    containerColor: androidx.compose.ui.graphics.Color,
    containerColor2: androidx.compose.ui.graphics.Color,
) {
    LevelButton(
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
        text = text,
        textColor = textColor,
        backgroundColor = if (enabled) containerColor else containerColor2,
        border = BorderStroke(1.5.dp, LevelTheme.colors.border),
        enabled = enabled
    )
}
