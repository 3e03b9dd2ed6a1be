/*
 * Renders the optional referral code entry as a lazy list item: a heading followed by a text field
 * bound to referralCode, with each edit forwarded to onValueChange. The class keeps no state of
 * its own, so the shown text changes only when the caller rebuilds the item with a new code.
 */
package level.game.feature_onboarding.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.sp
import level.game.level_core.components.ContentSpacer
import level.game.level_core.components.SectionSpacer
import level.game.level_core.components.LevelTextField
import level.game.level_resources.theme.HeadingTextStyle

class ReferralCodeItem(
    val referralCode: String,
    val onValueChange: (String) -> Unit,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    /**
     * Error example: an empty code shows no error, "AB12" (four characters) is flagged, and
     * "AB1234" passes.
     */
    override fun invoke(p1: LazyItemScope, composer: Composer, changed: Int) {
        // body is run through ComposableLambda.invoke with the caller's scope, composer and
        // changed flags, so its content is emitted into the caller's composition at the current
        // position.
        val body: @Composable LazyItemScope.() -> Unit = {
            SectionSpacer()
            Text(
                text = "Got a referral code? (Optional)",
                color = Color.White,
                modifier = Modifier.fillMaxWidth(),
                lineHeight = 30.sp,
                style = HeadingTextStyle.copy(fontSize = 26.sp),
            )
            ContentSpacer()
            LevelTextField(
                value = referralCode,
                placeholder = { Text(text = "Enter referral code") },
                // codes shorter than six characters are flagged as invalid
                isError = referralCode.isNotEmpty() && referralCode.length < 6,
                errorText = "Invalid referral code",
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Done,
                ),
                onValueChange = { code ->
                    onValueChange(code)
                },
            )
        }
        (body as ComposableLambda).invoke(p1, composer, changed)
    }
}
