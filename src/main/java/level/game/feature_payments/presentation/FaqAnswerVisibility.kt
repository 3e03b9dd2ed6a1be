/*
 * Renders the answer text of one PaymentFAQsListItem as the body of an AnimatedVisibility block.
 * invoke casts its untyped arguments to the scope, composer and change flags, then builds a
 * composable body and runs it with them. Kind 0 styles the text with paymentAnswerStyle, and any
 * other kind uses faqAnswerStyle.
 */
package level.game.feature_payments.presentation

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlin.jvm.functions.Function3
import level.game.feature_payments.data.PaymentFAQsListItem
import level.game.level_core.ui.answerTextColor
import level.game.level_resources.theme.faqAnswerStyle
import level.game.level_resources.theme.paymentAnswerStyle

/**
 * AnimatedVisibility content that shows an FAQ answer; [kind] selects the text style.
 */
class FaqAnswerVisibility(
    @JvmField val item: level.game.feature_payments.data.PaymentFAQsListItem,
    @JvmField val kind: Int,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val receiver = p1 as androidx.compose.animation.AnimatedVisibilityScope
        val composer = p2 as Composer
        // The cast result is not kept, but it throws ClassCastException before anything is drawn
        // if the flags are not an Int; p3 itself is passed on below.
        p3 as Int

        val text = item.answer
        val body: @Composable (Any?) -> Unit = {
            val modifier = Modifier.padding(top = 20.dp)
            val color = answerTextColor

            when (kind) {
                // Both branches share the 20 dp top padding, answerTextColor and the 19 sp line
                // height, so a change to one of these must be made in both.
                0 -> Text(text, modifier, color, lineHeight = 19.sp, style = paymentAnswerStyle)
                else -> Text(text, modifier, color, lineHeight = 19.sp, style = faqAnswerStyle)
            }
        }
        (body as ComposableLambda).invoke(receiver, composer, p3)

        return Unit
    }
}
